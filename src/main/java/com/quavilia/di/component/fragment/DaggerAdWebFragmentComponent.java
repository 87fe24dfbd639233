/*
 * Wires the ad-web fragment's dependencies with Dagger. build requires both an AdWebFragmentModule
 * and an AppComponent. initialize then sets up two pass-through providers for DatabaseManager and
 * HtmlManager, plus a DoubleCheck-cached presenter provider that consumes them. inject hands that
 * presenter to an AdWebFragment, and adWebFragmentPresenter returns the same instance for the
 * lifetime of this component.
 */
package com.quavilia.di.component.fragment;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.fragment.AdWebFragmentModule;
import com.quavilia.di.module.fragment.AdWebFragmentModule_ProvideAdWebFragmentPresenterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.AdWebFragmentPresenter;
import com.quavilia.view.fragment.AdWebFragment;
import com.quavilia.view.fragment.AdWebFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAdWebFragmentComponent implements AdWebFragmentComponent {
  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<HtmlManager> htmlManagerProvider;

  private Provider<AdWebFragmentPresenter> provideAdWebFragmentPresenterProvider;

  private MembersInjector<AdWebFragment> adWebFragmentMembersInjector;

  private DaggerAdWebFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get asks the AppComponent captured at initialize time afresh, so no instance is cached
    // here; a null return throws NullPointerException.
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

    // Depends on the two providers above, so it must be assigned after them; DoubleCheck makes
    // every get after the first return the same presenter.
    this.provideAdWebFragmentPresenterProvider =
        DoubleCheck.provider(
            AdWebFragmentModule_ProvideAdWebFragmentPresenterFactory.create(
                builder.adWebFragmentModule, databaseManagerProvider, htmlManagerProvider));

    // Only the presenter is injected into AdWebFragment; no adapters are provided for this
    // fragment.
    this.adWebFragmentMembersInjector =
        AdWebFragment_MembersInjector.create(provideAdWebFragmentPresenterProvider);
  }

  @Override
  public AdWebFragmentPresenter adWebFragmentPresenter() {
    return provideAdWebFragmentPresenterProvider.get();
  }

  @Override
  public void inject(AdWebFragment adWebFragment) {
    adWebFragmentMembersInjector.injectMembers(adWebFragment);
  }

  /**
   * Obtained from builder(); each input may be set more than once, with the last call winning, and
   * build must be called to get a component.
   */
  public static final class Builder {
    private AdWebFragmentModule adWebFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module or the parent component was never set, checking
     * the module first.
     */
    public AdWebFragmentComponent build() {
      if (adWebFragmentModule == null) {
        throw new IllegalStateException(
            AdWebFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdWebFragmentComponent(this);
    }

    /**
     * Null is rejected with NullPointerException at set time, so build only catches the unset
     * case.
     */
    public Builder adWebFragmentModule(AdWebFragmentModule adWebFragmentModule) {
      this.adWebFragmentModule = Preconditions.checkNotNull(adWebFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
