/*
 * Dagger members injector for NotificationForegroundService, filling its DatabaseManager and
 * SharedPreferences fields from providers. injectMembers reads both providers and assigns the
 * package-visible fields, so it lives in the service's package. The static methods set a single
 * field each, and create is a factory that matches the constructor.
 */
package com.quavilia.internal.service;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationForegroundService_MembersInjector implements MembersInjector<NotificationForegroundService> {
  private final Provider<DatabaseManager> databaseManagerProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NotificationForegroundService_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The providers are only stored here; get() runs later, when a service is injected.
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<NotificationForegroundService> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NotificationForegroundService_MembersInjector(databaseManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NotificationForegroundService instance) {
    // A null service fails fast with NullPointerException before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.databaseManager = databaseManagerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectDatabaseManager(NotificationForegroundService instance,
      Provider<DatabaseManager> databaseManagerProvider) {
    instance.databaseManager = databaseManagerProvider.get();
  }

  public static void injectSharedPreferences(NotificationForegroundService instance,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
