/*
 * Produces AdWebFragmentPresenter instances by feeding the module a DatabaseManager and an
 * HtmlManager taken from their Providers. Construction and create() only capture references, and
 * all work happens in get().
 */
package com.quavilia.di.module.fragment;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.AdWebFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdWebFragmentModule_ProvideAdWebFragmentPresenterFactory implements Factory<AdWebFragmentPresenter> {
  private final AdWebFragmentModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<HtmlManager> htmlManagerProvider;

  public AdWebFragmentModule_ProvideAdWebFragmentPresenterFactory(AdWebFragmentModule module, Provider<DatabaseManager> databaseManagerProvider, Provider<HtmlManager> htmlManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.htmlManagerProvider = htmlManagerProvider;
  }

  @Override
  public AdWebFragmentPresenter get() {
    // Each get() asks both providers for a value, database manager first, and calls the module
    // again. So every call yields a new presenter with its own freshly opened default Realm, and
    // nothing is cached at this level. A null from the module makes checkNotNull throw.
    return Preconditions.checkNotNull(module.provideAdWebFragmentPresenter(databaseManagerProvider.get(), htmlManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdWebFragmentPresenter> create(AdWebFragmentModule module, Provider<DatabaseManager> databaseManagerProvider, Provider<HtmlManager> htmlManagerProvider) {
    return new AdWebFragmentModule_ProvideAdWebFragmentPresenterFactory(module, databaseManagerProvider, htmlManagerProvider);
  }
}
