/*
 * Dagger members injector that fills BaseMenuActivity's package-private presenter field from a
 * Provider. It works via injectMembers on an instance or via the static
 * injectBaseMenuActivityPresenter helper with an explicit provider. BaseMenuActivity calls create
 * on the presenter in onPostCreate, so injection has to happen before then.
 */
package com.quavilia.view.activity;

import com.quavilia.presenter.activity.BaseMenuActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMenuActivity_MembersInjector implements MembersInjector<BaseMenuActivity> {
  private final Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider;

  public BaseMenuActivity_MembersInjector(
      Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider) {
    this.baseMenuActivityPresenterProvider = baseMenuActivityPresenterProvider;
  }

  public static MembersInjector<BaseMenuActivity> create(
      Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider) {
    return new BaseMenuActivity_MembersInjector(baseMenuActivityPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMenuActivity instance) {
    // A null target is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseMenuActivityPresenter = baseMenuActivityPresenterProvider.get();
  }

  public static void injectBaseMenuActivityPresenter(
      BaseMenuActivity instance,
      Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider) {
    instance.baseMenuActivityPresenter = baseMenuActivityPresenterProvider.get();
  }
}
