/*
 * Dagger module that binds the AdReportService given to its constructor, so that components using
 * the module inject that exact instance.
 */
package com.quavilia.di.module.service;

import com.quavilia.di.scopes.ServiceScope;
import com.quavilia.internal.service.AdReportService;

import dagger.Provides;

@dagger.Module
public class AdReportServiceModule {

    AdReportService adReportService;

    public AdReportServiceModule(AdReportService adReportService) {
        this.adReportService = adReportService;
    }

    @Provides @ServiceScope
    AdReportService provideAdReportService() {
        return adReportService;
    }
}
