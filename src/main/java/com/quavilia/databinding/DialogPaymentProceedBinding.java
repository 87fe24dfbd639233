/*
 * Declares the view handles and the model variable for the dialog_payment_proceed layout, and
 * gives the static ways to obtain an instance. The inflate overloads without a
 * DataBindingComponent use DataBindingUtil's default one and delegate to the overload that takes
 * it. The bind overloads wrap an already inflated view of that layout instead. A subclass supplies
 * setModel and the binding logic.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavilia.view.activity.binding.PaymentActivityModel;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public abstract class DialogPaymentProceedBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imageViewPaymentProceed;
    @NonNull
    public final LinearLayout layoutPaymentProceed;
    @NonNull
    public final DilatingDotsProgressBar progressProceed;
    @NonNull
    public final TextView textViewPaymentProceed;
    // variables
    @Bindable
    protected PaymentActivityModel mModel;

    /**
     * The local field count is passed up for the subclass's observable tracking. The four views
     * come from the caller's view lookup and are fixed for this binding's lifetime.
     */
    protected DialogPaymentProceedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewPaymentProceed
        , LinearLayout layoutPaymentProceed
        , DilatingDotsProgressBar progressProceed
        , TextView textViewPaymentProceed
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewPaymentProceed = imageViewPaymentProceed;
        this.layoutPaymentProceed = layoutPaymentProceed;
        this.progressProceed = progressProceed;
        this.textViewPaymentProceed = textViewPaymentProceed;
    }
    /**
     * Subclasses decide whether setting the model marks anything dirty; getModel just returns the
     * stored reference.
     */
    public abstract void setModel(@Nullable PaymentActivityModel Model);
    @Nullable
    public PaymentActivityModel getModel() {
        return mModel;
    }
    @NonNull
    public static DialogPaymentProceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPaymentProceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates dialog_payment_proceed under root; attachToRoot decides whether the new view is
        // added to root.
        return DataBindingUtil.<com.quavilia.databinding.DialogPaymentProceedBinding>inflate(inflater, com.quavilia.R.layout.dialog_payment_proceed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPaymentProceedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPaymentProceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment: the caller must add the returned root view to a hierarchy
        // itself.
        return DataBindingUtil.<com.quavilia.databinding.DialogPaymentProceedBinding>inflate(inflater, com.quavilia.R.layout.dialog_payment_proceed, null, false, bindingComponent);
    }
    public static DialogPaymentProceedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPaymentProceedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the view was inflated from dialog_payment_proceed.
        return (DialogPaymentProceedBinding)bind(bindingComponent, view, com.quavilia.R.layout.dialog_payment_proceed);
    }
}
