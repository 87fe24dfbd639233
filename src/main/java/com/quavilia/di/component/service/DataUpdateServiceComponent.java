/*
 * Declares the service-scoped graph for DataUpdateService: it draws on AppComponent and
 * DataUpdateServiceModule, re-exposes shared preferences and the database and HTML managers, and
 * injects a DataUpdateService.
 */
package com.quavilia.di.component.service;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.service.DataUpdateServiceModule;
import com.quavilia.di.scopes.ServiceScope;
import com.quavilia.internal.service.DataUpdateService;
import com.quavilia.network.HtmlManager;

import dagger.Component;

@ServiceScope
@Component(
  dependencies = {AppComponent.class},
  modules = {DataUpdateServiceModule.class}
)
public interface DataUpdateServiceComponent {

    SharedPreferences sharedPreferences();

    DatabaseManager databaseManager();

    HtmlManager htmlManager();

    void inject(DataUpdateService dataUpdateService);
}
