/*
 * Dagger factory that hands out the PaymentActivity stored in PaymentActivityModule, asking the
 * module's providePaymentActivity on each get() call.
 */
package com.quavilia.di.module.activity;

import com.quavilia.view.activity.PaymentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentActivityModule_ProvidePaymentActivityFactory
    implements Factory<PaymentActivity> {
  private final PaymentActivityModule module;

  public PaymentActivityModule_ProvidePaymentActivityFactory(PaymentActivityModule module) {
    this.module = module;
  }

  @Override
  public PaymentActivity get() {
    // checkNotNull turns a null activity into a NullPointerException with the message below, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNull(
        module.providePaymentActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentActivity> create(PaymentActivityModule module) {
    return new PaymentActivityModule_ProvidePaymentActivityFactory(module);
  }
}
