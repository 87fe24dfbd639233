/*
 * Fills the injected presenter field of a SettingsActivity from a provider. Instances come from
 * create or the constructor. injectMembers rejects a null activity and assigns one provider
 * result, while the static helper makes the same assignment without the null check.
 */
package com.quavilia.view.activity;

import com.quavilia.presenter.activity.SettingsActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsActivityPresenter> settingsActivityPresenterProvider;

  public SettingsActivity_MembersInjector(
      Provider<SettingsActivityPresenter> settingsActivityPresenterProvider) {
    this.settingsActivityPresenterProvider = settingsActivityPresenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsActivityPresenter> settingsActivityPresenterProvider) {
    return new SettingsActivity_MembersInjector(settingsActivityPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider; whether that is a new presenter depends on
    // the provider's scope.
    instance.settingsActivityPresenter = settingsActivityPresenterProvider.get();
  }

  public static void injectSettingsActivityPresenter(
      SettingsActivity instance,
      Provider<SettingsActivityPresenter> settingsActivityPresenterProvider) {
    instance.settingsActivityPresenter = settingsActivityPresenterProvider.get();
  }
}
