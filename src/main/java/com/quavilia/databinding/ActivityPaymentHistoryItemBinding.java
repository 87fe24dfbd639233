/*
 * Declares the binding for one payment history row: the row's logo image, four text views, and the
 * click handler and row model that the subclass applies to them. Each inflate overload ends in
 * DataBindingUtil.inflate with the activity_payment_history_item layout, and the default binding
 * component is filled in when none is passed. The bind overloads wrap a view that has already been
 * inflated from that layout. The setters are abstract so the subclass can mark what changed and
 * schedule a rebind, while the getters only read the protected fields.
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
import android.widget.TextView;

import com.quavilia.R;
import com.quavilia.view.adapter.binding.PaymentHistoryItemModel;
import com.quavilia.view.component.RecyclerViewItemClickHandler;

public abstract class ActivityPaymentHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewPaymentHistoryItemLogo;
    @NonNull
    public final TextView imageViewPaymentHistoryItemTextLogo;
    @NonNull
    public final TextView textViewPaymentHistoryItemAmount;
    @NonNull
    public final TextView textViewPaymentHistoryItemPaySystem;
    @NonNull
    public final TextView textViewPaymentHistoryItemResult;
    @Bindable
    protected RecyclerViewItemClickHandler mClick;
    @Bindable
    protected PaymentHistoryItemModel mModel;

    /**
     * The subclass resolves the view references from its mapped view array before calling this;
     * _localFieldCount is how many observable fields it may register, and the row binding passes
     * 0.
     */
    protected ActivityPaymentHistoryItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageViewPaymentHistoryItemLogo, TextView imageViewPaymentHistoryItemTextLogo, TextView textViewPaymentHistoryItemAmount, TextView textViewPaymentHistoryItemPaySystem, TextView textViewPaymentHistoryItemResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewPaymentHistoryItemLogo = imageViewPaymentHistoryItemLogo;
        this.imageViewPaymentHistoryItemTextLogo = imageViewPaymentHistoryItemTextLogo;
        this.textViewPaymentHistoryItemAmount = textViewPaymentHistoryItemAmount;
        this.textViewPaymentHistoryItemPaySystem = textViewPaymentHistoryItemPaySystem;
        this.textViewPaymentHistoryItemResult = textViewPaymentHistoryItemResult;
    }

    /**
     * Implementations record the change and request a rebind, so the new handler is stored even
     * before any rebind runs.
     */
    public abstract void setClick(@Nullable RecyclerViewItemClickHandler click);

    @Nullable
    public RecyclerViewItemClickHandler getClick() {
        return mClick;
    }

    public abstract void setModel(@Nullable PaymentHistoryItemModel model);

    @Nullable
    public PaymentHistoryItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPaymentHistoryItemBinding>inflate(inflater, R.layout.activity_payment_history_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the layout's root parameters are not
        // resolved against any container.
        return DataBindingUtil.<ActivityPaymentHistoryItemBinding>inflate(inflater, R.layout.activity_payment_history_item, null, false, bindingComponent);
    }

    public static ActivityPaymentHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPaymentHistoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view is the root of an activity_payment_history_item layout, since bind
        // is given that layout id.
        return (ActivityPaymentHistoryItemBinding) bind(bindingComponent, view, R.layout.activity_payment_history_item);
    }
}
