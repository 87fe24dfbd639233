/*
 * Supplies SchedulerService with SharedPreferences obtained from AppComponent. The builder
 * requires only AppComponent; initialize wraps it in an unmemoized factory and hands that factory
 * to the service's members injector. As a result, both sharedPreferences() and inject call
 * AppComponent each time they are used.
 */
package com.quavilia.di.component.service;

import android.content.SharedPreferences;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.service.SchedulerServiceModule;
import com.quavilia.internal.service.SchedulerService;
import com.quavilia.internal.service.SchedulerService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Forwards SharedPreferences from AppComponent. No instance is held between calls.
 */
public final class DaggerSchedulerServiceComponent implements SchedulerServiceComponent {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private MembersInjector<SchedulerService> schedulerServiceMembersInjector;

  private DaggerSchedulerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider is assigned before the injector, which keeps the provider reference it is given.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.sharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          // The AppComponent is copied out of the builder when initialize runs, so later changes
          // to the builder do not reach this factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            // A null from AppComponent becomes a NullPointerException with this message instead of
            // reaching the service.
            return Preconditions.checkNotNull(
                appComponent.sharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.schedulerServiceMembersInjector =
        SchedulerService_MembersInjector.create(sharedPreferencesProvider);
  }

  @Override
  public SharedPreferences sharedPreferences() {
    // Each call goes through the factory to AppComponent; nothing is memoized here.
    return sharedPreferencesProvider.get();
  }

  @Override
  public void inject(SchedulerService service) {
    schedulerServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public SchedulerServiceComponent build() {
      // Only AppComponent is required, and a missing one throws IllegalStateException naming that
      // type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSchedulerServiceComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder schedulerServiceModule(SchedulerServiceModule schedulerServiceModule) {
      // A null module still throws NullPointerException here, although a non-null one is
      // discarded.
      Preconditions.checkNotNull(schedulerServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws at once; calling this again replaces the earlier component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
