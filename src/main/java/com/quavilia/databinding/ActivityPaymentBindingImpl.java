/*
 * Keeps the payment layout's views in step with a PaymentActivityModel and routes the OK button to
 * a PaymentActivityPresenter. Each observed model field, each variable setter and a full
 * invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views whose inputs changed. While reading the model it
 * registers each observable in a numbered slot, so later changes come back through onFieldChange
 * to the matching handler. Text typed into the amount and account fields flows back into the model
 * through two inverse listeners.
 */
package com.quavilia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavilia.BR;
import com.quavilia.R;
import com.quavilia.presenter.activity.PaymentActivityPresenter;
import com.quavilia.view.activity.binding.PaymentActivityModel;
import com.quavilia.view.component.BindingAdapters;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

    /**
     * There are no included layouts; sViewsWithIds lists views that have an id but no binding
     * expression, the card and its title, and puts them in slots 11 and 12 of the array
     * mapBindings builds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewPaymentData, 11);
        sViewsWithIds.put(R.id.textViewPaymentCardTitle, 12);
    }

    /**
     * The TextInputLayout in slot 5 is not exposed by the parent type; this class uses it only to
     * set the account field's hint.
     */
    @NonNull
    private final TextInputLayout mboundView5;
    /**
     * Runs when the amount field's text changes and copies the typed text into model.amount; it
     * does nothing if no model is set or its amount field is null. Setting the field reports back
     * through slot 1 and marks bit 2, so the next pass sets the text again.
     */
    private InverseBindingListener editTextPaymentPayAmountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amount = TextViewBindingAdapter.getTextString(editTextPaymentPayAmount);
            PaymentActivityModel model = mModel;
            if (model != null) {
                ObservableField<String> modelAmount = model.amount;

                if (modelAmount != null) {
                    modelAmount.set(amount);
                }
            }
        }
    };
    /**
     * Same as the amount listener, but for the account field and model.account, which reports back
     * through slot 2 and bit 4.
     */
    private InverseBindingListener editTextPaymentPaySysPropertyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String account = TextViewBindingAdapter.getTextString(editTextPaymentPaySysProperty);
            PaymentActivityModel model = mModel;
            if (model != null) {
                ObservableField<String> modelAccount = model.account;
                if (modelAccount != null) {
                    modelAccount.set(account);
                }
            }
        }
    };
    /**
     * Each listener object is created on the first pass that needs it while a presenter is set,
     * then reused with the current presenter swapped in.
     */
    private OnClickListenerImpl mPresenterOnRefreshButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOnProceedButtonClickAndroidViewViewOnClickListener;
    /**
     * Bits 1 to 128 mirror observable slots 0 to 7, 256 is the presenter, 512 the model and 1024 a
     * full rebind. Bits from 2048 upward are set only on the local copy inside executeBindings, to
     * record which branch of a condition was taken. Starting at -1 marks everything dirty until
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of view slots, 0 to 12; slots 0 to 10 are found by tag, and 11 and 12
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching cases 0 to 7 in onFieldChange; the array
        // indexes below pick each view out of the mapped slots.
        super(bindingComponent, root, 8, (RelativeLayout) bindings[0], (Button) bindings[8],
                (CardView) bindings[11], (TextInputEditText) bindings[7], (TextInputEditText) bindings[6],
                (ImageView) bindings[10], (ImageView) bindings[2], (LinearLayout) bindings[4],
                (LinearLayout) bindings[1], (TextView) bindings[12], (TextView) bindings[3],
                (TextView) bindings[9]);
        // The tags used to locate the views are cleared once the views are mapped into the
        // binding.
        this.activityPayment.setTag(null);
        this.buttonPaymentOk.setTag(null);
        this.editTextPaymentPayAmount.setTag(null);
        this.editTextPaymentPaySysProperty.setTag(null);
        this.imageViewPaymentPaySysLogo.setTag(null);
        this.imageViewPaymentResult.setTag(null);
        this.layoutPaymentForm.setTag(null);
        this.layoutPaymentResult.setTag(null);
        this.mboundView5 = (TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.textViewPaymentResultText.setTag(null);
        this.textViewPaymentSysName.setTag(null);
        setRootTag(root);
        // Called last, so all views are mapped and their tags cleared before the first full pass
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 1024 is in every mask executeBindings tests, so
            // one pass refreshes all views and installs the text watchers.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 1024 right after construction, means executeBindings still
            // has work to do.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (BR.presenter == variableId) {
            setPresenter((PaymentActivityPresenter) variable);
        } else if (BR.model == variableId){
            setModel((PaymentActivityModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PaymentActivityPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable PaymentActivityModel model) {
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelIsPaymentComplete((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelAmount((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelAccount((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeModelIsPaymentSucceed((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModelPaySystemLogoId((ObservableInt) object, fieldId);
            case 5:
                return onChangeModelPaySystemTextId((ObservableInt) object, fieldId);
            case 6:
                return onChangeModelChosenPaySystemAccountHint((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeModelPaymentErrorMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks the slot dirty only when the change is reported as BR._all, the id the observable
     * wrappers use for a new value; any other field id returns false. The seven handlers below
     * follow the same pattern, each with its own bit.
     */
    private boolean onChangeModelIsPaymentComplete(ObservableBoolean paymentComplete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelAmount(ObservableField<String> amount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelAccount(ObservableField<String> account, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsPaymentSucceed(ObservableBoolean paymentSucceed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPaySystemLogoId(ObservableInt PaySystemLogoId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPaySystemTextId(ObservableInt PaySystemTextId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelChosenPaySystemAccountHint(ObservableField<String> chosenPaySystemAccountHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 128 is tested only through mask 1672, together with the success flag, because the
     * message is shown only when the payment did not succeed.
     */
    private boolean onChangeModelPaymentErrorMessage(ObservableField<String> paymentError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int modelIsPaymentCompleteViewGONEViewVISIBLE = 0;
        int modelIsPaymentCompleteViewVISIBLEViewGONE = 0;
        boolean isPaymentSucceed = false;
        Drawable imageViewPaymentResultAndroidDrawableIcDoneCircleGreenImageViewPaymentResultAndroidDrawableIcErrorInfoOrange = null;
        int imageResSetImageViewPaymentPaySysLogoModelPaySystemLogoId = 0;
        int stringResSetTextViewPaymentSysNameModelPaySystemTextId = 0;
        String modelAmountGet = null;
        String modelAccountGet = null;
        String modelChosenPaySystemAccountHintGet = null;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String textViewPaymentResultTextAndroidStringPayment_result_positiveTextViewPaymentResultText = null;
        String modelPaymentErrorMessageGet = null;
        OnClickListenerImpl presenterOnRefreshButtonClickAndroidViewViewOnClickListener = null;
        PaymentActivityPresenter presenter = this.mPresenter;
        boolean isPaymentCompleteGet = false;
        OnClickListenerImpl1 presenterOnProceedButtonClickAndroidViewViewOnClickListener = null;
        View.OnClickListener buttonPaymentOkOnClickListener = null;
        PaymentActivityModel model = this.mModel;
        // 2047 covers bits 1 through 1024, so this block runs for any model, presenter or
        // full-rebind change.
        if ((dirtyFlags & 2047) != 0) {
            // 1793 is 1024, 512, 256 and 1: isPaymentComplete drives the panel visibilities and,
            // together with the presenter, the OK listener. For example, setPresenter alone gives
            // 256, which passes 1793 but not 1537, so the flag is read and bit 2048 or 4096 is set
            // while the visibilities are left alone.
            if ((dirtyFlags & 1793) != 0) {
                ObservableBoolean modelIsPaymentComplete = null;
                if (model != null) {
                    modelIsPaymentComplete = model.isPaymentComplete;
                }
                updateRegistration(0, modelIsPaymentComplete);
                if (modelIsPaymentComplete != null) {
                    isPaymentCompleteGet = modelIsPaymentComplete.get();
                }
                if ((dirtyFlags & 1793) != 0) {
                    if (isPaymentCompleteGet) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                // 1537 leaves out the presenter bit, so visibility values are computed only when
                // the model, the flag or a full rebind changed.
                if ((dirtyFlags & 1537) != 0) {
                    if (isPaymentCompleteGet) {
                        dirtyFlags |= 16384 | 262144;
                    } else {
                        dirtyFlags |= 8192 | 131072;
                    }
                }
                // Not complete gives the form VISIBLE and the result GONE; complete swaps them, so
                // exactly one of the two panels shows.
                modelIsPaymentCompleteViewGONEViewVISIBLE = (dirtyFlags & 1537) != 0 ? isPaymentCompleteGet ? View.GONE : View.VISIBLE : 0;
                modelIsPaymentCompleteViewVISIBLEViewGONE = (dirtyFlags & 1537) != 0 ? isPaymentCompleteGet ? View.VISIBLE : View.GONE : 0;
            }

            if ((dirtyFlags & 1538) != 0) {
                ObservableField<String> modelAmount = null;
                if (model != null) {
                    modelAmount = model.amount;
                }
                updateRegistration(1, modelAmount);
                if (modelAmount != null) {
                    modelAmountGet = modelAmount.get();
                }
            }
            if ((dirtyFlags & 1540) != 0) {
                ObservableField<String> modelAccount = null;
                if (model != null) {
                    modelAccount = model.account;
                }
                updateRegistration(2, modelAccount);
                if (modelAccount != null) {
                    modelAccountGet = modelAccount.get();
                }
            }
            // 1672 adds the error-message bit 128 to the success flag's mask 1544; the icon needs
            // only the flag, while the result text also depends on the message.
            if ((dirtyFlags & 1672) != 0) {
                ObservableBoolean modelIsPaymentSucceed = null;
                if (model != null) {
                    modelIsPaymentSucceed = model.isPaymentSucceed;
                }
                updateRegistration(3, modelIsPaymentSucceed);
                if (modelIsPaymentSucceed != null) {
                    isPaymentSucceed = modelIsPaymentSucceed.get();
                }
                if ((dirtyFlags & 1544) != 0) {
                    if (isPaymentSucceed) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                // Bit 524288 records a failed payment, the only case in which the error message is
                // read below.
                if ((dirtyFlags & 1672) != 0) {
                    if (isPaymentSucceed) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                if ((dirtyFlags & 1544) != 0) {
                    // Success shows ic_done_circle_green and failure shows ic_error_info_orange; a
                    // missing model or field reads as false and shows the error icon.
                    imageViewPaymentResultAndroidDrawableIcDoneCircleGreenImageViewPaymentResultAndroidDrawableIcErrorInfoOrange = isPaymentSucceed ? getDrawableFromResource(this.imageViewPaymentResult, R.drawable.ic_done_circle_green) :
                            getDrawableFromResource(this.imageViewPaymentResult, R.drawable.ic_error_info_orange);
                }
            }
            if ((dirtyFlags & 1552) != 0) {
                ObservableInt modelPaySystemLogoId = null;
                if (model != null) {
                    modelPaySystemLogoId = model.paySystemLogoId;
                }
                updateRegistration(4, modelPaySystemLogoId);
                if (modelPaySystemLogoId != null) {
                    imageResSetImageViewPaymentPaySysLogoModelPaySystemLogoId = modelPaySystemLogoId.get();
                }
            }
            if ((dirtyFlags & 1568) != 0) {
                ObservableInt modelPaySystemTextId = null;
                if (model != null) {
                    modelPaySystemTextId = model.paySystemTextId;
                }
                updateRegistration(5, modelPaySystemTextId);
                if (modelPaySystemTextId != null) {
                    stringResSetTextViewPaymentSysNameModelPaySystemTextId = modelPaySystemTextId.get();
                }
            }
            if ((dirtyFlags & 1600) != 0) {
                ObservableField<String> modelChosenPaySystemAccountHint = null;
                if (model != null) {
                    modelChosenPaySystemAccountHint = model.chosenPaySystemAccountHint;
                }
                updateRegistration(6, modelChosenPaySystemAccountHint);
                if (modelChosenPaySystemAccountHint != null) {
                    modelChosenPaySystemAccountHintGet = modelChosenPaySystemAccountHint.get();
                }
            }
        }
        // 6144 is 2048 plus 4096, and only one of them is set per pass, so at most the listener
        // matching the current isPaymentComplete is prepared.
        if ((dirtyFlags & 6144) != 0) {
            if ((dirtyFlags & 4096) != 0) {
                if (presenter != null) {
                    if (this.mPresenterOnRefreshButtonClickAndroidViewViewOnClickListener == null) {
                        presenterOnRefreshButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        this.mPresenterOnRefreshButtonClickAndroidViewViewOnClickListener = presenterOnRefreshButtonClickAndroidViewViewOnClickListener;
                    } else {
                        presenterOnRefreshButtonClickAndroidViewViewOnClickListener = mPresenterOnRefreshButtonClickAndroidViewViewOnClickListener;
                    }
                    // The cached object takes the current presenter, so one listener instance
                    // serves across presenter changes.
                    presenterOnRefreshButtonClickAndroidViewViewOnClickListener = presenterOnRefreshButtonClickAndroidViewViewOnClickListener.setValue(presenter);
                }
            }
            if ((dirtyFlags & 2048) != 0) {
                if (presenter != null) {
                    if (this.mPresenterOnProceedButtonClickAndroidViewViewOnClickListener == null) {
                        presenterOnProceedButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        this.mPresenterOnProceedButtonClickAndroidViewViewOnClickListener = presenterOnProceedButtonClickAndroidViewViewOnClickListener;
                    } else {
                        presenterOnProceedButtonClickAndroidViewViewOnClickListener = mPresenterOnProceedButtonClickAndroidViewViewOnClickListener;
                    }
                    presenterOnProceedButtonClickAndroidViewViewOnClickListener = presenterOnProceedButtonClickAndroidViewViewOnClickListener.setValue(presenter);
                }
            }
        }
        // The message is read and slot 7 registered only when this pass saw a failed payment;
        // after a success the local stays null and is not displayed.
        if ((dirtyFlags & 524288) != 0) {
            ObservableField<String> modelPaymentErrorMessage = null;
            if (model != null) {
                modelPaymentErrorMessage = model.paymentErrorMessage;
            }
            updateRegistration(7, modelPaymentErrorMessage);
            if (modelPaymentErrorMessage != null) {
                modelPaymentErrorMessageGet = modelPaymentErrorMessage.get();
            }
        }
        // When complete, the OK button goes to onRefreshButtonClick, otherwise to
        // onProceedButtonClick; with no presenter the chosen local is null and the button's
        // listener is cleared.
        if ((dirtyFlags & 1793) != 0) {
            if (isPaymentCompleteGet) {
                buttonPaymentOkOnClickListener = presenterOnRefreshButtonClickAndroidViewViewOnClickListener;
            } else {
                buttonPaymentOkOnClickListener = presenterOnProceedButtonClickAndroidViewViewOnClickListener;
            }
        }
        // Success shows the payment_result_positive string, and failure shows the model's error
        // message, which may be null.
        if ((dirtyFlags & 1672) != 0) {
            if (isPaymentSucceed) {
                textViewPaymentResultTextAndroidStringPayment_result_positiveTextViewPaymentResultText = this.textViewPaymentResultText.getResources().getString(R.string.payment_result_positive);
            } else {
                textViewPaymentResultTextAndroidStringPayment_result_positiveTextViewPaymentResultText = modelPaymentErrorMessageGet;
            }
        }
        if ((dirtyFlags & 1793) != 0) {
            this.buttonPaymentOk.setOnClickListener(buttonPaymentOkOnClickListener);
        }
        if ((dirtyFlags & 1538) != 0) {
            TextViewBindingAdapter.setText(this.editTextPaymentPayAmount, modelAmountGet);
        }
        // Only a full rebind installs the text watchers, so they are attached on the first pass
        // and after invalidateAll rather than on every field change.
        if ((dirtyFlags & 1024) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editTextPaymentPayAmount, null, null, null, this.editTextPaymentPayAmountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextPaymentPaySysProperty, null, null, null, this.editTextPaymentPaySysPropertyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 1540) != 0) {
            TextViewBindingAdapter.setText(this.editTextPaymentPaySysProperty, modelAccountGet);
        }
        if ((dirtyFlags & 1552) != 0) {
            BindingAdapters.setImageRes(this.imageViewPaymentPaySysLogo, imageResSetImageViewPaymentPaySysLogoModelPaySystemLogoId);
        }
        if ((dirtyFlags & 1544) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageViewPaymentResult, imageViewPaymentResultAndroidDrawableIcDoneCircleGreenImageViewPaymentResultAndroidDrawableIcErrorInfoOrange);
        }
        if ((dirtyFlags & 1537) != 0) {
            this.layoutPaymentForm.setVisibility(modelIsPaymentCompleteViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 1537) != 0) {
            this.layoutPaymentResult.setVisibility(modelIsPaymentCompleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 1600) != 0) {
            // The hint goes on the TextInputLayout that wraps the account field, not on the field
            // itself.
            this.mboundView5.setHint(modelChosenPaySystemAccountHintGet);
        }
        if ((dirtyFlags & 1672) != 0) {
            TextViewBindingAdapter.setText(this.textViewPaymentResultText, textViewPaymentResultTextAndroidStringPayment_result_positiveTextViewPaymentResultText);
        }
        if ((dirtyFlags & 1568) != 0) {
            BindingAdapters.setStringRes(this.textViewPaymentSysName, stringResSetTextViewPaymentSysNameModelPaySystemTextId);
        }
    }

    /**
     * Forwards a click to the presenter's onRefreshButtonClick. setValue returns null for a null
     * presenter, so the caller ends up with a null listener instead of one that has no presenter.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PaymentActivityPresenter value;

        public OnClickListenerImpl setValue(PaymentActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onRefreshButtonClick(arg0);
        }
    }

    /**
     * Same pattern as the refresh listener, but forwards the click to onProceedButtonClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private PaymentActivityPresenter value;

        public OnClickListenerImpl1 setValue(PaymentActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onProceedButtonClick(arg0);
        }
    }
}
