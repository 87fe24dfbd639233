/*
 * Wires the ad-image fragment's dependencies with Dagger. The Builder collects an
 * AdImageFragmentModule and an AppComponent, build checks both, and the constructor runs
 * initialize, which creates providers in dependency order. DatabaseManager and HtmlManager are
 * looked up from AppComponent on every get. The presenter and the two menu adapters are wrapped in
 * DoubleCheck, so each component instance creates them once. inject passes those cached instances
 * into an AdImageFragment, and adImageFragmentPresenter returns the very presenter the fragment
 * receives.
 */
package com.quavilia.di.component.fragment;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.fragment.AdImageFragmentModule;
import com.quavilia.di.module.fragment.AdImageFragmentModule_ProvideAdImageFragmentPresenterFactory;
import com.quavilia.di.module.fragment.AdImageFragmentModule_ProvideAdMenuPhoneRecyclerViewAdapterFactory;
import com.quavilia.di.module.fragment.AdImageFragmentModule_ProvideAdMenuRecyclerViewAdapterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.AdImageFragmentPresenter;
import com.quavilia.view.adapter.AdMenuPhoneRecyclerViewAdapter;
import com.quavilia.view.adapter.AdMenuRecyclerViewAdapter;
import com.quavilia.view.fragment.AdImageFragment;
import com.quavilia.view.fragment.AdImageFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAdImageFragmentComponent implements AdImageFragmentComponent {
  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<HtmlManager> htmlManagerProvider;

  private Provider<AdImageFragmentPresenter> provideAdImageFragmentPresenterProvider;

  private Provider<AdMenuRecyclerViewAdapter> provideAdMenuRecyclerViewAdapterProvider;

  private Provider<AdMenuPhoneRecyclerViewAdapter> provideAdMenuPhoneRecyclerViewAdapterProvider;

  private MembersInjector<AdImageFragment> adImageFragmentMembersInjector;

  private DaggerAdImageFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Bridges AppComponent.databaseManager() into a Provider: the parent is captured when
    // initialize runs and queried again on each get, and a null result throws NullPointerException
    // with the message below.
    this.databaseManagerProvider = new Factory<DatabaseManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DatabaseManager get() {
        return Preconditions.checkNotNull(
            appComponent.databaseManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.htmlManagerProvider = new Factory<HtmlManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HtmlManager get() {
        return Preconditions.checkNotNull(
            appComponent.htmlManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must follow the two manager providers, which the factory takes as inputs; DoubleCheck caches
    // the first presenter, so inject and adImageFragmentPresenter share it for this component's
    // lifetime.
    this.provideAdImageFragmentPresenterProvider =
        DoubleCheck.provider(
            AdImageFragmentModule_ProvideAdImageFragmentPresenterFactory.create(
                builder.adImageFragmentModule, databaseManagerProvider, htmlManagerProvider));

    // Both adapters come from the module alone and are each cached once per component, so a
    // fragment injected twice by the same component gets the same adapters.
    this.provideAdMenuRecyclerViewAdapterProvider =
        DoubleCheck.provider(
            AdImageFragmentModule_ProvideAdMenuRecyclerViewAdapterFactory.create(
                builder.adImageFragmentModule));

    this.provideAdMenuPhoneRecyclerViewAdapterProvider =
        DoubleCheck.provider(
            AdImageFragmentModule_ProvideAdMenuPhoneRecyclerViewAdapterFactory.create(
                builder.adImageFragmentModule));

    // Created last because it takes all three cached providers.
    this.adImageFragmentMembersInjector =
        AdImageFragment_MembersInjector.create(
            provideAdImageFragmentPresenterProvider,
            provideAdMenuRecyclerViewAdapterProvider,
            provideAdMenuPhoneRecyclerViewAdapterProvider);
  }

  @Override
  public AdImageFragmentPresenter adImageFragmentPresenter() {
    return provideAdImageFragmentPresenterProvider.get();
  }

  @Override
  public void inject(AdImageFragment adImageFragment) {
    adImageFragmentMembersInjector.injectMembers(adImageFragment);
  }

  public static final class Builder {
    private AdImageFragmentModule adImageFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming whichever required input is unset, checking the
     * module first, so a missing parent never surfaces later inside a provider's get.
     */
    public AdImageFragmentComponent build() {
      if (adImageFragmentModule == null) {
        throw new IllegalStateException(
            AdImageFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdImageFragmentComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, which is why build only has to catch
     * values that were never set.
     */
    public Builder adImageFragmentModule(AdImageFragmentModule adImageFragmentModule) {
      this.adImageFragmentModule = Preconditions.checkNotNull(adImageFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
