/*
 * Factory that resolves a DatabaseManager from its provider on every get() and hands it to
 * AdShowActivityModule.provideAdShowActivityPresenter(), producing a new presenter with its own
 * model and Realm each time.
 */
package com.quavilia.di.module.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.presenter.activity.AdShowActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdShowActivityModule_ProvideAdShowActivityPresenterFactory implements Factory<AdShowActivityPresenter> {
  private final AdShowActivityModule module;

  /**
   * Stored as a Provider so the lookup waits until get(); whether presenters share one
   * DatabaseManager depends on whether that provider caches.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  public AdShowActivityModule_ProvideAdShowActivityPresenterFactory(AdShowActivityModule module, Provider<DatabaseManager> databaseManagerProvider) {  
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AdShowActivityPresenter get() {  
    // The provider is queried before the module method runs, so a failure to resolve
    // DatabaseManager stops construction before any Realm is opened.
    return Preconditions.checkNotNull(
        module.provideAdShowActivityPresenter(databaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdShowActivityPresenter> create(AdShowActivityModule module, Provider<DatabaseManager> databaseManagerProvider) {  
    return new AdShowActivityModule_ProvideAdShowActivityPresenterFactory(module, databaseManagerProvider);
  }
}
