/*
 * Declares the service-scoped graph for SchedulerService: it draws on AppComponent and
 * SchedulerServiceModule, re-exposes shared preferences, and injects a SchedulerService.
 */
package com.quavilia.di.component.service;

import android.content.SharedPreferences;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.service.SchedulerServiceModule;
import com.quavilia.di.scopes.ServiceScope;
import com.quavilia.internal.service.SchedulerService;

import dagger.Component;

@ServiceScope
@Component(
        dependencies = {AppComponent.class},
        modules = {SchedulerServiceModule.class}
)
public interface SchedulerServiceComponent {

    SharedPreferences sharedPreferences();

    void inject(SchedulerService service);
}
