/*
 * Wires up NewsActivity together with its BaseMenuActivity presenter. Providers forward
 * DatabaseManager, SharedPreferences and HtmlManager requests to a parent AppComponent. The news
 * presenter is built from DatabaseManager alone, and the base presenter from all three managers.
 * Both presenters are cached per component. The NewsActivity injector takes both presenter
 * providers, and the BaseMenuActivity injector takes only the base one.
 */
package com.quavilia.di.component.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.module.activity.BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory;
import com.quavilia.di.module.activity.NewsActivityModule;
import com.quavilia.di.module.activity.NewsActivityModule_ProvideNewsActivityPresenterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.NewsActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;
import com.quavilia.view.activity.BaseMenuActivity_MembersInjector;
import com.quavilia.view.activity.NewsActivity;
import com.quavilia.view.activity.NewsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerNewsActivityComponent implements NewsActivityComponent {
  private MembersInjector<BaseMenuActivity> baseMenuActivityMembersInjector;

  private MembersInjector<NewsActivity> newsActivityMembersInjector;

  private Provider<NewsActivityPresenter> provideNewsActivityPresenterProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<HtmlManager> htmlManagerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<BaseMenuActivityPresenter> provideBaseMenuActivityPresenterProvider;

  private DaggerNewsActivityComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned first because the news presenter factory just below needs it. The preferences and
    // html providers are only needed later, by the base presenter.
    this.databaseManagerProvider =
        new Factory<DatabaseManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseManager get() {
            return Preconditions.checkNotNull(
                appComponent.databaseManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The news presenter depends on DatabaseManager alone, so it can be wired before the other two
    // managers exist. DoubleCheck creates it once per component.
    this.provideNewsActivityPresenterProvider =
        DoubleCheck.provider(
            NewsActivityModule_ProvideNewsActivityPresenterFactory.create(
                builder.newsActivityModule, databaseManagerProvider));

    this.sharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          // Reads builder.appComponent while initialize() runs, so this factory keeps that one
          // AppComponent for the component's lifetime.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            // A null SharedPreferences from AppComponent surfaces as a NullPointerException from
            // this get(), not as a null inside the presenter.
            return Preconditions.checkNotNull(appComponent.sharedPreferences(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.htmlManagerProvider =
        new Factory<HtmlManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HtmlManager get() {
            return Preconditions.checkNotNull(appComponent.htmlManager(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // This is memoized. The single instance backs baseMenuActivityPresenter() and both inject()
    // overloads.
    this.provideBaseMenuActivityPresenterProvider =
        DoubleCheck.provider(
            BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory.create(
                    builder.baseMenuActivityModule, databaseManagerProvider, sharedPreferencesProvider, htmlManagerProvider));

    // Takes the base presenter provider first and the news one second. Injecting a NewsActivity
    // thus supplies both presenters, with the base one shared with inject(BaseMenuActivity).
    this.newsActivityMembersInjector =
        NewsActivity_MembersInjector.create(
                provideBaseMenuActivityPresenterProvider, provideNewsActivityPresenterProvider);

    this.baseMenuActivityMembersInjector =
            BaseMenuActivity_MembersInjector.create(provideBaseMenuActivityPresenterProvider);
  }

  @Override
  public NewsActivityPresenter newsActivityPresenter() {
    // Returns the single news presenter. For example, calling this twice and then
    // inject(NewsActivity) creates it once and yields the same object all three times.
    return provideNewsActivityPresenterProvider.get();
  }

  @Override
  public BaseMenuActivityPresenter baseMenuActivityPresenter() {
    return provideBaseMenuActivityPresenterProvider.get();
  }

  @Override
  public void inject(NewsActivity view) {
    newsActivityMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(BaseMenuActivity view) {
    // Sets only the base presenter; Java picks between the two inject() overloads by the
    // argument's static type.
    baseMenuActivityMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private NewsActivityModule newsActivityModule;

    private BaseMenuActivityModule baseMenuActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the news module, then the base module, then AppComponent, and names the first missing
     * one. The Builder is not cleared, so build() can run again to make a second component with
     * separate presenters.
     */
    public NewsActivityComponent build() {
      if (newsActivityModule == null) {
        throw new IllegalStateException(NewsActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseMenuActivityModule == null) {
        throw new IllegalStateException(
                BaseMenuActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsActivityComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException; calling this again replaces the
     * earlier module.
     */
    public Builder newsActivityModule(NewsActivityModule newsActivityModule) {
      this.newsActivityModule = Preconditions.checkNotNull(newsActivityModule);
      return this;
    }

    public Builder baseMenuActivityModule(BaseMenuActivityModule baseMenuActivityModule) {
      this.baseMenuActivityModule = Preconditions.checkNotNull(baseMenuActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
