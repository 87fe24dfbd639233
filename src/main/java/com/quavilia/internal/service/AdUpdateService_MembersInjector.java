package com.quavilia.internal.service;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;
import com.quavilia.network.TcpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdUpdateService_MembersInjector implements MembersInjector<AdUpdateService> {
  private final Provider<TcpManager> tcpManagerProvider;

  private final Provider<HtmlManager> htmlManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AdUpdateService_MembersInjector(
      Provider<TcpManager> tcpManagerProvider,
      Provider<HtmlManager> htmlManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.tcpManagerProvider = tcpManagerProvider;
    this.htmlManagerProvider = htmlManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AdUpdateService> create(
      Provider<TcpManager> tcpManagerProvider,
      Provider<HtmlManager> htmlManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AdUpdateService_MembersInjector(tcpManagerProvider, htmlManagerProvider, databaseManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AdUpdateService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tcpManager = tcpManagerProvider.get();
    instance.htmlManager = htmlManagerProvider.get();
    instance.databaseManager = databaseManagerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectTcpManager(
      AdUpdateService instance, Provider<TcpManager> tcpManagerProvider) {
    instance.tcpManager = tcpManagerProvider.get();
  }

  public static void injectHtmlManager(
      AdUpdateService instance, Provider<HtmlManager> htmlManagerProvider) {
    instance.htmlManager = htmlManagerProvider.get();
  }

  public static void injectDatabaseManager(
      AdUpdateService instance, Provider<DatabaseManager> databaseManagerProvider) {
    instance.databaseManager = databaseManagerProvider.get();
  }

  public static void injectSharedPreferences(
      AdUpdateService instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
