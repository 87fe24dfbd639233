/*
 * Dagger members injector that fills AdInfoActivity's package-private presenter field from a
 * Provider, which works because both classes share a package. Each injection calls get on the
 * provider, so whether activities share one presenter instance depends on that provider's scope.
 */
package com.quavilia.view.activity;

import com.quavilia.presenter.activity.AdInfoActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdInfoActivity_MembersInjector implements MembersInjector<AdInfoActivity> {
  private final Provider<AdInfoActivityPresenter> adInfoActivityPresenterProvider;

  public AdInfoActivity_MembersInjector(
      Provider<AdInfoActivityPresenter> adInfoActivityPresenterProvider) {
    this.adInfoActivityPresenterProvider = adInfoActivityPresenterProvider;
  }

  public static MembersInjector<AdInfoActivity> create(
      Provider<AdInfoActivityPresenter> adInfoActivityPresenterProvider) {
    return new AdInfoActivity_MembersInjector(adInfoActivityPresenterProvider);
  }

  @Override
  public void injectMembers(AdInfoActivity instance) {
    // A null activity fails at once with a NullPointerException that names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adInfoActivityPresenter = adInfoActivityPresenterProvider.get();
  }

  public static void injectAdInfoActivityPresenter(
      AdInfoActivity instance, Provider<AdInfoActivityPresenter> adInfoActivityPresenterProvider) {
    instance.adInfoActivityPresenter = adInfoActivityPresenterProvider.get();
  }
}
