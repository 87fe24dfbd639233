/*
 * Shows the payment history list. onCreate binds the layout and injects the presenter and a list
 * adapter from a per-activity component. It then attaches that adapter to the list's RecyclerView
 * and starts the presenter. A getter exposes the adapter so code holding the activity can reach
 * it.
 */
package com.quavilia.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.ActivityPaymentHistoryListBinding;
import com.quavilia.presenter.activity.PaymentHistoryActivityPresenter;
import com.quavilia.view.adapter.PaymentHistoryRecyclerViewAdapter;

import javax.inject.Inject;

public class PaymentHistoryActivity extends BaseMenuActivity {
    @Inject
    PaymentHistoryActivityPresenter paymentHistoryActivityPresenter;
    @Inject
    PaymentHistoryRecyclerViewAdapter paymentHistoryRecyclerViewAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.payment_history_activity_title);
        final ActivityPaymentHistoryListBinding binding = DataBindingUtil.setContentView(
                this, R.layout.activity_payment_history_list);
        GlobusApplication.get(this)
                .initPaymentHistoryActivityComponent(this)
                .inject(this);

        binding.setModel(paymentHistoryActivityPresenter.getPaymentHistoryActivityModel());
        binding.setPresenter(paymentHistoryActivityPresenter);

        // Looked up by id rather than through the binding. The view must exist in
        // activity_payment_history_list, or setLayoutManager throws a NullPointerException.
        RecyclerView recyclerView = findViewById(R.id.recyclerViewPaymentHistoryList);
        // A RecyclerView lays out nothing without a layout manager; this one stacks rows
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(paymentHistoryRecyclerViewAdapter);

        // Started only after the adapter is attached to the list.
        paymentHistoryActivityPresenter.create();
    }

    /**
     * Returns null if called before onCreate has run inject.
     */
    public PaymentHistoryRecyclerViewAdapter getPaymentHistoryRecyclerViewAdapter() {
        return paymentHistoryRecyclerViewAdapter;
    }

    @Override
    protected void onDestroy() {
        paymentHistoryActivityPresenter.destroy();
        GlobusApplication.get(this).releasePaymentHistoryActivityComponent();
        super.onDestroy();
    }
}
