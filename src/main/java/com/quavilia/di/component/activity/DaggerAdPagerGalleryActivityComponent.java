/*
 * Implements AdPagerGalleryActivityComponent on top of an AppComponent. A builder collects the
 * gallery module and the app component. initialize chains a database provider, a cached presenter
 * provider and a members injector in that order, because each step reads the previous one. The
 * database provider asks the app component afresh on every call, while the presenter is created
 * once and then shared by inject and the presenter getter.
 */
package com.quavilia.di.component.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.AdPagerGalleryActivityModule;
import com.quavilia.di.module.activity.AdPagerGalleryActivityModule_ProvideAdPagerGalleryActivityPresenterFactory;
import com.quavilia.presenter.activity.AdPagerGalleryActivityPresenter;
import com.quavilia.view.activity.AdPagerGalleryActivity;
import com.quavilia.view.activity.AdPagerGalleryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAdPagerGalleryActivityComponent
    implements AdPagerGalleryActivityComponent {
  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<AdPagerGalleryActivityPresenter> provideAdPagerGalleryActivityPresenterProvider;

  private MembersInjector<AdPagerGalleryActivity> adPagerGalleryActivityMembersInjector;

  private DaggerAdPagerGalleryActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // A plain Factory with no caching: each get delegates to appComponent.databaseManager() and
    // turns a null result into a NullPointerException carrying the given message.
    this.databaseManagerProvider =
        new Factory<DatabaseManager>() {
          // The app component is captured when initialize runs, so the factory keeps using it even
          // if the builder is later given another one.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseManager get() {
            return Preconditions.checkNotNull(
                appComponent.databaseManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter factory receives the provider rather than a DatabaseManager, so no database
    // manager is requested while the component is being wired.
    this.provideAdPagerGalleryActivityPresenterProvider =
        DoubleCheck.provider(
            AdPagerGalleryActivityModule_ProvideAdPagerGalleryActivityPresenterFactory.create(
                builder.adPagerGalleryActivityModule, databaseManagerProvider));

    // This must follow the presenter provider assignment, since it reads that field.
    this.adPagerGalleryActivityMembersInjector =
        AdPagerGalleryActivity_MembersInjector.create(
            provideAdPagerGalleryActivityPresenterProvider);
  }

  @Override
  public DatabaseManager databaseManager() {
    return databaseManagerProvider.get();
  }

  @Override
  public AdPagerGalleryActivityPresenter adPagerGalleryActivityPresenter() {
    return provideAdPagerGalleryActivityPresenterProvider.get();
  }

  @Override
  public void inject(AdPagerGalleryActivity activity) {
    adPagerGalleryActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AdPagerGalleryActivityModule adPagerGalleryActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory and neither has a default; a missing one throws
     * IllegalStateException naming the absent type.
     */
    public AdPagerGalleryActivityComponent build() {
      if (adPagerGalleryActivityModule == null) {
        throw new IllegalStateException(
            AdPagerGalleryActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdPagerGalleryActivityComponent(this);
    }

    public Builder adPagerGalleryActivityModule(
        AdPagerGalleryActivityModule adPagerGalleryActivityModule) {
      this.adPagerGalleryActivityModule = Preconditions.checkNotNull(adPagerGalleryActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
