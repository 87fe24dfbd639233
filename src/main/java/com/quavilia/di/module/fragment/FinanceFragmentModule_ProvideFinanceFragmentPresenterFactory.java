/*
 * Produces FinanceFragmentPresenter instances through the module, drawing SharedPreferences, a
 * DatabaseManager and an HtmlManager from three Providers. The constructor and create() just store
 * the module and the providers. Values are fetched only when get() runs, so each provider is
 * consulted once per get().
 */
package com.quavilia.di.module.fragment;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.FinanceFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinanceFragmentModule_ProvideFinanceFragmentPresenterFactory implements Factory<FinanceFragmentPresenter> {
  private final FinanceFragmentModule module;

  /**
   * Read on every get(). The argument order of the module method (preferences, database manager,
   * HTML manager) must match the order these providers are passed to it.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<HtmlManager> htmlManagerProvider;

  public FinanceFragmentModule_ProvideFinanceFragmentPresenterFactory(FinanceFragmentModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<HtmlManager> htmlManagerProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.htmlManagerProvider = htmlManagerProvider;
  }

  @Override
  public FinanceFragmentPresenter get() {
    // All three providers are queried before the module runs. Each call then builds a new
    // presenter with a new view model and another default Realm. If the module returned null,
    // checkNotNull would throw with the shown message.
    return Preconditions.checkNotNull(module.provideFinanceFragmentPresenter(sharedPreferencesProvider.get(), databaseManagerProvider.get(), htmlManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinanceFragmentPresenter> create(FinanceFragmentModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<HtmlManager> htmlManagerProvider) {
    return new FinanceFragmentModule_ProvideFinanceFragmentPresenterFactory(module, sharedPreferencesProvider, databaseManagerProvider, htmlManagerProvider);
  }
}
