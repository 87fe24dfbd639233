/*
 * Injects a PaymentActivity's presenter fields from two Providers captured at construction, as a
 * Dagger MembersInjector. injectMembers fills both fields on each call and asks each provider
 * anew. injectPaymentActivityPresenter replaces only the payment presenter.
 */
package com.quavilia.view.activity;

import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.PaymentActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
    private final Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider;
    /**
     * Supplies paymentActivityPresenter, which onCreate reads right after injection.
     */
    private final Provider<PaymentActivityPresenter> paymentActivityPresenterProvider;
    
    public PaymentActivity_MembersInjector(Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider, Provider<PaymentActivityPresenter> paymentActivityPresenterProvider)
{
        this.baseMenuActivityPresenterProvider = baseMenuActivityPresenterProvider;
        this.paymentActivityPresenterProvider = paymentActivityPresenterProvider;
    }
    
    public static MembersInjector<PaymentActivity> create(Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider, Provider<PaymentActivityPresenter> paymentActivityPresenterProvider)
{
        return new PaymentActivity_MembersInjector(baseMenuActivityPresenterProvider, paymentActivityPresenterProvider);
    }
    
    @Override
    public void injectMembers(PaymentActivity instance) {
        // Null is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    // This field is inherited from BaseMenuActivity, since PaymentActivity does not declare it.
    instance.baseMenuActivityPresenter = baseMenuActivityPresenterProvider.get();
instance.paymentActivityPresenter = paymentActivityPresenterProvider.get();
    }
    
    /**
     * Has no null guard and leaves the base presenter as it is.
     */
    public static void injectPaymentActivityPresenter(PaymentActivity instance, Provider<PaymentActivityPresenter> paymentActivityPresenterProvider)
{
        instance.paymentActivityPresenter = paymentActivityPresenterProvider.get();
    }
    
}
