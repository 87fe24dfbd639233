/*
 * Binds the ad web layout to a presenter and a model by tracking pending changes in a bitmask and
 * updating only the affected views on a rebind. Setters and observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears that mask under the
 * object lock, then tests it against a mask for each view. The model's preloadState,
 * progressBarState and closeButtonHiddenState observables use registration slots 0, 1 and 2, so
 * their changes return through onFieldChange. The close button's click listener is one reused
 * instance that forwards to the presenter's onWebCloseClick.
 */
package com.quavilia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.R;

@SuppressWarnings("unchecked")
public class FragmentAdWebBindingImpl extends FragmentAdWebBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The touch-catcher view has no binding expression, so it is found by its id and put at
        // slot 3 instead of by a binding tag.
        sViewsWithIds.put(R.id.viewTouchCatcherAdWeb, 3);
    }
    // listeners
    private OnClickListenerImpl mPresenterOnWebCloseClickAndroidViewViewOnClickListener;
    // state flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.preloadState
        flag 1 (0x2L): model.progressBarState
        flag 2 (0x4L): model.closeButtonHiddenState
        flag 3 (0x8L): presenter
        flag 4 (0x10L): model
        flag 5 (0x20L): all bindings invalidated
        flag 6 (0x40L): !model.closeButtonHiddenState
        flag 7 (0x80L): model.closeButtonHiddenState
        flag 8 (0x100L): !model.preloadState
        flag 9 (0x200L): model.preloadState
    flag mapping end*/

    public FragmentAdWebBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout at 0, web view at 1, close button at 2 and the id-mapped view at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAdWebBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices do not follow argument order here: slot 2 is the close button and slot 1
        // the web view, matching the parent constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        // Only the tag-found views are cleared. The id-mapped touch catcher is not among them.
        this.fragmentAdWeb.setTag(null);
        this.imageButtonAdWebClose.setTag(null);
        this.webViewAdWeb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x20, the bit present in every mask executeBindings tests,
                // so one bit reruns every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter and model ids are accepted. Any other id returns false, and a wrong
        // value type for a known id throws ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.quavilia.presenter.fragment.AdWebFragmentPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quavilia.view.fragment.binding.AdWebFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.quavilia.presenter.fragment.AdWebFragmentPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter is stored before the bit is set, so a rebind that sees 0x8 reads the
            // new value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.quavilia.view.fragment.binding.AdWebFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is preloadState, 1 is progressBarState and 2 is closeButtonHiddenState. Any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPreloadState((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelProgressBarState((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelCloseButtonHiddenState((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPreloadState(android.databinding.ObservableBoolean ModelPreloadState, int fieldId) {
        // Only BR._all marks the field dirty. Other field ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressBarState(android.databinding.ObservableBoolean ModelProgressBarState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCloseButtonHiddenState(android.databinding.ObservableBoolean ModelCloseButtonHiddenState, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so changes made while views update set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavilia.presenter.fragment.AdWebFragmentPresenter presenter = mPresenter;
        int modelPreloadStateIntViewVISIBLEViewINVISIBLE = 0;
        boolean notModelProgressBarState = false;
        com.quavilia.view.fragment.binding.AdWebFragmentModel model = mModel;
        android.databinding.ObservableBoolean modelPreloadState = null;
        boolean modelPreloadStateGet = false;
        android.databinding.ObservableBoolean modelProgressBarState = null;
        boolean modelProgressBarStateGet = false;
        OnClickListenerImpl presenterOnWebCloseClickAndroidViewViewOnClickListener = null;
        int modelCloseButtonHiddenStateIntViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean modelCloseButtonHiddenState = null;
        boolean modelCloseButtonHiddenStateGet = false;

        // 0x28 is presenter or full invalidation. If the presenter is null, the listener stays
        // null and the close button ends up with no click handler.
        if ((dirtyFlags & 0x28L) != 0) {



                if (presenter != null) {
                    // read presenter::onWebCloseClick
                    presenterOnWebCloseClickAndroidViewViewOnClickListener = (((mPresenterOnWebCloseClickAndroidViewViewOnClickListener == null) ? (mPresenterOnWebCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnWebCloseClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0x37 is any of the three observables, the model or full invalidation. Each inner test
        // then narrows this to one observable.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.preloadState
                    modelPreloadState = model.preloadState;
                }
                // Moves slot 0 to the current model's observable. A null model clears the slot and
                // leaves preloadState read as false.
                updateRegistration(0, modelPreloadState);
                if (modelPreloadState != null) {
                    modelPreloadStateGet = modelPreloadState.get();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    // Either branch sets a bit that only lives in this local copy: true sets 0x200
                    // and false sets 0x100.
                    if(modelPreloadStateGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                        // read model.preloadState? View.VISIBLE : View.INVISIBLE
                        modelPreloadStateIntViewVISIBLEViewINVISIBLE = ((modelPreloadStateGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // 0x32 is progressBarState, model or full invalidation. Both the close button
            // animation and the web view enabled state depend on it.
            if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.progressBarState
                    modelProgressBarState = model.progressBarState;
                }
                updateRegistration(1, modelProgressBarState);
                if (modelProgressBarState != null) {
                    modelProgressBarStateGet = modelProgressBarState.get();
                }

                        // read !model.progressBarState
                        notModelProgressBarState = !modelProgressBarStateGet;
            }

            if ((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read model.closeButtonHiddenState
                    modelCloseButtonHiddenState = model.closeButtonHiddenState;
                }
                // Slot 2 is moved the same way as slots 0 and 1. With a null model the close
                // button reads as not hidden.
                updateRegistration(2, modelCloseButtonHiddenState);
                if (modelCloseButtonHiddenState != null) {
                    modelCloseButtonHiddenStateGet = modelCloseButtonHiddenState.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelCloseButtonHiddenStateGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                        // read model.closeButtonHiddenState?View.GONE:View.VISIBLE
                        modelCloseButtonHiddenStateIntViewGONEViewVISIBLE = ((modelCloseButtonHiddenStateGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The project adapter gets the raw progress flag, and the web view gets its inverse.
            // With a null model the flag is false and the web view stays enabled.
            com.quavilia.view.component.BindingAdapters.setRefreshAnimation(this.imageButtonAdWebClose, modelProgressBarStateGet);
            this.webViewAdWeb.setEnabled(notModelProgressBarState);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.imageButtonAdWebClose.setVisibility(modelCloseButtonHiddenStateIntViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The button's listener is reset only when the presenter changes or on full
            // invalidation, not on model changes.
            this.imageButtonAdWebClose.setOnClickListener(presenterOnWebCloseClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs last, but it reads a value fixed earlier in this pass, so the order of these
            // view updates does not change the result.
            this.webViewAdWeb.setVisibility(modelPreloadStateIntViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavilia.presenter.fragment.AdWebFragmentPresenter value;
        public OnClickListenerImpl setValue(com.quavilia.presenter.fragment.AdWebFragmentPresenter value) {
            this.value = value;
            // A null presenter yields a null listener, so the close button gets no handler instead
            // of one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value cannot be null here, because this instance is only set on the button when
            // setValue returned it for a non-null presenter.
            this.value.onWebCloseClick(view);
        }
    }
}
