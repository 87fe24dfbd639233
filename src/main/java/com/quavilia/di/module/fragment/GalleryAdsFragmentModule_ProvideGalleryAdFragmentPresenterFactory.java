/*
 * Builds GalleryAdsFragmentPresenter instances through
 * GalleryAdsFragmentModule.provideGalleryAdFragmentPresenter, supplying SharedPreferences, a
 * DatabaseManager and an HtmlManager from Providers. create() and the constructor only keep
 * references. The work happens inside get(), which also updates the module's stored presenter that
 * the gallery adapter later reads.
 */
package com.quavilia.di.module.fragment;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.GalleryAdsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryAdsFragmentModule_ProvideGalleryAdFragmentPresenterFactory implements Factory<GalleryAdsFragmentPresenter> {
  private final GalleryAdsFragmentModule module;

  /**
   * Queried once per get(). It feeds the first argument of the module method.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<HtmlManager> htmlManagerProvider;

  public GalleryAdsFragmentModule_ProvideGalleryAdFragmentPresenterFactory(GalleryAdsFragmentModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<HtmlManager> htmlManagerProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.htmlManagerProvider = htmlManagerProvider;
  }

  @Override
  public GalleryAdsFragmentPresenter get() {
    // Each call asks all three providers, then has the module construct a new presenter and open
    // another default Realm. The module's presenter field now points to this newest instance, so
    // an adapter built afterwards uses it. A null result triggers checkNotNull.
    return Preconditions.checkNotNull(module.provideGalleryAdFragmentPresenter(sharedPreferencesProvider.get(), databaseManagerProvider.get(), htmlManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryAdsFragmentPresenter> create(GalleryAdsFragmentModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<HtmlManager> htmlManagerProvider) {
    return new GalleryAdsFragmentModule_ProvideGalleryAdFragmentPresenterFactory(module, sharedPreferencesProvider, databaseManagerProvider, htmlManagerProvider);
  }
}
