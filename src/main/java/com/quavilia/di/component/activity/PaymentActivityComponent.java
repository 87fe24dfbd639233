/*
 * Declares the payment screen component. It pairs PaymentActivityModule with
 * BaseMenuActivityModule, depends on AppComponent, and exposes both presenters.
 */
package com.quavilia.di.component.activity;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.module.activity.PaymentActivityModule;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.PaymentActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;
import com.quavilia.view.activity.PaymentActivity;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class},
    modules = {PaymentActivityModule.class, BaseMenuActivityModule.class}
)
@ActivityScope
public interface PaymentActivityComponent {
    PaymentActivityPresenter paymentActivityPresenter();

    BaseMenuActivityPresenter baseMenuActivityPresenter();

    void inject(PaymentActivity activity);

    // Fills only the BaseMenuActivity members; a PaymentActivity needs the other overload.
    void inject(BaseMenuActivity activity);
}
