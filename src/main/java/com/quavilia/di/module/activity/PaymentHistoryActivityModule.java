/*
 * Dagger module for one PaymentHistoryActivity that supplies the activity, its
 * PaymentHistoryActivityPresenter and a PaymentHistoryRecyclerViewAdapter. The presenter method
 * stores the presenter it builds in a field, and the adapter method reads that field, so the two
 * share state through the module instance.
 */
package com.quavilia.di.module.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.PaymentHistoryActivityPresenter;
import com.quavilia.view.activity.PaymentHistoryActivity;
import com.quavilia.view.activity.binding.PaymentHistoryActivityModel;
import com.quavilia.view.adapter.PaymentHistoryRecyclerViewAdapter;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class PaymentHistoryActivityModule {
    PaymentHistoryActivity paymentHistoryActivity;
    /**
     * Null until providePaymentHistoryActivityPresenter runs, and replaced on each later call of
     * that method.
     */
    PaymentHistoryActivityPresenter paymentHistoryActivityPresenter;

    public PaymentHistoryActivityModule(PaymentHistoryActivity paymentHistoryActivity) {
        this.paymentHistoryActivity = paymentHistoryActivity;
    }

    @Provides
    @ActivityScope
    PaymentHistoryActivity providePaymentHistoryActivity() {
        return paymentHistoryActivity;
    }

    @Provides
    @ActivityScope
    PaymentHistoryActivityPresenter providePaymentHistoryActivityPresenter(DatabaseManager databaseManager, HtmlManager htmlManager) {
        paymentHistoryActivityPresenter = new PaymentHistoryActivityPresenter(paymentHistoryActivity, new PaymentHistoryActivityModel(), databaseManager, htmlManager, Realm.getDefaultInstance());
        return paymentHistoryActivityPresenter;
    }

    @Provides
    @ActivityScope
    PaymentHistoryRecyclerViewAdapter providePaymentHistoryRecyclerViewAdapter() {
        // Reaches the presenter only through the field, so the presenter must be provided before
        // the adapter or the adapter receives null.
        return new PaymentHistoryRecyclerViewAdapter(paymentHistoryActivity, paymentHistoryActivityPresenter);
    }
}
