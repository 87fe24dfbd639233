/*
 * Binds the login screen's views to a LoginActivityModel and a LoginActivityPresenter. Setters and
 * observable callbacks record what changed as bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads those bits to refresh only the affected views. Bits 0x1, 0x2 and 0x4
 * mark changes to the model's error, isValidating and isLoading observables, 0x8 marks a new
 * presenter, 0x10 a new model and 0x20 a full refresh. Text typed into the email and password
 * fields flows back into the model through two inverse listeners. Button clicks reach the
 * presenter through reusable listener wrappers. Setters, callbacks and executeBindings touch
 * mDirtyFlags only inside synchronized(this).
 */
package com.quavilia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of four views with no binding expressions to slots 11–14 of the 15-slot
     * array built by mapBindings; slots 0–10 are filled from the binding tags of the other views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_login, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.editTextLayoutLoginEmail, 13);
        sViewsWithIds.put(R.id.editTextLayoutLoginPassword, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0, 1, 2 and 6 are bound views not exposed as public fields; 1, 2 and 6 receive
     * animations in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private OnClickListenerImpl mPresenterOnPasswordRestoreClickAndroidViewViewOnClickListener;
    /**
     * Each wrapper is created on the first pass that has a non-null presenter and then reused,
     * with only its presenter swapped by setValue.
     */
    private OnClickListenerImpl1 mPresenterOnSignInClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnCreateAccountClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editTextLoginEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email
            java.lang.String modelEmail = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextLoginEmail);
            // mModel is read once into a local so the null check and the setter use the same
            // instance; with no model set, the typed email is dropped.
            com.quavilia.view.activity.binding.LoginActivityModel model = mModel;
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setEmail(modelEmail);
            }
        }
    };
    /**
     * Same pattern as the email listener: installed on the password field during a full refresh,
     * it copies the field's text into model.setPassword, or does nothing while no model is set.
     */
    private android.databinding.InverseBindingListener editTextLoginPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password
            java.lang.String modelPassword = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextLoginPassword);
            com.quavilia.view.activity.binding.LoginActivityModel model = mModel;
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setPassword(modelPassword);
            }
        }
    };

    /**
     * Builds the 15-slot view array from the inflated root and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding can register, matching local ids 0–2
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.support.design.widget.TextInputEditText) bindings[3]
            , (android.support.design.widget.TextInputEditText) bindings[4]
            , (android.view.View) bindings[12]
            , (com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The binding tags mapBindings used to find these views are no longer needed, so each one
        // is cleared.
        this.buttonLoginCreateAccount.setTag(null);
        this.buttonLoginPasswordRestore.setTag(null);
        this.buttonLoginSignIn.setTag(null);
        this.editTextLoginEmail.setTag(null);
        this.editTextLoginPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.progressValidation.setTag(null);
        this.textViewLoginError.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with only the full-refresh bit and schedules
        // the first executeBindings, which fills every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x20 alone matches every mask tested in
                // executeBindings (0x28, 0x37, 0x31, 0x34, 0x30, 0x32, 0x20), so any earlier
                // pending bits are redundant.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change waits for executeBindings, which is the only place that zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout doesn't declare; a value of the wrong type
        // for presenter or model fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.quavilia.presenter.activity.LoginActivityPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quavilia.view.activity.binding.LoginActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.quavilia.presenter.activity.LoginActivityPresenter Presenter) {
        // Stores first, then sets 0x8 so the next pass re-reads the presenter and rewires the
        // three button listeners; a null presenter clears them.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.quavilia.view.activity.binding.LoginActivityModel Model) {
        // 0x10 appears in every model-dependent mask, so a new model refreshes error, loading,
        // validating, field text and animations together and moves the observable registrations to
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the slots passed to updateRegistration for model.error,
        // model.isValidating and model.isLoading; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsValidating((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelError(android.databinding.ObservableField<java.lang.String> ModelError, int fieldId) {
        // Observable fields report value changes with BR._all; only then is bit 0x1 set, and
        // returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsValidating(android.databinding.ObservableBoolean ModelIsValidating, int fieldId) {
        // Same rule as the error callback, setting the isValidating bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(android.databinding.ObservableBoolean ModelIsLoading, int fieldId) {
        // Same rule, setting the isLoading bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelError = null;
        com.quavilia.view.activity.binding.LoginActivityModel model = mModel;
        // true while the model is not loading
        boolean modelIsLoading = false;
        boolean modelIsLoadingGet = false;
        android.databinding.ObservableField<java.lang.String> modelError1 = null;
        java.lang.String modelPassword = null;
        boolean modelIsValidating = false;
        boolean modelErrorJavaLangObjectNull = false;
        android.databinding.ObservableBoolean modelIsLoading1 = null;
        java.lang.String modelEmail = null;
        int modelErrorJavaLangObjectNullViewVISIBLEViewGONE = 0;
        android.view.animation.Animation modelIsValidatingNullAnimationFadeInDelay500 = null;
        android.view.animation.Animation modelIsValidatingNullAnimationFadeInDelay600 = null;
        android.databinding.ObservableBoolean modelIsValidating1 = null;
        com.quavilia.presenter.activity.LoginActivityPresenter presenter = mPresenter;
        OnClickListenerImpl presenterOnPasswordRestoreClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterOnSignInClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterOnCreateAccountClickAndroidViewViewOnClickListener = null;

        // 0x28 is presenter or full refresh; with a null presenter the three locals stay null and
        // the buttons lose their listeners further down.
        if ((dirtyFlags & 0x28L) != 0) {
                if (presenter != null) {
                    // read presenter::onPasswordRestoreClick
                    presenterOnPasswordRestoreClickAndroidViewViewOnClickListener = (((mPresenterOnPasswordRestoreClickAndroidViewViewOnClickListener == null) ? (mPresenterOnPasswordRestoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnPasswordRestoreClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onSignInClick
                    presenterOnSignInClickAndroidViewViewOnClickListener = (((mPresenterOnSignInClickAndroidViewViewOnClickListener == null) ? (mPresenterOnSignInClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnSignInClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onCreateAccountClick
                    presenterOnCreateAccountClickAndroidViewViewOnClickListener = (((mPresenterOnCreateAccountClickAndroidViewViewOnClickListener == null) ? (mPresenterOnCreateAccountClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnCreateAccountClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0x37 is every bit except the presenter's, so this block runs for any model-side change.
        if ((dirtyFlags & 0x37L) != 0) {
                // 0x31 means error changed, new model or full refresh; for example an error of
                // "Wrong password" yields VISIBLE with that text, while null yields GONE.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (model != null) {
                            // read model.error
                            modelError1 = model.error;
                        }
                        // Points slot 0 at the current error observable, or unregisters it when
                        // null, so later changes to it reach onChangeModelError.
                        updateRegistration(0, modelError1);
                    // read model.error.get()
                    modelError = (modelError1 != null) ? (modelError1.get()) : (null);
                    // read model.error.get() != null
                    modelErrorJavaLangObjectNull = (modelError) != (null);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(modelErrorJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read model.error.get() != null ? View.VISIBLE : View.GONE
                    modelErrorJavaLangObjectNullViewVISIBLEViewGONE = (modelErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // 0x34 means isLoading changed, new model or full refresh; a missing model or
                // observable reads as not loading, which leaves the controls enabled.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (model != null) {
                            // read model.isLoading
                            modelIsLoading1 = model.isLoading;
                        }
                        // Registers slot 2 for isLoading changes.
                        updateRegistration(2, modelIsLoading1);
                    // read model.isLoading.get()
                    modelIsLoadingGet = (modelIsLoading1 != null) ? (modelIsLoading1.get()) : (false);
                    // read !model.isLoading.get()
                    modelIsLoading = !modelIsLoadingGet;
                }
                // 0x30 is only new model or full refresh: email and password are read through
                // plain getters with no registration, so the fields pick up changes made inside
                // the model only when the model is set again or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (model != null) {
                        // read model.password
                        modelPassword = model.getPassword();
                        // read model.email
                        modelEmail = model.getEmail();
                    }
                }
                // 0x32 means isValidating changed, new model or full refresh.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (model != null) {
                            // read model.isValidating
                            modelIsValidating1 = model.isValidating;
                        }
                        // Registers slot 1 for isValidating changes.
                        updateRegistration(1, modelIsValidating1);
                    // read model.isValidating.get()
                    modelIsValidating = (modelIsValidating1 != null) ? (modelIsValidating1.get()) : (false);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(modelIsValidating) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read model.isValidating.get() ? null : fade-in animations
                    modelIsValidatingNullAnimationFadeInDelay500 = (modelIsValidating) ? (null) : (android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.fade_in_delay_500));
                    // While validating, both animations are null; otherwise new Animation objects
                    // are loaded on every such pass, the 500 resource for mboundView2 and the 600
                    // one for mboundView6.
                    modelIsValidatingNullAnimationFadeInDelay600 = (modelIsValidating) ? (null) : (android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.fade_in_delay_600));
                }
        }
        // Applied outside the presenter null check so that a null presenter removes any listeners
        // already set.
        if ((dirtyFlags & 0x28L) != 0) {
            this.buttonLoginCreateAccount.setOnClickListener(presenterOnCreateAccountClickAndroidViewViewOnClickListener);
            this.buttonLoginPasswordRestore.setOnClickListener(presenterOnPasswordRestoreClickAndroidViewViewOnClickListener);
            this.buttonLoginSignIn.setOnClickListener(presenterOnSignInClickAndroidViewViewOnClickListener);
        }
        // Input controls get the negated flag and the progress view the raw one: isLoading true
        // disables all five controls and passes true to setAnimationState.
        if ((dirtyFlags & 0x34L) != 0) {
            this.buttonLoginCreateAccount.setEnabled(modelIsLoading);
            this.buttonLoginPasswordRestore.setEnabled(modelIsLoading);
            this.buttonLoginSignIn.setEnabled(modelIsLoading);
            this.editTextLoginEmail.setEnabled(modelIsLoading);
            this.editTextLoginPassword.setEnabled(modelIsLoading);
            com.quavilia.view.component.BindingAdapters.setAnimationState(this.progressValidation, modelIsLoadingGet);
        }
        // Runs before the watcher setup below, so on a full refresh the initial text is written
        // before the inverse listeners are attached.
        if ((dirtyFlags & 0x30L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextLoginEmail, modelEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextLoginPassword, modelPassword);
        }
        // 0x20 only: the text watchers and the logo's translate animation are set up on a full
        // refresh, not on later model or presenter changes.
        if ((dirtyFlags & 0x20L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextLoginEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextLoginEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextLoginPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextLoginPasswordandroidTextAttrChanged);
            com.quavilia.view.component.BindingAdapters.setAnimationTranslate(this.mboundView1, android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.translate_from_center_to_top));
        }
        // Null animations are passed through while validating.
        if ((dirtyFlags & 0x32L) != 0) {
            com.quavilia.view.component.BindingAdapters.setAnimationTranslate(this.mboundView2, modelIsValidatingNullAnimationFadeInDelay500);
            com.quavilia.view.component.BindingAdapters.setAnimationTranslate(this.mboundView6, modelIsValidatingNullAnimationFadeInDelay600);
        }
        // Visibility and text come from the same error snapshot, so a hidden error view is also
        // given a null text.
        if ((dirtyFlags & 0x31L) != 0) {
            this.textViewLoginError.setVisibility(modelErrorJavaLangObjectNullViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLoginError, modelError);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavilia.presenter.activity.LoginActivityPresenter value;
        /**
         * Returning null for a null presenter means executeBindings never installs a wrapper
         * without a presenter, so onClick only runs with one set.
         */
        public OnClickListenerImpl setValue(com.quavilia.presenter.activity.LoginActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPasswordRestoreClick(view); 
        }
    }
    /**
     * Same wrapper pattern, forwarding sign-in clicks.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavilia.presenter.activity.LoginActivityPresenter value;
        public OnClickListenerImpl1 setValue(com.quavilia.presenter.activity.LoginActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSignInClick(view); 
        }
    }
    /**
     * Same wrapper pattern, forwarding create-account clicks.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.quavilia.presenter.activity.LoginActivityPresenter value;
        public OnClickListenerImpl2 setValue(com.quavilia.presenter.activity.LoginActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCreateAccountClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
