/*
 * Factory that builds a BaseMenuActivityPresenter on each get() by resolving three dependencies
 * from their providers and passing them to the module's provider method. It holds the providers,
 * not their values, so each dependency is looked up afresh every time a presenter is requested.
 */
package com.quavilia.di.module.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory implements Factory<BaseMenuActivityPresenter> {
  private final BaseMenuActivityModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<HtmlManager> htmlManagerProvider;

  /**
   * The constructor only stores references; no provider is called until get().
   */
  public BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory(BaseMenuActivityModule module, Provider<DatabaseManager> databaseManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<HtmlManager> htmlManagerProvider) {  
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.htmlManagerProvider = htmlManagerProvider;
  }

  @Override
  public BaseMenuActivityPresenter get() {  
    // Arguments are evaluated left to right, DatabaseManager, then SharedPreferences, then
    // HtmlManager, matching the module method's parameter order; an exception from an earlier
    // provider skips the later ones and the module call.
    return Preconditions.checkNotNull(
        module.provideBaseMenuActivityPresenter(databaseManagerProvider.get(), sharedPreferencesProvider.get(), htmlManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseMenuActivityPresenter> create(BaseMenuActivityModule module, Provider<DatabaseManager> databaseManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<HtmlManager> htmlManagerProvider) {  
    return new BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory(module, databaseManagerProvider, sharedPreferencesProvider, htmlManagerProvider);
  }
}
