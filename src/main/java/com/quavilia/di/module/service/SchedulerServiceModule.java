/*
 * Dagger module that binds the SchedulerService given to its constructor, so that components using
 * the module inject that exact instance.
 */
package com.quavilia.di.module.service;

import com.quavilia.di.scopes.ServiceScope;
import com.quavilia.internal.service.SchedulerService;

import dagger.Provides;

@dagger.Module
public class SchedulerServiceModule {

    SchedulerService schedulerService;

    public SchedulerServiceModule(SchedulerService schedulerService) {
        this.schedulerService = schedulerService;
    }


    @Provides @ServiceScope
    SchedulerService provideSchedulerService() {
        return schedulerService;
    }
}
