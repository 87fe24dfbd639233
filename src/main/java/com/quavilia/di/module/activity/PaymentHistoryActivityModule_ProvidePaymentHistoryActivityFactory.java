/*
 * Holds only a reference to the module, so the activity it yields is whatever the module was
 * constructed with, read again on every get() call.
 */
package com.quavilia.di.module.activity;

import com.quavilia.view.activity.PaymentHistoryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the PaymentHistoryActivity held by the module, through its providePaymentHistoryActivity
 * method.
 */
public final class PaymentHistoryActivityModule_ProvidePaymentHistoryActivityFactory
    implements Factory<PaymentHistoryActivity> {
  private final PaymentHistoryActivityModule module;

  public PaymentHistoryActivityModule_ProvidePaymentHistoryActivityFactory(
      PaymentHistoryActivityModule module) {
    this.module = module;
  }

  @Override
  public PaymentHistoryActivity get() {
    // A null from the module, which happens only when it was given a null activity, becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePaymentHistoryActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentHistoryActivity> create(
      PaymentHistoryActivityModule module) {
    return new PaymentHistoryActivityModule_ProvidePaymentHistoryActivityFactory(module);
  }
}
