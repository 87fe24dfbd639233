/*
 * Dagger members injector that sets AdPagerGalleryActivity's package-private presenter field from
 * a Provider. It works either through injectMembers on an instance or through the static
 * injectAdPagerGalleryActivityPresenter helper with an explicit provider. Every call asks the
 * provider for a value, so the provider's scope decides whether instances are shared.
 */
package com.quavilia.view.activity;

import com.quavilia.presenter.activity.AdPagerGalleryActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdPagerGalleryActivity_MembersInjector
    implements MembersInjector<AdPagerGalleryActivity> {
  private final Provider<AdPagerGalleryActivityPresenter> adPagerGalleryActivityPresenterProvider;

  public AdPagerGalleryActivity_MembersInjector(
      Provider<AdPagerGalleryActivityPresenter> adPagerGalleryActivityPresenterProvider) {
    this.adPagerGalleryActivityPresenterProvider = adPagerGalleryActivityPresenterProvider;
  }

  public static MembersInjector<AdPagerGalleryActivity> create(
      Provider<AdPagerGalleryActivityPresenter> adPagerGalleryActivityPresenterProvider) {
    return new AdPagerGalleryActivity_MembersInjector(adPagerGalleryActivityPresenterProvider);
  }

  @Override
  public void injectMembers(AdPagerGalleryActivity instance) {
    // Rejects a null target up front with a NullPointerException; the static helper below does not
    // repeat this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adPagerGalleryActivityPresenter = adPagerGalleryActivityPresenterProvider.get();
  }

  public static void injectAdPagerGalleryActivityPresenter(
      AdPagerGalleryActivity instance,
      Provider<AdPagerGalleryActivityPresenter> adPagerGalleryActivityPresenterProvider) {
    instance.adPagerGalleryActivityPresenter = adPagerGalleryActivityPresenterProvider.get();
  }
}
