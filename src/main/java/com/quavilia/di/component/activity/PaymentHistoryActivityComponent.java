/*
 * Declares the payment history component, which DaggerPaymentHistoryActivityComponent implements.
 * It requires both modules and AppComponent. Within one component, the presenters and the list
 * adapter are each created once and shared.
 */
package com.quavilia.di.component.activity;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.module.activity.PaymentHistoryActivityModule;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.PaymentHistoryActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;
import com.quavilia.view.activity.PaymentHistoryActivity;
import com.quavilia.view.adapter.PaymentHistoryRecyclerViewAdapter;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class},
    modules = {PaymentHistoryActivityModule.class, BaseMenuActivityModule.class}
)
@ActivityScope
public interface PaymentHistoryActivityComponent {
    PaymentHistoryActivityPresenter paymentHistoryActivityPresenter();

    // Returns the same adapter instance that inject gives the PaymentHistoryActivity.
    PaymentHistoryRecyclerViewAdapter paymentHistoryRecyclerViewAdapter();

    BaseMenuActivityPresenter baseMenuActivityPresenter();

    void inject(PaymentHistoryActivity activity);

    void inject(BaseMenuActivity activity);
}
