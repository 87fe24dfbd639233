/*
 * Injects three fields of a PaymentHistoryActivity, the two presenters and the list adapter, from
 * Providers captured at construction, as a Dagger MembersInjector. injectMembers fills all three
 * on each call in a fixed order. Two static helpers each set one field alone from a given
 * provider. The activity reads all three in onCreate right after injection, so each must be filled
 * before the rest of onCreate runs.
 */
package com.quavilia.view.activity;

import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.PaymentHistoryActivityPresenter;
import com.quavilia.view.adapter.PaymentHistoryRecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHistoryActivity_MembersInjector
        implements MembersInjector<PaymentHistoryActivity> {
    private final Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider;
    private final Provider<PaymentHistoryActivityPresenter> paymentHistoryActivityPresenterProvider;
    /**
     * Supplies the adapter that onCreate attaches to the RecyclerView.
     */
    private final Provider<PaymentHistoryRecyclerViewAdapter>
            paymentHistoryRecyclerViewAdapterProvider;
    
    public PaymentHistoryActivity_MembersInjector(Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider, Provider<PaymentHistoryActivityPresenter> paymentHistoryActivityPresenterProvider, Provider<PaymentHistoryRecyclerViewAdapter> paymentHistoryRecyclerViewAdapterProvider)
{
        this.baseMenuActivityPresenterProvider = baseMenuActivityPresenterProvider;
        this.paymentHistoryActivityPresenterProvider = paymentHistoryActivityPresenterProvider;
        this.paymentHistoryRecyclerViewAdapterProvider =
                paymentHistoryRecyclerViewAdapterProvider;
    }
    
    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<PaymentHistoryActivity> create(Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider, Provider<PaymentHistoryActivityPresenter> paymentHistoryActivityPresenterProvider, Provider<PaymentHistoryRecyclerViewAdapter> paymentHistoryRecyclerViewAdapterProvider)
{
        return new PaymentHistoryActivity_MembersInjector(baseMenuActivityPresenterProvider, paymentHistoryActivityPresenterProvider, paymentHistoryRecyclerViewAdapterProvider);
    }
    
    @Override
    public void injectMembers(PaymentHistoryActivity instance) {
        // Null is refused before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    // The order is base presenter, history presenter, then adapter. The base field comes from
    // BaseMenuActivity, since the activity does not declare it.
    instance.baseMenuActivityPresenter = baseMenuActivityPresenterProvider.get();
instance.paymentHistoryActivityPresenter = paymentHistoryActivityPresenterProvider.get();
// Whatever the provider returns here is the adapter that getPaymentHistoryRecyclerViewAdapter
// later hands out.
instance.paymentHistoryRecyclerViewAdapter = paymentHistoryRecyclerViewAdapterProvider.get();
    }
    
    /**
     * Sets only the history presenter; a null instance throws from the field write.
     */
    public static void injectPaymentHistoryActivityPresenter(PaymentHistoryActivity instance, Provider<PaymentHistoryActivityPresenter> paymentHistoryActivityPresenterProvider)
{
        instance.paymentHistoryActivityPresenter = paymentHistoryActivityPresenterProvider.get();
    }
    
    /**
     * Sets only the adapter and touches neither presenter; a null instance throws from the field
     * write.
     */
    public static void injectPaymentHistoryRecyclerViewAdapter(PaymentHistoryActivity instance, Provider<PaymentHistoryRecyclerViewAdapter> paymentHistoryRecyclerViewAdapterProvider)
{
        instance.paymentHistoryRecyclerViewAdapter = paymentHistoryRecyclerViewAdapterProvider.get();
    }
    
}
