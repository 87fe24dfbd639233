/*
 * Builds AdImageFragmentPresenter instances through the module. On every get() it pulls a
 * DatabaseManager and an HtmlManager from their Providers. The constructor and create() only store
 * the module and the two providers, and no work happens until get() is called.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.AdImageFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdImageFragmentModule_ProvideAdImageFragmentPresenterFactory implements Factory<AdImageFragmentPresenter> {
  private final AdImageFragmentModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<HtmlManager> htmlManagerProvider;

  public AdImageFragmentModule_ProvideAdImageFragmentPresenterFactory(AdImageFragmentModule module, Provider<DatabaseManager> databaseManagerProvider, Provider<HtmlManager> htmlManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.htmlManagerProvider = htmlManagerProvider;
  }

  @Override
  public AdImageFragmentPresenter get() {
    // Providers are read in argument order, the database manager first. Each get() calls the
    // module afresh, so the module builds a new presenter, opens another default Realm and
    // overwrites its stored presenter field. The adapters read that field. A null result is
    // rejected by checkNotNull.
    return Preconditions.checkNotNull(module.provideAdImageFragmentPresenter(databaseManagerProvider.get(), htmlManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdImageFragmentPresenter> create(AdImageFragmentModule module, Provider<DatabaseManager> databaseManagerProvider, Provider<HtmlManager> htmlManagerProvider) {
    return new AdImageFragmentModule_ProvideAdImageFragmentPresenterFactory(module, databaseManagerProvider, htmlManagerProvider);
  }
}
