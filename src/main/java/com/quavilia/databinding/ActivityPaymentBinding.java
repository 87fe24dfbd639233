/*
 * Declares the binding for the payment screen layout: the view references the layout exposes, two
 * bound variables (a presenter and a model), and static factories that inflate the layout or bind
 * an already inflated view. Callers get an instance through inflate or bind, then call
 * setPresenter and setModel. The concrete subclass reacts to those setters and pushes model values
 * into the views. The getters only read back the last values stored by those setters.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavilia.R;
import com.quavilia.presenter.activity.PaymentActivityPresenter;
import com.quavilia.view.activity.binding.PaymentActivityModel;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
    /**
     * View fields are final and assigned once in the constructor from views the subclass pulls out
     * of the inflated hierarchy, so they stay the same for the life of the binding.
     */
    @NonNull
    public final RelativeLayout activityPayment;
    @NonNull
    public final Button buttonPaymentOk;
    @NonNull
    public final CardView cardViewPaymentData;
    @NonNull
    public final TextInputEditText editTextPaymentPayAmount;
    @NonNull
    public final TextInputEditText editTextPaymentPaySysProperty;
    @NonNull
    public final ImageView imageViewPaymentPaySysLogo;
    @NonNull
    public final ImageView imageViewPaymentResult;
    @NonNull
    public final LinearLayout layoutPaymentForm;
    @NonNull
    public final LinearLayout layoutPaymentResult;
    @NonNull
    public final TextView textViewPaymentCardTitle;
    @NonNull
    public final TextView textViewPaymentResultText;
    @NonNull
    public final TextView textViewPaymentSysName;
    /**
     * Holds the presenter last passed to setPresenter and is null until one is set; the subclass
     * reads it when wiring the OK button's click.
     */
    @Bindable
    protected PaymentActivityPresenter mPresenter;
    /**
     * Holds the model last passed to setModel and is null until one is set, in which case the
     * subclass gives the bound views null text and zero resource ids.
     */
    @Bindable
    protected PaymentActivityModel mModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass may register;
     * the subclass passes 8, one per observed model field.
     */
    protected ActivityPaymentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout activityPayment, Button buttonPaymentOk,
                                     CardView cardViewPaymentData, TextInputEditText editTextPaymentPayAmount,
                                     TextInputEditText editTextPaymentPaySysProperty, ImageView imageViewPaymentPaySysLogo,
                                     ImageView imageViewPaymentResult, LinearLayout layoutPaymentForm,
                                     LinearLayout layoutPaymentResult, TextView textViewPaymentCardTitle,
                                     TextView textViewPaymentResultText, TextView textViewPaymentSysName) {

        super(_bindingComponent, _root, _localFieldCount);
        this.activityPayment = activityPayment;
        this.buttonPaymentOk = buttonPaymentOk;
        this.cardViewPaymentData = cardViewPaymentData;
        this.editTextPaymentPayAmount = editTextPaymentPayAmount;
        this.editTextPaymentPaySysProperty = editTextPaymentPaySysProperty;
        this.imageViewPaymentPaySysLogo = imageViewPaymentPaySysLogo;
        this.imageViewPaymentResult = imageViewPaymentResult;
        this.layoutPaymentForm = layoutPaymentForm;
        this.layoutPaymentResult = layoutPaymentResult;
        this.textViewPaymentCardTitle = textViewPaymentCardTitle;
        this.textViewPaymentResultText = textViewPaymentResultText;
        this.textViewPaymentSysName = textViewPaymentSysName;
    }

    /**
     * Abstract so the subclass can mark its own dirty bit for the presenter and schedule a rebind
     * in addition to storing the value.
     */
    public abstract void setPresenter(@Nullable PaymentActivityPresenter presenter);

    @Nullable
    public PaymentActivityPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setModel(@Nullable PaymentActivityModel model);

    @Nullable
    public PaymentActivityModel getModel() {
        return mModel;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated view is added to
     * root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable DataBindingComponent bindingComponent) {

        // The result is this type because activity_payment is bound by this binding type.
        return DataBindingUtil
                .inflate(inflater, R.layout.activity_payment, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the result is detached and gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.inflate(inflater, R.layout.activity_payment, null,
                false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_payment, using the default binding component.
     */
    public static ActivityPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPaymentBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {

        // The base bind resolves the binding for this view and layout id; the cast holds because
        // activity_payment is bound by this type.
        return (ActivityPaymentBinding) bind(bindingComponent, view, R.layout.activity_payment);
    }
}
