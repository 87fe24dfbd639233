/*
 * Declares the service-scoped graph for NotificationForegroundService: it draws on AppComponent
 * and NotificationForegroundServiceModule, re-exposes shared preferences and the database manager,
 * and injects that service.
 */
package com.quavilia.di.component.service;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.service.NotificationForegroundServiceModule;
import com.quavilia.di.scopes.ServiceScope;
import com.quavilia.internal.service.NotificationForegroundService;

import dagger.Component;

@ServiceScope
@Component(
  dependencies = {AppComponent.class},
  modules = {NotificationForegroundServiceModule.class}
)
public interface NotificationForegroundServiceComponent {

    SharedPreferences sharedPreferences();

    DatabaseManager databaseManager();

    void inject(NotificationForegroundService notificationForegroundService);
}
