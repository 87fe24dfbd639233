/*
 * Wires the news-feed fragment's dependencies with Dagger. The Builder requires a
 * NewsFeedFragmentModule and an AppComponent. initialize adapts the parent's SharedPreferences,
 * DatabaseManager and HtmlManager into providers queried on every get. It then builds a presenter
 * from them and a recycler adapter from the module, each cached by DoubleCheck. inject places both
 * cached objects into a NewsFeedFragment, and newsFragmentPresenter returns the same presenter.
 */
package com.quavilia.di.component.fragment;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.fragment.NewsFeedFragmentModule;
import com.quavilia.di.module.fragment.NewsFeedFragmentModule_ProvideNewsFragmentPresenterFactory;
import com.quavilia.di.module.fragment.NewsFeedFragmentModule_ProvideNewsRecyclerViewAdapterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.NewsFeedFragmentPresenter;
import com.quavilia.view.adapter.NewsFeedRecyclerViewAdapter;
import com.quavilia.view.fragment.NewsFeedFragment;
import com.quavilia.view.fragment.NewsFeedFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewsFeedFragmentComponent implements NewsFeedFragmentComponent {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<HtmlManager> htmlManagerProvider;

  private Provider<NewsFeedFragmentPresenter> provideNewsFragmentPresenterProvider;

  private Provider<NewsFeedRecyclerViewAdapter> provideNewsRecyclerViewAdapterProvider;

  private MembersInjector<NewsFeedFragment> newsFeedFragmentMembersInjector;

  private DaggerNewsFeedFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Captures the parent once from the builder and calls sharedPreferences() on each get; a null
    // from the parent throws NullPointerException here.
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

    // Depends on the three providers above, in this order, so it must come after them; the
    // presenter is built on the first get and the same object is returned afterwards.
    this.provideNewsFragmentPresenterProvider =
        DoubleCheck.provider(
            NewsFeedFragmentModule_ProvideNewsFragmentPresenterFactory.create(
                builder.newsFeedFragmentModule,
                sharedPreferencesProvider,
                databaseManagerProvider,
                htmlManagerProvider));

    // Built from the module only; DoubleCheck keeps a single adapter per component instance.
    this.provideNewsRecyclerViewAdapterProvider =
        DoubleCheck.provider(
            NewsFeedFragmentModule_ProvideNewsRecyclerViewAdapterFactory.create(
                builder.newsFeedFragmentModule));

    // Assigned last since it takes both cached providers; every inject through this component puts
    // the same presenter and adapter into the fragment.
    this.newsFeedFragmentMembersInjector =
        NewsFeedFragment_MembersInjector.create(
            provideNewsFragmentPresenterProvider, provideNewsRecyclerViewAdapterProvider);
  }

  /**
   * Named newsFragmentPresenter to match the component interface; it reads the same cached
   * provider that inject uses.
   */
  @Override
  public NewsFeedFragmentPresenter newsFragmentPresenter() {
    return provideNewsFragmentPresenterProvider.get();
  }

  @Override
  public void inject(NewsFeedFragment newsFeedFragment) {
    newsFeedFragmentMembersInjector.injectMembers(newsFeedFragment);
  }

  public static final class Builder {
    private NewsFeedFragmentModule newsFeedFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type, checking the module before the parent,
     * so initialize never sees a null input.
     */
    public NewsFeedFragmentComponent build() {
      if (newsFeedFragmentModule == null) {
        throw new IllegalStateException(
            NewsFeedFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsFeedFragmentComponent(this);
    }

    /**
     * Null throws NullPointerException immediately; repeated calls keep only the last module.
     */
    public Builder newsFeedFragmentModule(NewsFeedFragmentModule newsFeedFragmentModule) {
      this.newsFeedFragmentModule = Preconditions.checkNotNull(newsFeedFragmentModule);
      return this;
    }

    /**
     * The parent supplies all three pass-through providers, so it must be set before build; null
     * is rejected here.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
