/*
 * Declares the service-scoped graph for AdReportService: it draws on AppComponent and
 * AdReportServiceModule, re-exposes the database and TCP managers, and injects them into an
 * AdReportService.
 */
package com.quavilia.di.component.service;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.service.AdReportServiceModule;
import com.quavilia.di.scopes.ServiceScope;
import com.quavilia.internal.service.AdReportService;
import com.quavilia.network.TcpManager;

import dagger.Component;

@ServiceScope
@Component(
  dependencies = {AppComponent.class},
  modules = {AdReportServiceModule.class}
)
public interface AdReportServiceComponent {

    DatabaseManager databaseManager();

    TcpManager tcpManager();

    void inject(AdReportService adService);
}
