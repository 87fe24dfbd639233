/*
 * Binds the bank-fee payment dialog's views to a PaymentActivityPresenter and a
 * PaymentActivityModel. Each setter and each observed model field raises its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes those bits, reads only the model
 * values whose bits are set, and pushes them into text, image resource, visibility and
 * click-listener targets. It also re-registers each observable it reads so later changes come back
 * through onFieldChange. The two listener classes are created once and reused, and they forward
 * button clicks to whichever presenter was bound last.
 */
package com.quavilia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.quavilia.BR;
import com.quavilia.R;
import com.quavilia.presenter.activity.PaymentActivityPresenter;
import com.quavilia.view.activity.binding.PaymentActivityModel;
import com.quavilia.view.component.BindingAdapters;

public class DialogPaymentBankFeeBindingImpl extends DialogPaymentBankFeeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots 9 to 12, so mapBindings can find these views by id;
        // slots 0 to 8 are the views carrying binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayoutBankFeeMessage, 9);
        sViewsWithIds.put(R.id.relativeLayoutBankFeeSums, 10);
        sViewsWithIds.put(R.id.textViewBankFeeAmountTitle, 11);
        sViewsWithIds.put(R.id.textViewBankFeeFeeTitle, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView7;
    // variables
    private OnClickListenerImpl mPresenterOnBankFeeDialogProceedClickAndroidViewViewOnClickListener;
    /**
     * Both listener caches start null and are filled lazily in executeBindings the first time a
     * non-null presenter is bound. After that, each rebind only swaps the presenter inside the
     * same instance.
     */
    private OnClickListenerImpl1 mPresenterOnBankFeeDialogCancelClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogPaymentBankFeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover the tagged views 0 to 8 plus the four id-only views registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogPaymentBankFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable model fields watched through updateRegistration, local
        // ids 0 to 6, matching the cases in onFieldChange. Each bindings index must hold the view
        // type it is cast to, or the cast throws.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags mapBindings used to locate these views, leaving the tags free
        // for other use.
        this.buttonBankFeeCancel.setTag(null);
        this.buttonBankFeeProceed.setTag(null);
        this.imageViewBankFeeMessageIcon.setTag(null);
        this.layoutPaymentProceed.setTag(null);
        // The frame at slot 7 has no id and is not exposed by the base class; it is kept here only
        // so its visibility can be toggled with the proceed button.
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.textViewBankFeeAmountValue.setTag(null);
        this.textViewBankFeeFeeValue.setTag(null);
        this.textViewBankFeeHeader.setTag(null);
        this.textViewBankFeeMessage.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass is scheduled only after every view field above has
        // been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 fee, 0x2 message, 0x4 isPaymentCorrect, 0x8 header icon, 0x10
                // header text, 0x20 cancel text, 0x40 amount, 0x80 presenter, 0x100 model. 0x200
                // stands for everything, and every mask in executeBindings includes it. For
                // example, 0x200 & 0x301 is 0x200, so the fee text is rebound too.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-dirty 0x200 left by invalidateAll, means
            // executeBindings has work that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((PaymentActivityPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((PaymentActivityModel) variable);
        }
        else {
            // Returning false tells the caller this layout declares no variable with that id; the
            // value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PaymentActivityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so pending model or field changes are kept.
            // Only the listener block (mask 0x280) reacts to 0x80.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        // notifyPropertyChanged lets observers of this binding see the new presenter before the
        // rebind is scheduled.
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable PaymentActivityModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x100 appears in every model-related mask (0x37f, 0x301 to 0x340), so a new model
            // re-reads all seven fields and re-registers them on the new observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration for that observable. An id outside
        // 0 to 6 returns false, so no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBankFeeDialogFee((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelBankFeeDialogMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelIsPaymentCorrect((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelBankFeeHeaderIconId((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelBankFeeHeaderTextId((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelBankFeeCancelTextId((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeModelBankFeeDialogAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBankFeeDialogFee(android.databinding.ObservableField<java.lang.String> ModelBankFeeDialogFee, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Other property ids return
        // false, and the binding ignores them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBankFeeDialogMessage(android.databinding.ObservableField<java.lang.String> ModelBankFeeDialogMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPaymentCorrect(android.databinding.ObservableBoolean ModelIsPaymentCorrect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBankFeeHeaderIconId(android.databinding.ObservableInt ModelBankFeeHeaderIconId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBankFeeHeaderTextId(android.databinding.ObservableInt ModelBankFeeHeaderTextId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBankFeeCancelTextId(android.databinding.ObservableInt ModelBankFeeCancelTextId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBankFeeDialogAmount(android.databinding.ObservableField<java.lang.String> ModelBankFeeDialogAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the same lock the setters use, so a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsPaymentCorrectViewVISIBLEViewGONE = 0;
        android.databinding.ObservableInt modelBankFeeCancelTextId = null;
        android.databinding.ObservableInt modelBankFeeHeaderIconId = null;
        android.databinding.ObservableInt modelBankFeeHeaderTextId = null;
        java.lang.String modelBankFeeDialogFee = null;
        android.databinding.ObservableField<java.lang.String> modelBankFeeDialogFee1 = null;
        java.lang.String modelBankFeeDialogMessage = null;
        android.databinding.ObservableField<java.lang.String> modelBankFeeDialogAmount1 = null;
        android.databinding.ObservableBoolean modelIsPaymentCorrect1 = null;
        java.lang.String modelBankFeeDialogAmount = null;
        android.databinding.ObservableField<java.lang.String> modelBankFeeDialogMessage1 = null;
        PaymentActivityPresenter Presenter = mPresenter;
        OnClickListenerImpl PresenterOnBankFeeDialogProceedClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 PresenterOnBankFeeDialogCancelClickAndroidViewViewOnClickListener = null;
        PaymentActivityModel Model = mModel;
        int modelBankFeeHeaderIconIdGet = 0;
        int modelBankFeeHeaderTextIdGet = 0;
        boolean modelIsPaymentCorrectGet = false;
        int modelIsPaymentCorrectViewGONEViewVISIBLE = 0;
        int modelBankFeeCancelTextIdGet = 0;

        // Rebuilds the listeners when the presenter changed (0x80) or all is dirty (0x200). With a
        // null presenter both locals stay null, which later clears the click listeners.
        if ((dirtyFlags & 0x280L) != 0) {


                if (Presenter != null) {
                    // read Presenter::onBankFeeDialogProceedClick(android.view.View)
                    if (mPresenterOnBankFeeDialogProceedClickAndroidViewViewOnClickListener == null) {
                                mPresenterOnBankFeeDialogProceedClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself, or null when given null, so the button
                    // gets no listener rather than one that would throw on click.
                    PresenterOnBankFeeDialogProceedClickAndroidViewViewOnClickListener = mPresenterOnBankFeeDialogProceedClickAndroidViewViewOnClickListener.setValue(Presenter);
                    // read Presenter::onBankFeeDialogCancelClick(android.view.View)
                    if (mPresenterOnBankFeeDialogCancelClickAndroidViewViewOnClickListener == null) {
                                mPresenterOnBankFeeDialogCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    PresenterOnBankFeeDialogCancelClickAndroidViewViewOnClickListener = mPresenterOnBankFeeDialogCancelClickAndroidViewViewOnClickListener.setValue(Presenter);
                }
        }
        // 0x37f is all seven field bits plus model and all-dirty; any of them requires the
        // observable references to be read from the model.
        if ((dirtyFlags & 0x37fL) != 0) {



                // With a null model every observable stays null. Each read below then falls back
                // to null text, resource id 0 or false.
                if (Model != null) {
                    // read Model.isPaymentCorrect
                    modelIsPaymentCorrect1 = Model.isPaymentCorrect;
                    // read Model.bankFeeCancelTextId
                    modelBankFeeCancelTextId = Model.bankFeeCancelTextId;
                    // read Model.bankFeeHeaderIconId
                    modelBankFeeHeaderIconId = Model.bankFeeHeaderIconId;
                    // read Model.bankFeeHeaderTextId
                    modelBankFeeHeaderTextId = Model.bankFeeHeaderTextId;
                    // read Model.bankFeeDialogFee
                    modelBankFeeDialogFee1 = Model.bankFeeDialogFee;
                    // read Model.bankFeeDialogMessage
                    modelBankFeeDialogMessage1 = Model.bankFeeDialogMessage;
                    // read Model.bankFeeDialogAmount
                    modelBankFeeDialogAmount1 = Model.bankFeeDialogAmount;
                }
                if ((dirtyFlags & 0x301L) != 0) {
                        // Moves the slot-0 listener to the current observable, dropping the
                        // registration on any previous one; passing null just unregisters.
                        updateRegistration(0, modelBankFeeDialogFee1);
                        // read model.bankFeeDialogFee.get()
                        modelBankFeeDialogFee = (modelBankFeeDialogFee1 != null) ? modelBankFeeDialogFee1.get() : null;
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        updateRegistration(2, modelIsPaymentCorrect1);
                        // read model.isPaymentCorrect.get()
                        modelIsPaymentCorrectGet = (modelIsPaymentCorrect1 != null) ? modelIsPaymentCorrect1.get() : false;
                    // A false or missing isPaymentCorrect takes the else branch.
                    if((dirtyFlags & 0x304L) != 0) {
                        if(modelIsPaymentCorrectGet) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        // read model.isPaymentCorrect ? View.VISIBLE : View.GONE
                        modelIsPaymentCorrectViewVISIBLEViewGONE = 
                            ((modelIsPaymentCorrectGet) ? (View.VISIBLE) : (View.GONE));
                        // read model.isPaymentCorrect ? View.GONE : View.VISIBLE
                        modelIsPaymentCorrectViewGONEViewVISIBLE = 
                            ((modelIsPaymentCorrectGet) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        // Each block below pairs one field bit with 0x300 (model or all-dirty),
                        // re-registers that slot and reads its current value.
                        updateRegistration(3, modelBankFeeHeaderIconId);
                        // read model.bankFeeHeaderIconId.get()
                        modelBankFeeHeaderIconIdGet = (modelBankFeeHeaderIconId != null) ? modelBankFeeHeaderIconId.get() : 0;
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        updateRegistration(4, modelBankFeeHeaderTextId);
                        // read model.bankFeeHeaderTextId.get()
                        modelBankFeeHeaderTextIdGet = (modelBankFeeHeaderTextId != null) ? modelBankFeeHeaderTextId.get() : 0;
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        updateRegistration(1, modelBankFeeDialogMessage1);
                        // read model.bankFeeDialogMessage.get()
                        modelBankFeeDialogMessage = (modelBankFeeDialogMessage1 != null) ? modelBankFeeDialogMessage1.get() : null;
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        updateRegistration(6, modelBankFeeDialogAmount1);
                        // read model.bankFeeDialogAmount.get()
                        modelBankFeeDialogAmount = (modelBankFeeDialogAmount1 != null) ? modelBankFeeDialogAmount1.get() : null;
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        updateRegistration(5, modelBankFeeCancelTextId);
                        // read model.bankFeeCancelTextId.get()
                        modelBankFeeCancelTextIdGet = (modelBankFeeCancelTextId != null) ? modelBankFeeCancelTextId.get() : 0;
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // A cancel text id of 0, which results from a null model or observable, is passed to
            // the adapter unchanged.
            BindingAdapters.setStringRes(this.buttonBankFeeCancel, modelBankFeeCancelTextIdGet);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Assigned together because both come from the same presenter reading; null values
            // detach the click handlers.
            this.buttonBankFeeCancel.setOnClickListener(PresenterOnBankFeeDialogCancelClickAndroidViewViewOnClickListener);
            this.buttonBankFeeProceed.setOnClickListener(PresenterOnBankFeeDialogProceedClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The header icon id goes to the adapter as is, 0 included.
            BindingAdapters.setImageRes(this.imageViewBankFeeMessageIcon, modelBankFeeHeaderIconIdGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.buttonBankFeeProceed.setVisibility(modelIsPaymentCorrectViewVISIBLEViewGONE);
            // The frame and the proceed button always share one visibility; the message text takes
            // the opposite value.
            this.mboundView7.setVisibility(modelIsPaymentCorrectViewVISIBLEViewGONE);
            this.textViewBankFeeMessage.setVisibility(modelIsPaymentCorrectViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Each setText runs only when its own field bit, the model bit or all-dirty is set, so
            // an unrelated change leaves these texts alone.
            TextViewBindingAdapter.setText(this.textViewBankFeeAmountValue, modelBankFeeDialogAmount);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.textViewBankFeeFeeValue, modelBankFeeDialogFee);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The header is set from a string resource id, not from text, through the same adapter
            // as the cancel button.
            BindingAdapters.setStringRes(this.textViewBankFeeHeader, modelBankFeeHeaderTextIdGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The message text is set even while the view is GONE, so it is current when
            // isPaymentCorrect turns false.
            TextViewBindingAdapter.setText(this.textViewBankFeeMessage, modelBankFeeDialogMessage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PaymentActivityPresenter value;
        /**
         * Stores the presenter this cached listener forwards to; reusing the instance avoids a new
         * listener on every rebind.
         */
        public OnClickListenerImpl setValue(PaymentActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // for a null presenter.
            this.value.onBankFeeDialogProceedClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PaymentActivityPresenter value;
        /**
         * Same pattern as the proceed listener, but forwards to onBankFeeDialogCancelClick.
         */
        public OnClickListenerImpl1 setValue(PaymentActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBankFeeDialogCancelClick(view); 
        }
    }
}
