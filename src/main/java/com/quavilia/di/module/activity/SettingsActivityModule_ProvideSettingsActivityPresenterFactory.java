/*
 * Dagger factory for SettingsActivityPresenter: on each get() it resolves SharedPreferences from
 * its provider and passes them to the module's provideSettingsActivityPresenter, returning the
 * result only if it is not null.
 */
package com.quavilia.di.module.activity;

import android.content.SharedPreferences;

import com.quavilia.presenter.activity.SettingsActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsActivityModule_ProvideSettingsActivityPresenterFactory
    implements Factory<SettingsActivityPresenter> {
  private final SettingsActivityModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsActivityModule_ProvideSettingsActivityPresenterFactory(
      SettingsActivityModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SettingsActivityPresenter get() {
    // Each call goes back to both the provider and the module, so whether the same presenter comes
    // back twice depends on them, not on this factory.
    return Preconditions.checkNotNull(
        module.provideSettingsActivityPresenter(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsActivityPresenter> create(
      SettingsActivityModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsActivityModule_ProvideSettingsActivityPresenterFactory(
        module, sharedPreferencesProvider);
  }
}
