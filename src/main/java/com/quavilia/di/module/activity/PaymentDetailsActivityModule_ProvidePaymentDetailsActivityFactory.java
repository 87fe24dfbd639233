/*
 * Dagger factory that returns the PaymentDetailsActivity kept by PaymentDetailsActivityModule,
 * delegating to providePaymentDetailsActivity each time get() runs.
 */
package com.quavilia.di.module.activity;

import com.quavilia.view.activity.PaymentDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentDetailsActivityModule_ProvidePaymentDetailsActivityFactory
    implements Factory<PaymentDetailsActivity> {
  private final PaymentDetailsActivityModule module;

  public PaymentDetailsActivityModule_ProvidePaymentDetailsActivityFactory(
      PaymentDetailsActivityModule module) {
    this.module = module;
  }

  @Override
  public PaymentDetailsActivity get() {
    // The module simply returns its field, so the only failure here is a module constructed with a
    // null activity, which checkNotNull reports as a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePaymentDetailsActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentDetailsActivity> create(PaymentDetailsActivityModule module) {
    return new PaymentDetailsActivityModule_ProvidePaymentDetailsActivityFactory(module);
  }
}
