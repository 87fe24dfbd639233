/*
 * Sets the sharedPreferences field of a SchedulerService from a Provider, asking the provider
 * again on every injection. injectMembers throws NullPointerException for a null service before it
 * touches the provider. The static helper writes the field directly with no such check.
 */
package com.quavilia.internal.service;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulerService_MembersInjector implements MembersInjector<SchedulerService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SchedulerService_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call builds a new injector bound to the given provider.
   */
  public static MembersInjector<SchedulerService> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SchedulerService_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SchedulerService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectSharedPreferences(
      SchedulerService instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
