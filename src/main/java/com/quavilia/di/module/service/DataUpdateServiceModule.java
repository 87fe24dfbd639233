/*
 * Dagger module that binds the DataUpdateService given to its constructor, so that components
 * using the module inject that exact instance.
 */
package com.quavilia.di.module.service;

import com.quavilia.di.scopes.ServiceScope;
import com.quavilia.internal.service.DataUpdateService;

import dagger.Provides;

@dagger.Module
public class DataUpdateServiceModule {

    DataUpdateService dataUpdateService;

    public DataUpdateServiceModule(DataUpdateService dataUpdateService) {
        this.dataUpdateService = dataUpdateService;
    }


    @Provides @ServiceScope
    DataUpdateService provideDataUpdateService() {
        return dataUpdateService;
    }

}
