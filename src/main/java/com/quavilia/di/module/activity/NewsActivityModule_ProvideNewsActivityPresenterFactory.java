/*
 * Dagger factory for NewsActivityPresenter: each get() takes a DatabaseManager from its provider
 * and passes it to the module's provideNewsActivityPresenter, which builds a new presenter and
 * gets a default Realm instance on every call.
 */
package com.quavilia.di.module.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.presenter.activity.NewsActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsActivityModule_ProvideNewsActivityPresenterFactory
    implements Factory<NewsActivityPresenter> {
  private final NewsActivityModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public NewsActivityModule_ProvideNewsActivityPresenterFactory(
      NewsActivityModule module, Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public NewsActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideNewsActivityPresenter(databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the module and provider, so
   * nothing is created until get() is called.
   */
  public static Factory<NewsActivityPresenter> create(
      NewsActivityModule module, Provider<DatabaseManager> databaseManagerProvider) {
    return new NewsActivityModule_ProvideNewsActivityPresenterFactory(
        module, databaseManagerProvider);
  }
}
