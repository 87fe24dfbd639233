/*
 * Implements AppComponent by holding one provider per exposed type. A Builder collects the three
 * modules, build checks them or fills in defaults, and initialize turns each module factory into a
 * provider that the getters read. Every provider is wrapped in DoubleCheck, so each getter returns
 * the same instance on every call for the life of this component.
 */
package com.quavilia.di.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.module.AppModule;
import com.quavilia.di.module.AppModule_ProvideApplicationFactory;
import com.quavilia.di.module.AppModule_ProvideSharedPreferencesFactory;
import com.quavilia.di.module.DatabaseModule;
import com.quavilia.di.module.DatabaseModule_ProvideDatabaseManagerFactory;
import com.quavilia.di.module.NetworkModule;
import com.quavilia.di.module.NetworkModule_ProvideHtmlManagerFactory;
import com.quavilia.di.module.NetworkModule_ProvideTcpManagerFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.network.TcpManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<HtmlManager> provideHtmlManagerProvider;

  private Provider<TcpManager> provideTcpManagerProvider;

  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor and takes the module references from the builder at that
   * moment, so later changes to the builder do not affect this component.
   */
  private void initialize(final Builder builder) {

    // Both the Application and the SharedPreferences come from the single AppModule given to the
    // builder.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideHtmlManagerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHtmlManagerFactory.create(builder.networkModule));

    this.provideTcpManagerProvider =
        DoubleCheck.provider(NetworkModule_ProvideTcpManagerFactory.create(builder.networkModule));

    this.provideDatabaseManagerProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDatabaseManagerFactory.create(builder.databaseModule));

    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public HtmlManager htmlManager() {
    return provideHtmlManagerProvider.get();
  }

  @Override
  public TcpManager tcpManager() {
    return provideTcpManagerProvider.get();
  }

  @Override
  public DatabaseManager databaseManager() {
    return provideDatabaseManagerProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  /**
   * A Builder can be reused: each build makes a new component, and later builds share the same
   * module objects, including any defaults filled in earlier.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private Builder() {}

    /**
     * AppModule has no default and must be supplied, or IllegalStateException is thrown. The
     * network and database modules fall back to new instances made with their no-argument
     * constructors.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument fails here with NullPointerException rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }
}
