/*
 * Dagger module for one PaymentDetailsActivity: it keeps the activity passed in and provides both
 * that activity and a PaymentDetailsActivityPresenter built on it under ActivityScope.
 */
package com.quavilia.di.module.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.PaymentDetailsActivityPresenter;
import com.quavilia.view.activity.PaymentDetailsActivity;
import com.quavilia.view.activity.binding.PaymentDetailsActivityModel;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class PaymentDetailsActivityModule {
    PaymentDetailsActivity paymentDetailsActivity;

    public PaymentDetailsActivityModule(PaymentDetailsActivity paymentDetailsActivity) {
        this.paymentDetailsActivity = paymentDetailsActivity;
    }

    @Provides
    @ActivityScope
    PaymentDetailsActivity providePaymentDetailsActivity() {
        return paymentDetailsActivity;
    }

    @Provides
    @ActivityScope
    PaymentDetailsActivityPresenter providePaymentDetailsActivityPresenter(DatabaseManager databaseManager) {
        // This presenter takes no HtmlManager; it gets the activity, a new
        // PaymentDetailsActivityModel, the injected DatabaseManager and the calling thread's
        // default Realm instance.
        return new PaymentDetailsActivityPresenter(paymentDetailsActivity, new PaymentDetailsActivityModel(), databaseManager, Realm.getDefaultInstance());
    }
}
