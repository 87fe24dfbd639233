/*
 * Dagger members injector that sets LoginActivity's package-private presenter field from a
 * Provider. It is used through injectMembers or through the static injectLoginActivityPresenter
 * helper with its own provider. LoginActivity binds and uses that presenter right after its
 * component injects it, so injection has to be finished before those calls.
 */
package com.quavilia.view.activity;

import com.quavilia.presenter.activity.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginActivityPresenter> loginActivityPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginActivityPresenter> loginActivityPresenterProvider) {
    this.loginActivityPresenterProvider = loginActivityPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginActivityPresenter> loginActivityPresenterProvider) {
    return new LoginActivity_MembersInjector(loginActivityPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fails at once on a null target, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginActivityPresenter = loginActivityPresenterProvider.get();
  }

  public static void injectLoginActivityPresenter(
      LoginActivity instance, Provider<LoginActivityPresenter> loginActivityPresenterProvider) {
    instance.loginActivityPresenter = loginActivityPresenterProvider.get();
  }
}
