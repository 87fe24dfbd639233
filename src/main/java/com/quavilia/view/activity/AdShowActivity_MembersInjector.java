/*
 * Dagger members injector that assigns AdShowActivity's package-private presenter field from a
 * Provider. It works through injectMembers for a given instance or through the static
 * injectAdShowActivityPresenter helper, which takes its own provider. The provider is asked on
 * each call, so instance sharing depends on its scope.
 */
package com.quavilia.view.activity;

import com.quavilia.presenter.activity.AdShowActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdShowActivity_MembersInjector implements MembersInjector<AdShowActivity> {
  private final Provider<AdShowActivityPresenter> adShowActivityPresenterProvider;

  public AdShowActivity_MembersInjector(
      Provider<AdShowActivityPresenter> adShowActivityPresenterProvider) {
    this.adShowActivityPresenterProvider = adShowActivityPresenterProvider;
  }

  public static MembersInjector<AdShowActivity> create(
      Provider<AdShowActivityPresenter> adShowActivityPresenterProvider) {
    return new AdShowActivity_MembersInjector(adShowActivityPresenterProvider);
  }

  @Override
  public void injectMembers(AdShowActivity instance) {
    // A null target is refused with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adShowActivityPresenter = adShowActivityPresenterProvider.get();
  }

  public static void injectAdShowActivityPresenter(
      AdShowActivity instance, Provider<AdShowActivityPresenter> adShowActivityPresenterProvider) {
    instance.adShowActivityPresenter = adShowActivityPresenterProvider.get();
  }
}
