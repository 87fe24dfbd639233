/*
 * Factory that builds an AdPagerGalleryActivityPresenter on each get(): it first pulls a
 * DatabaseManager from the injected provider, then passes it to the module's provider method,
 * which also opens a Realm.
 */
package com.quavilia.di.module.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.presenter.activity.AdPagerGalleryActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdPagerGalleryActivityModule_ProvideAdPagerGalleryActivityPresenterFactory implements Factory<AdPagerGalleryActivityPresenter> {
  private final AdPagerGalleryActivityModule module;

  /**
   * Held as a Provider rather than an instance, so the DatabaseManager is resolved only when get()
   * runs, not when the factory is created.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  public AdPagerGalleryActivityModule_ProvideAdPagerGalleryActivityPresenterFactory(AdPagerGalleryActivityModule module, Provider<DatabaseManager> databaseManagerProvider) {  
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AdPagerGalleryActivityPresenter get() {  
    // The provider is queried before the module method runs; a null result from the module method
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAdPagerGalleryActivityPresenter(databaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdPagerGalleryActivityPresenter> create(AdPagerGalleryActivityModule module, Provider<DatabaseManager> databaseManagerProvider) {  
    return new AdPagerGalleryActivityModule_ProvideAdPagerGalleryActivityPresenterFactory(module, databaseManagerProvider);
  }
}
