/*
 * Supplies the SchedulerService held by SchedulerServiceModule, asking the module for it on each
 * get().
 */
package com.quavilia.di.module.service;

import com.quavilia.internal.service.SchedulerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerServiceModule_ProvideSchedulerServiceFactory implements Factory<SchedulerService> {
  private final SchedulerServiceModule module;

  public SchedulerServiceModule_ProvideSchedulerServiceFactory(SchedulerServiceModule module) {  
    this.module = module;
  }

  @Override 
  public SchedulerService get() {  
    // The module returns its stored field, so every call yields the same service. A module built
    // with null makes this throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSchedulerService(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulerService> create(SchedulerServiceModule module) {  
    return new SchedulerServiceModule_ProvideSchedulerServiceFactory(module);
  }
}
