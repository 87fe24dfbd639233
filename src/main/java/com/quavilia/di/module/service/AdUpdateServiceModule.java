/*
 * Dagger module that binds the AdUpdateService given to its constructor, so that components using
 * the module inject that exact instance.
 */
package com.quavilia.di.module.service;

import com.quavilia.di.scopes.ServiceScope;
import com.quavilia.internal.service.AdUpdateService;

import dagger.Provides;

@dagger.Module
public class AdUpdateServiceModule {

    AdUpdateService adUpdateService;

    public AdUpdateServiceModule(AdUpdateService adUpdateService) {
        this.adUpdateService = adUpdateService;
    }


    @Provides @ServiceScope
    AdUpdateService provideAdUpdateService() {
        return adUpdateService;
    }
}
