/*
 * Supplies the DataUpdateService held by DataUpdateServiceModule, asking the module for it on each
 * get().
 */
package com.quavilia.di.module.service;

import com.quavilia.internal.service.DataUpdateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataUpdateServiceModule_ProvideDataUpdateServiceFactory implements Factory<DataUpdateService> {
  private final DataUpdateServiceModule module;

  public DataUpdateServiceModule_ProvideDataUpdateServiceFactory(DataUpdateServiceModule module) {  
    this.module = module;
  }

  @Override 
  public DataUpdateService get() {  
    // The module returns its stored field, so repeated calls yield the same service. A module
    // built with null makes this throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDataUpdateService(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataUpdateService> create(DataUpdateServiceModule module) {  
    return new DataUpdateServiceModule_ProvideDataUpdateServiceFactory(module);
  }
}
