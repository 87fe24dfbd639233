/*
 * Fills the three @Inject fields of DataUpdateService from Dagger providers: HtmlManager,
 * DatabaseManager and SharedPreferences. create wraps the providers in an injector. injectMembers
 * reads each provider once and assigns the package-visible fields directly, which is why the
 * injector sits in the service's package. The static inject methods each set a single field from
 * the provider passed in.
 */
package com.quavilia.internal.service;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataUpdateService_MembersInjector implements MembersInjector<DataUpdateService> {
  private final Provider<HtmlManager> htmlManagerProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataUpdateService_MembersInjector(
      Provider<HtmlManager> htmlManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.htmlManagerProvider = htmlManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DataUpdateService> create(
      Provider<HtmlManager> htmlManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataUpdateService_MembersInjector(htmlManagerProvider, databaseManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DataUpdateService instance) {
    // A null service fails fast with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new or a shared instance depends on each provider's binding.
    instance.htmlManager = htmlManagerProvider.get();
    instance.databaseManager = databaseManagerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectHtmlManager(DataUpdateService instance,
      Provider<HtmlManager> htmlManagerProvider) {
    instance.htmlManager = htmlManagerProvider.get();
  }

  public static void injectDatabaseManager(DataUpdateService instance,
      Provider<DatabaseManager> databaseManagerProvider) {
    instance.databaseManager = databaseManagerProvider.get();
  }

  public static void injectSharedPreferences(DataUpdateService instance,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
