/*
 * Supplies the NotificationForegroundService held by NotificationForegroundServiceModule. It asks
 * the module for the service on each get() and takes no other dependencies.
 */
package com.quavilia.di.module.service;

import com.quavilia.internal.service.NotificationForegroundService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationForegroundServiceModule_ProvideNotificationForegroundServiceFactory implements Factory<NotificationForegroundService> {
  private final NotificationForegroundServiceModule module;

  public NotificationForegroundServiceModule_ProvideNotificationForegroundServiceFactory(NotificationForegroundServiceModule module) {  
    this.module = module;
  }

  @Override 
  public NotificationForegroundService get() {  
    // The module returns its stored field, so repeated calls yield the same service object. A
    // module built with null makes this throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNotificationForegroundService(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same factory as the constructor does, typed as the Factory interface.
   */
  public static Factory<NotificationForegroundService> create(NotificationForegroundServiceModule module) {  
    return new NotificationForegroundServiceModule_ProvideNotificationForegroundServiceFactory(module);
  }
}
