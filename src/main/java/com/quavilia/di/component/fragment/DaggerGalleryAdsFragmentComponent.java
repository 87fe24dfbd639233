/*
 * Wires the gallery-ads fragment's dependencies with Dagger. After build confirms that a
 * GalleryAdsFragmentModule and an AppComponent were both supplied, initialize turns the parent's
 * SharedPreferences, DatabaseManager and HtmlManager into uncached providers. It builds a
 * DoubleCheck-cached presenter from them and a cached recycler adapter from the module alone.
 * inject gives a GalleryAdsFragment those two cached objects, and galleryAdsFragmentPresenter
 * returns the presenter the fragment was given.
 */
package com.quavilia.di.component.fragment;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.fragment.GalleryAdsFragmentModule;
import com.quavilia.di.module.fragment.GalleryAdsFragmentModule_ProvideGalleryAdFragmentPresenterFactory;
import com.quavilia.di.module.fragment.GalleryAdsFragmentModule_ProvideGalleryAdRecyclerViewAdapterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.GalleryAdsFragmentPresenter;
import com.quavilia.view.adapter.GalleryAdRecyclerViewAdapter;
import com.quavilia.view.fragment.GalleryAdsFragment;
import com.quavilia.view.fragment.GalleryAdsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGalleryAdsFragmentComponent implements GalleryAdsFragmentComponent {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<HtmlManager> htmlManagerProvider;

  private Provider<GalleryAdsFragmentPresenter> provideGalleryAdFragmentPresenterProvider;

  private Provider<GalleryAdRecyclerViewAdapter> provideGalleryAdRecyclerViewAdapterProvider;

  private MembersInjector<GalleryAdsFragment> galleryAdsFragmentMembersInjector;

  private DaggerGalleryAdsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Looks up sharedPreferences() on the captured parent on every call rather than once, and
    // throws NullPointerException if the parent returns null.
    this.sharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(
            appComponent.sharedPreferences(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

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

    // Assigned after the three parent providers because the factory receives them; the presenter
    // is created on first get and then reused by this component.
    this.provideGalleryAdFragmentPresenterProvider =
        DoubleCheck.provider(
            GalleryAdsFragmentModule_ProvideGalleryAdFragmentPresenterFactory.create(
                builder.galleryAdsFragmentModule,
                sharedPreferencesProvider,
                databaseManagerProvider,
                htmlManagerProvider));

    // The adapter needs no parent objects, only the module, and is cached once per component like
    // the presenter.
    this.provideGalleryAdRecyclerViewAdapterProvider =
        DoubleCheck.provider(
            GalleryAdsFragmentModule_ProvideGalleryAdRecyclerViewAdapterFactory.create(
                builder.galleryAdsFragmentModule));

    // Takes the presenter and adapter providers, so it is built last; injecting two fragments with
    // one component shares both objects between them.
    this.galleryAdsFragmentMembersInjector =
        GalleryAdsFragment_MembersInjector.create(
            provideGalleryAdFragmentPresenterProvider,
            provideGalleryAdRecyclerViewAdapterProvider);
  }

  /**
   * Reads the same DoubleCheck provider that inject uses, so calling it before or after inject
   * yields one presenter.
   */
  @Override
  public GalleryAdsFragmentPresenter galleryAdsFragmentPresenter() {
    return provideGalleryAdFragmentPresenterProvider.get();
  }

  @Override
  public void inject(GalleryAdsFragment galleryAdsFragment) {
    galleryAdsFragmentMembersInjector.injectMembers(galleryAdsFragment);
  }

  public static final class Builder {
    private GalleryAdsFragmentModule galleryAdsFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either input is unset, checking the module first.
     */
    public GalleryAdsFragmentComponent build() {
      if (galleryAdsFragmentModule == null) {
        throw new IllegalStateException(
            GalleryAdsFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGalleryAdsFragmentComponent(this);
    }

    /**
     * Rejects null with NullPointerException; a later call overwrites the earlier module.
     */
    public Builder galleryAdsFragmentModule(GalleryAdsFragmentModule galleryAdsFragmentModule) {
      this.galleryAdsFragmentModule = Preconditions.checkNotNull(galleryAdsFragmentModule);
      return this;
    }

    /**
     * Stores the parent whose getters back the three pass-through providers; null throws
     * NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
