/*
 * Supplies the AdUpdateService held by AdUpdateServiceModule, asking the module for it on each
 * get().
 */
package com.quavilia.di.module.service;

import com.quavilia.internal.service.AdUpdateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdUpdateServiceModule_ProvideAdUpdateServiceFactory implements Factory<AdUpdateService> {
  private final AdUpdateServiceModule module;

  public AdUpdateServiceModule_ProvideAdUpdateServiceFactory(AdUpdateServiceModule module) {  
    this.module = module;
  }

  @Override 
  public AdUpdateService get() {  
    // The module returns its stored field, so every call yields the same service. A module built
    // with null makes this throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAdUpdateService(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdUpdateService> create(AdUpdateServiceModule module) {  
    return new AdUpdateServiceModule_ProvideAdUpdateServiceFactory(module);
  }
}
