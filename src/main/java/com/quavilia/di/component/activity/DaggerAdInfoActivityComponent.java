/*
 * Implements AdInfoActivityComponent from a single required module. initialize makes one cached
 * presenter provider and a members injector that reads it, so inject and adInfoActivityPresenter
 * hand out the same presenter instance.
 */
package com.quavilia.di.component.activity;

import com.quavilia.di.module.activity.AdInfoActivityModule;
import com.quavilia.di.module.activity.AdInfoActivityModule_ProvideAdInfoActivityPresenterFactory;
import com.quavilia.presenter.activity.AdInfoActivityPresenter;
import com.quavilia.view.activity.AdInfoActivity;
import com.quavilia.view.activity.AdInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAdInfoActivityComponent implements AdInfoActivityComponent {
  private Provider<AdInfoActivityPresenter> provideAdInfoActivityPresenterProvider;

  private MembersInjector<AdInfoActivity> adInfoActivityMembersInjector;

  private DaggerAdInfoActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first presenter the module factory creates, so later calls reuse it
    // for this component's lifetime.
    this.provideAdInfoActivityPresenterProvider =
        DoubleCheck.provider(
            AdInfoActivityModule_ProvideAdInfoActivityPresenterFactory.create(
                builder.adInfoActivityModule));

    this.adInfoActivityMembersInjector =
        AdInfoActivity_MembersInjector.create(provideAdInfoActivityPresenterProvider);
  }

  @Override
  public AdInfoActivityPresenter adInfoActivityPresenter() {
    return provideAdInfoActivityPresenterProvider.get();
  }

  /**
   * Injection fills the activity's members from the cached provider, so a second activity injected
   * by this component gets the same presenter.
   */
  @Override
  public void inject(AdInfoActivity activity) {
    adInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AdInfoActivityModule adInfoActivityModule;

    private Builder() {}

    /**
     * There is no default module: build throws IllegalStateException unless adInfoActivityModule
     * was set to a non-null value.
     */
    public AdInfoActivityComponent build() {
      if (adInfoActivityModule == null) {
        throw new IllegalStateException(
            AdInfoActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdInfoActivityComponent(this);
    }

    public Builder adInfoActivityModule(AdInfoActivityModule adInfoActivityModule) {
      this.adInfoActivityModule = Preconditions.checkNotNull(adInfoActivityModule);
      return this;
    }
  }
}
