/*
 * Builds the NavigationMainActivityPresenter for Dagger by taking an HtmlManager, a
 * DatabaseManager and SharedPreferences from their providers and handing them to the module's
 * provideNavigationMainActivityPresenter method. Every get() asks each provider again and calls
 * the module method again, so any reuse of the result depends on how the providers and the calling
 * component are set up.
 */
package com.quavilia.di.module.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.NavigationMainActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationMainActivityModule_ProvideNavigationMainActivityPresenterFactory
    implements Factory<NavigationMainActivityPresenter> {
  private final NavigationMainActivityModule module;

  private final Provider<HtmlManager> htmlManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NavigationMainActivityModule_ProvideNavigationMainActivityPresenterFactory(
      NavigationMainActivityModule module,
      Provider<HtmlManager> htmlManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.htmlManagerProvider = htmlManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NavigationMainActivityPresenter get() {
    // Java evaluates the arguments left to right, so the HTML, database and preferences providers
    // are asked in that order; a null return from the module method makes checkNotNull throw a
    // NullPointerException with the message below instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideNavigationMainActivityPresenter(
            htmlManagerProvider.get(), databaseManagerProvider.get(), sharedPreferencesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationMainActivityPresenter> create(
      NavigationMainActivityModule module,
      Provider<HtmlManager> htmlManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NavigationMainActivityModule_ProvideNavigationMainActivityPresenterFactory(
        module, htmlManagerProvider, databaseManagerProvider, sharedPreferencesProvider);
  }
}
