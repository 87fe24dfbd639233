/*
 * Drives the payment details views from a PaymentDetailsActivityModel through a bit mask of
 * pending changes. Setting the model, or a change in any of its ten watched observables, raises a
 * bit in mDirtyFlags and leads to a rebind. executeBindings later takes and clears that mask,
 * re-subscribes to the observables it needs, reads their values and writes only to the views whose
 * bits were raised. Bits 0x1 to 0x200 follow local field ids 0 to 9, 0x800 marks a new model and
 * 0x1000 a full refresh, so either of the last two refreshes every view. The presenter is stored
 * but never read here.
 */
package com.quavilia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.quavilia.BR;
import com.quavilia.R;
import com.quavilia.presenter.activity.PaymentDetailsActivityPresenter;
import com.quavilia.view.activity.binding.PaymentDetailsActivityModel;

public  class ActivityPaymentDetailsBindingImpl extends ActivityPaymentDetailsBinding  {

    /**
     * No included layouts take part in this binding, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the seven title views' ids to slots 10 to 16 of the bindings array, where
        // mapBindings stores each view it finds by id; those titles take no data, so they are
        // located only to be exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewPaymentDetailsTitlePaySystem, 10);
        sViewsWithIds.put(R.id.textViewPaymentDetailsTitleAccount, 11);
        sViewsWithIds.put(R.id.textViewPaymentDetailsTitleAmount, 12);
        sViewsWithIds.put(R.id.textViewPaymentDetailsTitleFee, 13);
        sViewsWithIds.put(R.id.textViewPaymentDetailsTitleState, 14);
        sViewsWithIds.put(R.id.textViewPaymentDetailsTitleTime, 15);
        sViewsWithIds.put(R.id.textViewPaymentDetailsTitleDescription, 16);
    }
    // views
    @NonNull
    private final TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's views and fills a 17-slot array, slots 0 to 16, which the
     * private constructor then unpacks by index.
     */
    public ActivityPaymentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of observable slots, ids 0 to 9, that updateRegistration
        // and onFieldChange use. Each cast reads a fixed slot, so the slot order here must match
        // the base constructor's parameter order; for example, slot 8 is the description container
        // and slot 9 the WebView.
        super(bindingComponent, root, 10
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Views found through binding tags have those tags cleared once they are mapped;
        // setRootTag then attaches this binding to the root view.
        this.activityPaymentDetails.setTag(null);
        this.imageViewPaymentDetailsSmallLogo.setTag(null);
        this.layoutPaymentDetailsDescription.setTag(null);
        // Slot 2 has no public field in the parent class; this private reference is the only way
        // the pay-system text logo reaches that view.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textViewPaymentDetailsTextAccount.setTag(null);
        this.textViewPaymentDetailsTextAmount.setTag(null);
        this.textViewPaymentDetailsTextDescription.setTag(null);
        this.textViewPaymentDetailsTextFee.setTag(null);
        this.textViewPaymentDetailsTextState.setTag(null);
        this.textViewPaymentDetailsTextTime.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the first pass can write to all views:
        // invalidateAll swaps the all-ones starting mask for 0x1000 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x1000 alone already falls in every read and
                // write mask in executeBindings, so other pending bits add nothing.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been consumed by executeBindings, which
            // clears the mask at its start.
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
                setPresenter((com.quavilia.presenter.activity.PaymentDetailsActivityPresenter) variable);
            }
            else if (BR.model == variableId) {
                setModel((com.quavilia.view.activity.binding.PaymentDetailsActivityModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PaymentDetailsActivityPresenter Presenter) {
        // Only stores the reference: executeBindings never reads the presenter, so no dirty bit is
        // raised and no rebind is requested.
        this.mPresenter = Presenter;
    }
    @Override
    public void setModel(@Nullable PaymentDetailsActivityModel Model) {
        // Raises 0x800, which falls in every mask of the next pass, so every observable is re-read
        // from the new model and every registration moves to it. With a null model all values fall
        // back to 0, null or false, and the description container turns INVISIBLE.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that its model property changed, then schedules
        // executeBindings for the new value.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a listener was given in updateRegistration, so each case casts
        // to the observable type registered in that slot by executeBindings; an id outside 0 to 9
        // returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBooleanPaymentShowDescription((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelPaySystemTextLogo((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelPayResultTextId((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelPaymentCurrency((android.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onChangeModelStringPaymentAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelPayResultColor((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelStringPaymentTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelStringPaymentDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelPaymentAmount((android.databinding.ObservableFloat) object, fieldId);
            case 9 :
                return onChangeModelPaySystemSmallLogo((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBooleanPaymentShowDescription(android.databinding.ObservableBoolean ModelBooleanPaymentShowDescription, int fieldId) {
        // Only a whole-object change, reported as BR._all, which is what the simple observables
        // send on set, raises this field's bit; returning true lets the base class schedule a
        // rebind, and any other field id is ignored. The nine handlers below follow the same
        // pattern, one bit each from 0x2 up to 0x200.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeModelPaySystemTextLogo(android.databinding.ObservableInt ModelPaySystemTextLogo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeModelPayResultTextId(android.databinding.ObservableInt ModelPayResultTextId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeModelPaymentCurrency(android.databinding.ObservableFloat ModelPaymentCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeModelStringPaymentAccount(android.databinding.ObservableField<java.lang.String> ModelStringPaymentAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
                return true;
        }
        return false;
    }
    /**
     * Raises 0x20, which only the read and the write of the state text colour check.
     */
    private boolean onChangeModelPayResultColor(android.databinding.ObservableField<java.lang.String> ModelPayResultColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeModelStringPaymentTime(android.databinding.ObservableField<java.lang.String> ModelStringPaymentTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeModelStringPaymentDescription(android.databinding.ObservableField<java.lang.String> ModelStringPaymentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeModelPaymentAmount(android.databinding.ObservableFloat ModelPaymentAmount, int fieldId) {
        // Example: paymentAmount.set(12.5f) arrives here and raises 0x100; the next pass runs only
        // the 0x1900 read and write, leaving the other views untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeModelPaySystemSmallLogo(android.databinding.ObservableInt ModelPaySystemSmallLogo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask inside the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, 0, null, false and 0f, are what reach the views when the model or one of
        // its observables is null.
        int modelBooleanPaymentShowDescriptionViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelPaymentCurrencyPaymentDetailsTextFee = null;
        com.quavilia.view.activity.binding.PaymentDetailsActivityModel model = mModel;
        java.lang.String modelPayResultColor = null;
        java.lang.String modelPaymentAmountPaymentDetailsTextAmount = null;
        int modelPaySystemTextLogo = 0;
        int modelPayResultTextId = 0;
        java.lang.String modelStringPaymentTime = null;
        int modelPaySystemSmallLogo = 0;
        java.lang.String modelStringPaymentAccount = null;
        boolean modelBooleanPaymentShowDescription = false;
        java.lang.String modelStringPaymentDescription = null;
        float modelPaymentAmount = 0f;
        float modelPaymentCurrency = 0f;
        ObservableBoolean modelBooleanPaymentShowDescriptionObservable = null;
        ObservableInt modelPaySystemTextLogoObservable = null;
        ObservableInt modelPayResultTextIdObservable = null;
        ObservableFloat modelPaymentCurrencyObservable = null;
        ObservableField<java.lang.String> modelStringPaymentAccountObservable = null;
        ObservableField<java.lang.String> modelPayResultColorObservable = null;
        ObservableField<java.lang.String> modelStringPaymentTimeObservable = null;
        ObservableField<java.lang.String> modelStringPaymentDescriptionObservable = null;
        ObservableFloat modelPaymentAmountObservable = null;
        ObservableInt modelPaySystemSmallLogoObservable = null;

        // 0x1bff covers bits 0x1 to 0x200 plus 0x800 and 0x1000; every write mask further down is
        // a subset of it, so when this test fails no view is written either.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // Runs on its own bit 0x1, on a new model (0x800) or on a full refresh (0x1000); the
            // same three-part test gates each block below.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (model != null) {
                        // read model.booleanPaymentShowDescription
                        modelBooleanPaymentShowDescriptionObservable = model.booleanPaymentShowDescription;
                    }
                    // Points slot 0's listener at the current observable, dropping any earlier
                    // one, before reading it, so later changes to this object raise 0x1; with a
                    // null observable the slot is only unregistered.
                    updateRegistration(0, modelBooleanPaymentShowDescriptionObservable);

                    if (modelBooleanPaymentShowDescriptionObservable != null) {
                        modelBooleanPaymentShowDescription = modelBooleanPaymentShowDescriptionObservable.get();
                    }
                // The branch bits 0x4000 and 0x2000 go into the local copy only; mDirtyFlags is
                // not touched.
                if((dirtyFlags & 0x1801L) != 0) {
                    // true gives VISIBLE and false gives INVISIBLE, so a hidden description keeps
                    // its space; a null model or a null observable reads as false.
                    if(modelBooleanPaymentShowDescription) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read model.booleanPaymentShowDescription ? View.VISIBLE : View.INVISIBLE
                    modelBooleanPaymentShowDescriptionViewVISIBLEViewINVISIBLE = ((modelBooleanPaymentShowDescription) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            if ((dirtyFlags & 0x1802L) != 0) {


                    if (model != null) {
                        // read model.paySystemTextLogo
                        modelPaySystemTextLogoObservable = model.paySystemTextLogo;
                    }
                    updateRegistration(1, modelPaySystemTextLogoObservable);

                    // The int goes unchanged to setStringRes for the slot-2 view.
                    if (modelPaySystemTextLogoObservable != null) {
                        modelPaySystemTextLogo = modelPaySystemTextLogoObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {


                    if (model != null) {
                        // read model.payResultTextId
                        modelPayResultTextIdObservable = model.payResultTextId;
                    }
                    updateRegistration(2, modelPayResultTextIdObservable);

                    if (modelPayResultTextIdObservable != null) {
                        modelPayResultTextId = modelPayResultTextIdObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {


                    if (model != null) {
                        // read model.paymentCurrency
                        modelPaymentCurrencyObservable = model.paymentCurrency;
                    }
                    updateRegistration(3, modelPaymentCurrencyObservable);

                    // The fee text is the resource payment_details_text_payment_fee formatted with
                    // the paymentCurrency float as its one argument; a null model still formats
                    // 0f.
                    if (modelPaymentCurrencyObservable != null) {
                        modelPaymentCurrency = modelPaymentCurrencyObservable.get();
                    }


                    // read @string/payment_details_text_payment_fee
                    modelPaymentCurrencyPaymentDetailsTextFee = textViewPaymentDetailsTextFee.getResources().getString(R.string.payment_details_text_payment_fee, modelPaymentCurrency);
            }
            if ((dirtyFlags & 0x1810L) != 0) {


                    if (model != null) {
                        // read model.stringPaymentAccount
                        modelStringPaymentAccountObservable = model.stringPaymentAccount;
                    }
                    // The account text is copied straight from the observable string, null
                    // included.
                    updateRegistration(4, modelStringPaymentAccountObservable);

                    if (modelStringPaymentAccountObservable != null) {
                        modelStringPaymentAccount = modelStringPaymentAccountObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {


                    if (model != null) {
                        // read model.payResultColor
                        modelPayResultColorObservable = model.payResultColor;
                    }
                    // Slot 5 carries a colour as a string, which is handed to setStringColorRes
                    // for the state view.
                    updateRegistration(5, modelPayResultColorObservable);

                    if (modelPayResultColorObservable != null) {
                        modelPayResultColor = modelPayResultColorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {


                    if (model != null) {
                        // read model.stringPaymentTime
                        modelStringPaymentTimeObservable = model.stringPaymentTime;
                    }
                    updateRegistration(6, modelStringPaymentTimeObservable);

                    if (modelStringPaymentTimeObservable != null) {
                        modelStringPaymentTime = modelStringPaymentTimeObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {


                    if (model != null) {
                        // read model.stringPaymentDescription
                        modelStringPaymentDescriptionObservable = model.stringPaymentDescription;
                    }
                    // The description string is not set as text; it is handed to setWebView for
                    // the WebView in slot 9.
                    updateRegistration(7, modelStringPaymentDescriptionObservable);

                    if (modelStringPaymentDescriptionObservable != null) {
                        modelStringPaymentDescription = modelStringPaymentDescriptionObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {


                    if (model != null) {
                        // read model.paymentAmount
                        modelPaymentAmountObservable = model.paymentAmount;
                    }
                    updateRegistration(8, modelPaymentAmountObservable);

                    if (modelPaymentAmountObservable != null) {
                        // Example: an amount of 12.5f becomes the one format argument of
                        // payment_details_text_payment_amount; a null model formats 0f.
                        modelPaymentAmount = modelPaymentAmountObservable.get();
                    }


                    // read @string/payment_details_text_payment_amount
                    modelPaymentAmountPaymentDetailsTextAmount = textViewPaymentDetailsTextAmount.getResources().getString(R.string.payment_details_text_payment_amount, modelPaymentAmount);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {


                    if (model != null) {
                        // read model.paySystemSmallLogo
                        modelPaySystemSmallLogoObservable = model.paySystemSmallLogo;
                    }
                    // The small logo is an int passed to setImageRes.
                    updateRegistration(9, modelPaySystemSmallLogoObservable);

                    if (modelPaySystemSmallLogoObservable != null) {
                        modelPaySystemSmallLogo = modelPaySystemSmallLogoObservable.get();
                    }
            }
        }
        // Second phase: each write uses the same mask as the read that computed its value, so a
        // view is written only when its value was just recomputed.
        if ((dirtyFlags & 0x1a00L) != 0) {

            com.quavilia.view.component.BindingAdapters.setImageRes(this.imageViewPaymentDetailsSmallLogo, modelPaySystemSmallLogo);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.layoutPaymentDetailsDescription.setVisibility(modelBooleanPaymentShowDescriptionViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            com.quavilia.view.component.BindingAdapters.setStringRes(this.mboundView2, modelPaySystemTextLogo);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaymentDetailsTextAccount, modelStringPaymentAccount);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaymentDetailsTextAmount, modelPaymentAmountPaymentDetailsTextAmount);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.quavilia.view.component.BindingAdapters.setWebView(this.textViewPaymentDetailsTextDescription, modelStringPaymentDescription);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaymentDetailsTextFee, modelPaymentCurrencyPaymentDetailsTextFee);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // The state view takes two values: its colour from payResultColor here and its text
            // from payResultTextId just below; when both bits are set, the colour is applied
            // first.
            com.quavilia.view.component.BindingAdapters.setStringColorRes(this.textViewPaymentDetailsTextState, modelPayResultColor);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            com.quavilia.view.component.BindingAdapters.setStringRes(this.textViewPaymentDetailsTextState, modelPayResultTextId);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // Last write: the time string goes straight to the time TextView, null included.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaymentDetailsTextTime, modelStringPaymentTime);
        }
    }
}
