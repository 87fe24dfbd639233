/*
 * Dagger factory for PaymentActivityPresenter that resolves a DatabaseManager and an HtmlManager
 * from its two providers and passes them to the module's providePaymentActivityPresenter. It keeps
 * no state besides the module and providers, so every get() call resolves both providers again and
 * makes the module build another presenter.
 */
package com.quavilia.di.module.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.PaymentActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentActivityModule_ProvidePaymentActivityPresenterFactory
    implements Factory<PaymentActivityPresenter> {
  private final PaymentActivityModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<HtmlManager> htmlManagerProvider;

  public PaymentActivityModule_ProvidePaymentActivityPresenterFactory(
      PaymentActivityModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<HtmlManager> htmlManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.htmlManagerProvider = htmlManagerProvider;
  }

  @Override
  public PaymentActivityPresenter get() {
    // The database provider is asked before the HTML provider because Java evaluates the arguments
    // left to right, which matches the module method's parameter order; a null presenter ends in a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePaymentActivityPresenter(
            databaseManagerProvider.get(), htmlManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentActivityPresenter> create(
      PaymentActivityModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<HtmlManager> htmlManagerProvider) {
    return new PaymentActivityModule_ProvidePaymentActivityPresenterFactory(
        module, databaseManagerProvider, htmlManagerProvider);
  }
}
