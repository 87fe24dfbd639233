/*
 * Dagger factory for PaymentHistoryActivityPresenter that takes a DatabaseManager and an
 * HtmlManager from its providers and calls the module's providePaymentHistoryActivityPresenter.
 * That module call also records the new presenter in the module, so each get() here changes which
 * presenter the module's adapter method will pass on next.
 */
package com.quavilia.di.module.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.PaymentHistoryActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentHistoryActivityModule_ProvidePaymentHistoryActivityPresenterFactory
    implements Factory<PaymentHistoryActivityPresenter> {
  private final PaymentHistoryActivityModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<HtmlManager> htmlManagerProvider;

  public PaymentHistoryActivityModule_ProvidePaymentHistoryActivityPresenterFactory(
      PaymentHistoryActivityModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<HtmlManager> htmlManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.htmlManagerProvider = htmlManagerProvider;
  }

  @Override
  public PaymentHistoryActivityPresenter get() {
    // The database provider is resolved before the HTML provider, following left-to-right argument
    // evaluation and the module method's parameter order; a null presenter ends in a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePaymentHistoryActivityPresenter(
            databaseManagerProvider.get(), htmlManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentHistoryActivityPresenter> create(
      PaymentHistoryActivityModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<HtmlManager> htmlManagerProvider) {
    return new PaymentHistoryActivityModule_ProvidePaymentHistoryActivityPresenterFactory(
        module, databaseManagerProvider, htmlManagerProvider);
  }
}
