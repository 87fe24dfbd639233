/*
 * Declares the service-scoped graph for AdUpdateService: it draws on AppComponent and
 * AdUpdateServiceModule, re-exposes the TCP, HTML and database managers plus shared preferences,
 * and injects an AdUpdateService. The implementing class forwards each accessor to the matching
 * AppComponent method.
 */
package com.quavilia.di.component.service;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.service.AdUpdateServiceModule;
import com.quavilia.di.scopes.ServiceScope;
import com.quavilia.internal.service.AdUpdateService;
import com.quavilia.network.HtmlManager;
import com.quavilia.network.TcpManager;

import dagger.Component;

@ServiceScope
@Component(
  dependencies = {AppComponent.class},
  modules = {AdUpdateServiceModule.class}
)
public interface AdUpdateServiceComponent {

    TcpManager tcpManager();

    HtmlManager htmlManager();

    DatabaseManager databaseManager();

    SharedPreferences sharedPreferences();

    void inject(AdUpdateService adService);
}
