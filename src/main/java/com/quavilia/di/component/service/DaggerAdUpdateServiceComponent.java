/*
 * Implements AdUpdateServiceComponent by delegating to an AppComponent. The Builder must receive
 * one, and initialize wraps four of its accessors (TCP, HTML, database, shared preferences) in
 * unscoped providers. The public accessors and inject all read through these providers. Because no
 * provider memoizes, each call reaches the AppComponent again, so instance sharing depends
 * entirely on how the AppComponent supplies these objects.
 */
package com.quavilia.di.component.service;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.service.AdUpdateServiceModule;
import com.quavilia.internal.service.AdUpdateService;
import com.quavilia.internal.service.AdUpdateService_MembersInjector;
import com.quavilia.network.HtmlManager;
import com.quavilia.network.TcpManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAdUpdateServiceComponent implements AdUpdateServiceComponent {
  private Provider<TcpManager> tcpManagerProvider;

  private Provider<HtmlManager> htmlManagerProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private MembersInjector<AdUpdateService> adUpdateServiceMembersInjector;

  private DaggerAdUpdateServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.tcpManagerProvider =
        new Factory<TcpManager>() {
          // Each factory keeps its own copy of the builder's AppComponent, taken when initialize
          // runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TcpManager get() {
            // Throws NullPointerException with this message if tcpManager returns null; the same
            // guard applies to the other three providers.
            return Preconditions.checkNotNull(
                appComponent.tcpManager(),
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

    this.sharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.sharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Provider order matches the injector's create parameters: TCP, HTML, database, then shared
    // preferences.
    this.adUpdateServiceMembersInjector =
        AdUpdateService_MembersInjector.create(
            tcpManagerProvider, htmlManagerProvider, databaseManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public TcpManager tcpManager() {
    // Delegates on each call; this component stores no value.
    return tcpManagerProvider.get();
  }

  @Override
  public HtmlManager htmlManager() {
    return htmlManagerProvider.get();
  }

  @Override
  public DatabaseManager databaseManager() {
    return databaseManagerProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public void inject(AdUpdateService adService) {
    // Fills the service's injected members from the four providers, fetching each value from the
    // AppComponent at this moment.
    adUpdateServiceMembersInjector.injectMembers(adService);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if appComponent was never set; each call produces a new
     * component over the same AppComponent.
     */
    public AdUpdateServiceComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdUpdateServiceComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder adUpdateServiceModule(AdUpdateServiceModule adUpdateServiceModule) {
      // Passing null still fails here with NullPointerException.
      Preconditions.checkNotNull(adUpdateServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, before build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
