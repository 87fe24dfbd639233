/*
 * Dagger module for one PaymentActivity that supplies the activity it was constructed with and a
 * PaymentActivityPresenter wired to it, both marked ActivityScope.
 */
package com.quavilia.di.module.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.PaymentActivityPresenter;
import com.quavilia.view.activity.PaymentActivity;
import com.quavilia.view.activity.binding.PaymentActivityModel;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class PaymentActivityModule {
    PaymentActivity paymentActivity;

    public PaymentActivityModule(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }

    @Provides
    @ActivityScope
    PaymentActivity providePaymentActivity() {
        return paymentActivity;
    }

    @Provides
    @ActivityScope
    PaymentActivityPresenter providePaymentActivityPresenter(DatabaseManager databaseManager, HtmlManager htmlManager) {
        // The presenter's constructor takes its arguments in this order: the activity, a fresh
        // PaymentActivityModel, the injected DatabaseManager, the injected HtmlManager, then the
        // default Realm instance for the current thread.
        return new PaymentActivityPresenter(paymentActivity, new PaymentActivityModel(), databaseManager, htmlManager, Realm.getDefaultInstance());
    }
}
