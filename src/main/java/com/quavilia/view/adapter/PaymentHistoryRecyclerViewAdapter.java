/*
 * Lists payment history entries in a RecyclerView, one activity_payment_history_item row per
 * PaymentHistoryItemModel, inflated through data binding. The adapter keeps its own list, which
 * updatePaymentHistoryItemModels replaces in full before redrawing every row. Each bound row
 * receives its model and the PaymentHistoryActivityPresenter as its click handler, so row clicks
 * are handled by the presenter rather than here.
 */
package com.quavilia.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavilia.R;
import com.quavilia.databinding.ActivityPaymentHistoryItemBinding;
import com.quavilia.presenter.activity.PaymentHistoryActivityPresenter;
import com.quavilia.view.activity.PaymentHistoryActivity;
import com.quavilia.view.adapter.binding.PaymentHistoryItemModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentHistoryRecyclerViewAdapter extends RecyclerView.Adapter {

    private PaymentHistoryActivity paymentHistoryActivity;
    private PaymentHistoryActivityPresenter paymentHistoryActivityPresenter;
    /**
     * Empty until the first update, so the list shows no rows before data arrives.
     */
    private List<PaymentHistoryItemModel> paymentHistoryItemModels = new ArrayList<>();

    public PaymentHistoryRecyclerViewAdapter(PaymentHistoryActivity paymentHistoryActivity, PaymentHistoryActivityPresenter paymentHistoryActivityPresenter) {
        this.paymentHistoryActivity = paymentHistoryActivity;
        this.paymentHistoryActivityPresenter = paymentHistoryActivityPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the list itself.
        ActivityPaymentHistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.activity_payment_history_item,parent,false);
        return new PaymentHistoryViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder returns only PaymentHistoryViewHolder.
        PaymentHistoryViewHolder paymentHistoryViewHolder = (PaymentHistoryViewHolder) holder;
        paymentHistoryViewHolder.activityPaymentHistoryItemBinding.setModel(paymentHistoryItemModels.get(position));
        paymentHistoryViewHolder.activityPaymentHistoryItemBinding.setClick(paymentHistoryActivityPresenter);
    }

    @Override
    public int getItemCount() {
        return paymentHistoryItemModels.size();
    }

    public void updatePaymentHistoryItemModels(List<PaymentHistoryItemModel> paymentHistoryItemModels)
    {
        // Clearing and then adding keeps the same list object; passing an empty list removes every
        // row.
        this.paymentHistoryItemModels.clear();
        this.paymentHistoryItemModels.addAll(paymentHistoryItemModels);
        notifyDataSetChanged();
    }

    public class PaymentHistoryViewHolder extends RecyclerView.ViewHolder{

        /**
         * Kept on the holder so each rebind sets the variables without inflating again.
         */
        ActivityPaymentHistoryItemBinding activityPaymentHistoryItemBinding;

        public PaymentHistoryViewHolder(View itemView) {
            super(itemView);
            activityPaymentHistoryItemBinding = DataBindingUtil.bind(itemView);
        }
    }
}
