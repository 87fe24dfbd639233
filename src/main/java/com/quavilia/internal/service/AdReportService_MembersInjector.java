package com.quavilia.internal.service;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.TcpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdReportService_MembersInjector implements MembersInjector<AdReportService> {
  private final Provider<TcpManager> tcpManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public AdReportService_MembersInjector(
      Provider<TcpManager> tcpManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.tcpManagerProvider = tcpManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  public static MembersInjector<AdReportService> create(
      Provider<TcpManager> tcpManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new AdReportService_MembersInjector(tcpManagerProvider, databaseManagerProvider);
  }

  @Override
  public void injectMembers(AdReportService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tcpManager = tcpManagerProvider.get();
    instance.databaseManager = databaseManagerProvider.get();
  }

  public static void injectTcpManager(
      AdReportService instance, Provider<TcpManager> tcpManagerProvider) {
    instance.tcpManager = tcpManagerProvider.get();
  }

  public static void injectDatabaseManager(
      AdReportService instance, Provider<DatabaseManager> databaseManagerProvider) {
    instance.databaseManager = databaseManagerProvider.get();
  }
}
