/*
 * Implements AdReportServiceComponent by forwarding to an AppComponent. build requires one,
 * initialize wraps its databaseManager and tcpManager methods in providers, and both the accessors
 * and inject read from those providers. Nothing is cached here, so each accessor call or injection
 * asks the AppComponent again and gets whatever it returns at that moment.
 */
package com.quavilia.di.component.service;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.service.AdReportServiceModule;
import com.quavilia.internal.service.AdReportService;
import com.quavilia.internal.service.AdReportService_MembersInjector;
import com.quavilia.network.TcpManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAdReportServiceComponent implements AdReportServiceComponent {
  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<TcpManager> tcpManagerProvider;

  private MembersInjector<AdReportService> adReportServiceMembersInjector;

  private DaggerAdReportServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.databaseManagerProvider =
        new Factory<DatabaseManager>() {
          // Captured once when initialize runs; later changes to the builder are not seen.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseManager get() {
            // A null from the AppComponent throws NullPointerException with this message instead
            // of being passed on.
            return Preconditions.checkNotNull(
                appComponent.databaseManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tcpManagerProvider =
        new Factory<TcpManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TcpManager get() {
            return Preconditions.checkNotNull(
                appComponent.tcpManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument order follows the injector's create parameters: TCP manager first, then database
    // manager.
    this.adReportServiceMembersInjector =
        AdReportService_MembersInjector.create(tcpManagerProvider, databaseManagerProvider);
  }

  /**
   * Calls the AppComponent each time, so repeated calls return the same object only if the
   * AppComponent does.
   */
  @Override
  public DatabaseManager databaseManager() {
    return databaseManagerProvider.get();
  }

  @Override
  public TcpManager tcpManager() {
    return tcpManagerProvider.get();
  }

  @Override
  public void inject(AdReportService adService) {
    adReportServiceMembersInjector.injectMembers(adService);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only the AppComponent is required; without it build throws IllegalStateException naming that
     * class.
     */
    public AdReportServiceComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdReportServiceComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder adReportServiceModule(AdReportServiceModule adReportServiceModule) {
      // A null module still throws NullPointerException here.
      Preconditions.checkNotNull(adReportServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null fails immediately with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
