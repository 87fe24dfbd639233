/*
 * Implements DataUpdateServiceComponent by forwarding to an AppComponent supplied through the
 * Builder. initialize turns its sharedPreferences, databaseManager and htmlManager methods into
 * providers, and both the three accessors and inject go through them. No provider caches, so every
 * accessor call and each injection asks the AppComponent afresh.
 */
package com.quavilia.di.component.service;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.service.DataUpdateServiceModule;
import com.quavilia.internal.service.DataUpdateService;
import com.quavilia.internal.service.DataUpdateService_MembersInjector;
import com.quavilia.network.HtmlManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDataUpdateServiceComponent implements DataUpdateServiceComponent {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<HtmlManager> htmlManagerProvider;

  private MembersInjector<DataUpdateService> dataUpdateServiceMembersInjector;

  private DaggerDataUpdateServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.sharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          // Bound to the AppComponent held by the builder when initialize runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            // A null result becomes a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                appComponent.sharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.databaseManagerProvider =
        new Factory<DatabaseManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseManager get() {
            return Preconditions.checkNotNull(
                appComponent.databaseManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.htmlManagerProvider =
        new Factory<HtmlManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HtmlManager get() {
            return Preconditions.checkNotNull(
                appComponent.htmlManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order is HTML manager, database manager, then shared preferences, matching the injector's
    // create parameters rather than the field order above.
    this.dataUpdateServiceMembersInjector =
        DataUpdateService_MembersInjector.create(
            htmlManagerProvider, databaseManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public SharedPreferences sharedPreferences() {
    // Each call goes to the AppComponent, so getting the same object across calls depends on it.
    return sharedPreferencesProvider.get();
  }

  @Override
  public DatabaseManager databaseManager() {
    return databaseManagerProvider.get();
  }

  @Override
  public HtmlManager htmlManager() {
    return htmlManagerProvider.get();
  }

  @Override
  public void inject(DataUpdateService dataUpdateService) {
    // Sets the service's injected members using values fetched now from the AppComponent.
    dataUpdateServiceMembersInjector.injectMembers(dataUpdateService);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Requires appComponent; otherwise it throws IllegalStateException naming AppComponent.
     */
    public DataUpdateServiceComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDataUpdateServiceComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder dataUpdateServiceModule(DataUpdateServiceModule dataUpdateServiceModule) {
      // Null still throws NullPointerException here.
      Preconditions.checkNotNull(dataUpdateServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
