/*
 * Dagger factory for PaymentDetailsActivityPresenter: get() takes one DatabaseManager from its
 * provider and passes it to providePaymentDetailsActivityPresenter on the stored module. No result
 * is cached here, so each get() yields whatever the module builds on that call.
 */
package com.quavilia.di.module.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.presenter.activity.PaymentDetailsActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDetailsActivityModule_ProvidePaymentDetailsActivityPresenterFactory
    implements Factory<PaymentDetailsActivityPresenter> {
  private final PaymentDetailsActivityModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public PaymentDetailsActivityModule_ProvidePaymentDetailsActivityPresenterFactory(
      PaymentDetailsActivityModule module, Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public PaymentDetailsActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.providePaymentDetailsActivityPresenter(databaseManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory from the module and provider without touching either; the provider is first
   * asked for a DatabaseManager only when get() runs.
   */
  public static Factory<PaymentDetailsActivityPresenter> create(
      PaymentDetailsActivityModule module, Provider<DatabaseManager> databaseManagerProvider) {
    return new PaymentDetailsActivityModule_ProvidePaymentDetailsActivityPresenterFactory(
        module, databaseManagerProvider);
  }
}
