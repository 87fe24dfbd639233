/*
 * Declares the binding for the payment history list screen: the root LinearLayout, a RecyclerView,
 * two text views, and the screen model and presenter fields that the subclass binds. Each inflate
 * overload passes activity_payment_history_list to DataBindingUtil.inflate and uses the default
 * binding component when none is given. The bind overloads wrap a view that has already been
 * inflated from that layout. The setters stay abstract so the subclass can record which input
 * changed before scheduling a rebind, while the getters just return the fields.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavilia.R;
import com.quavilia.presenter.activity.PaymentHistoryActivityPresenter;
import com.quavilia.view.activity.binding.PaymentHistoryActivityModel;

public abstract class ActivityPaymentHistoryListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activityPaymentHistory;
    @NonNull
    public final RecyclerView recyclerViewPaymentHistoryList;
    @NonNull
    public final TextView textViewPaymentHistoryEmpty;
    @NonNull
    public final TextView textViewPaymentHistoryInvite;
    @Bindable
    protected PaymentHistoryActivityModel mModel;
    @Bindable
    protected PaymentHistoryActivityPresenter mPresenter;

    /**
     * The subclass passes a local field count of 1, the one slot it uses to observe the model's
     * list-empty flag.
     */
    protected ActivityPaymentHistoryListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout activityPaymentHistory, RecyclerView recyclerViewPaymentHistoryList, TextView textViewPaymentHistoryEmpty, TextView textViewPaymentHistoryInvite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityPaymentHistory = activityPaymentHistory;
        this.recyclerViewPaymentHistoryList = recyclerViewPaymentHistoryList;
        this.textViewPaymentHistoryEmpty = textViewPaymentHistoryEmpty;
        this.textViewPaymentHistoryInvite = textViewPaymentHistoryInvite;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setModel(@Nullable PaymentHistoryActivityModel model);

    @Nullable
    public PaymentHistoryActivityModel getModel() {
        return mModel;
    }

    public abstract void setPresenter(@Nullable PaymentHistoryActivityPresenter presenter);

    @Nullable
    public PaymentHistoryActivityPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityPaymentHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the screen is added to root or only takes its layout
        // parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPaymentHistoryListBinding>inflate(inflater, R.layout.activity_payment_history_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPaymentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent to supply layout parameters.
        return DataBindingUtil.<ActivityPaymentHistoryListBinding>inflate(inflater, R.layout.activity_payment_history_list, null, false, bindingComponent);
    }

    public static ActivityPaymentHistoryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPaymentHistoryListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on view being the root of an activity_payment_history_list layout,
        // matching the layout id passed to bind.
        return (ActivityPaymentHistoryListBinding) bind(bindingComponent, view, R.layout.activity_payment_history_list);
    }
}
