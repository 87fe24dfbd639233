/*
 * Dagger factory that asks PaymentHistoryActivityModule for a new
 * PaymentHistoryRecyclerViewAdapter on each get(), with no providers of its own.
 */
package com.quavilia.di.module.activity;

import com.quavilia.view.adapter.PaymentHistoryRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentHistoryActivityModule_ProvidePaymentHistoryRecyclerViewAdapterFactory
    implements Factory<PaymentHistoryRecyclerViewAdapter> {
  private final PaymentHistoryActivityModule module;

  public PaymentHistoryActivityModule_ProvidePaymentHistoryRecyclerViewAdapterFactory(
      PaymentHistoryActivityModule module) {
    this.module = module;
  }

  @Override
  public PaymentHistoryRecyclerViewAdapter get() {
    // The adapter is built from the presenter the module last stored, so calling this before the
    // presenter factory's get() hands the adapter a null presenter.
    return Preconditions.checkNotNull(
        module.providePaymentHistoryRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentHistoryRecyclerViewAdapter> create(
      PaymentHistoryActivityModule module) {
    return new PaymentHistoryActivityModule_ProvidePaymentHistoryRecyclerViewAdapterFactory(module);
  }
}
