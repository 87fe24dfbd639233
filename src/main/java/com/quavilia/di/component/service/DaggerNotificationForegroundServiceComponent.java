/*
 * Implements NotificationForegroundServiceComponent as a thin layer over an AppComponent. The
 * Builder must be given one, and initialize wraps its sharedPreferences and databaseManager
 * methods in providers. The accessors and inject both read through those providers. Nothing is
 * held between calls, so each access reaches the AppComponent again.
 */
package com.quavilia.di.component.service;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.service.NotificationForegroundServiceModule;
import com.quavilia.internal.service.NotificationForegroundService;
import com.quavilia.internal.service.NotificationForegroundService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNotificationForegroundServiceComponent implements NotificationForegroundServiceComponent {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private MembersInjector<NotificationForegroundService> notificationForegroundServiceMembersInjector;

  private DaggerNotificationForegroundServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.sharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          // Holds the AppComponent the builder had when initialize ran.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            // A null from the AppComponent is turned into a NullPointerException with this
            // message.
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

    // Database manager comes first, then shared preferences, following the injector's create
    // parameters.
    this.notificationForegroundServiceMembersInjector =
        NotificationForegroundService_MembersInjector.create(
            databaseManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public DatabaseManager databaseManager() {
    return databaseManagerProvider.get();
  }

  @Override
  public void inject(NotificationForegroundService notificationForegroundService) {
    // Injects values fetched from the AppComponent at this moment into the service.
    notificationForegroundServiceMembersInjector.injectMembers(notificationForegroundService);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming AppComponent when it was not set; each call builds a
     * fresh component.
     */
    public NotificationForegroundServiceComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationForegroundServiceComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder notificationForegroundServiceModule(
        NotificationForegroundServiceModule notificationForegroundServiceModule) {
      // Null is still rejected here with NullPointerException.
      Preconditions.checkNotNull(notificationForegroundServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
