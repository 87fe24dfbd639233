/*
 * Declares the payment details component, which DaggerPaymentDetailsActivityComponent implements.
 * That class memoises each presenter, so one component instance returns the same payment details
 * and base menu presenters from these accessors and from injection.
 */
package com.quavilia.di.component.activity;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.module.activity.PaymentDetailsActivityModule;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.PaymentDetailsActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;
import com.quavilia.view.activity.PaymentDetailsActivity;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class},
    modules = {PaymentDetailsActivityModule.class, BaseMenuActivityModule.class}
)
@ActivityScope
public interface PaymentDetailsActivityComponent {
    // Built from PaymentDetailsActivityModule and the database manager from AppComponent.
    PaymentDetailsActivityPresenter paymentDetailsActivityPresenter();

    BaseMenuActivityPresenter baseMenuActivityPresenter();

    void inject(PaymentDetailsActivity activity);

    // Only base-class members are filled.
    void inject(BaseMenuActivity activity);
}
