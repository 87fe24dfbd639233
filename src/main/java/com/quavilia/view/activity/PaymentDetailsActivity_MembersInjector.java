/*
 * Sets a PaymentDetailsActivity's two presenter fields from Providers, as a Dagger
 * MembersInjector. The constructor and create only capture the providers, and nothing is fetched
 * until injectMembers or the static helper runs. Every such call fetches a value from the
 * providers again and stores whatever they return.
 */
package com.quavilia.view.activity;

import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.PaymentDetailsActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentDetailsActivity_MembersInjector implements MembersInjector<PaymentDetailsActivity> {
    private final Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider;
    private final Provider<PaymentDetailsActivityPresenter> paymentDetailsActivityPresenterProvider;
    
    public PaymentDetailsActivity_MembersInjector(Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider, Provider<PaymentDetailsActivityPresenter> paymentDetailsActivityPresenterProvider)
{
        this.baseMenuActivityPresenterProvider = baseMenuActivityPresenterProvider;
        this.paymentDetailsActivityPresenterProvider = paymentDetailsActivityPresenterProvider;
    }
    
    /**
     * Same as the constructor, but exposes the injector through its interface type.
     */
    public static MembersInjector<PaymentDetailsActivity> create(Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider, Provider<PaymentDetailsActivityPresenter> paymentDetailsActivityPresenterProvider)
{
        return new PaymentDetailsActivity_MembersInjector(baseMenuActivityPresenterProvider, paymentDetailsActivityPresenterProvider);
    }
    
    @Override
    public void injectMembers(PaymentDetailsActivity instance) {
        // Null fails fast with this message before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    // The base presenter is set first, then the details presenter; both fields must be reachable
    // from this package.
    instance.baseMenuActivityPresenter = baseMenuActivityPresenterProvider.get();
instance.paymentDetailsActivityPresenter = paymentDetailsActivityPresenterProvider.get();
    }
    
    /**
     * Static helper for the details presenter alone; a null instance throws from the field write.
     */
    public static void injectPaymentDetailsActivityPresenter(PaymentDetailsActivity instance, Provider<PaymentDetailsActivityPresenter> paymentDetailsActivityPresenterProvider)
{
        instance.paymentDetailsActivityPresenter = paymentDetailsActivityPresenterProvider.get();
    }
    
}
