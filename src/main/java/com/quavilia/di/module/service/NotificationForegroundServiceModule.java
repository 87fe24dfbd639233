/*
 * Dagger module that binds the NotificationForegroundService given to its constructor. Components
 * using the module inject that exact instance instead of creating a new service.
 */
package com.quavilia.di.module.service;

import com.quavilia.di.scopes.ServiceScope;
import com.quavilia.internal.service.NotificationForegroundService;

import dagger.Provides;

@dagger.Module
public class NotificationForegroundServiceModule {

    /**
     * Set once by the constructor and returned unchanged by the provide method.
     */
    NotificationForegroundService notificationForegroundService;

    public NotificationForegroundServiceModule(NotificationForegroundService notificationForegroundService) {
        this.notificationForegroundService = notificationForegroundService;
    }


    @Provides @ServiceScope
    NotificationForegroundService provideNotificationForegroundService() {
        return notificationForegroundService;
    }
}
