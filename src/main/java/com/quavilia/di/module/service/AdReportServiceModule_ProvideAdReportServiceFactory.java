/*
 * Supplies the AdReportService held by AdReportServiceModule, asking the module for it on each
 * get().
 */
package com.quavilia.di.module.service;

import com.quavilia.internal.service.AdReportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdReportServiceModule_ProvideAdReportServiceFactory implements Factory<AdReportService> {
  private final AdReportServiceModule module;

  public AdReportServiceModule_ProvideAdReportServiceFactory(AdReportServiceModule module) {  
    this.module = module;
  }

  @Override 
  public AdReportService get() {  
    // The module hands back its stored field, so every call yields the same service. If the module
    // was built with null, a NullPointerException is thrown with the message below.
    return Preconditions.checkNotNull(
        module.provideAdReportService(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdReportService> create(AdReportServiceModule module) {  
    return new AdReportServiceModule_ProvideAdReportServiceFactory(module);
  }
}
