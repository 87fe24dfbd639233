/*
 * Implements AdShowActivityComponent in three wiring steps. First comes a pass-through
 * DatabaseManager provider over the AppComponent. Next is a presenter provider built from the show
 * module and that database provider, then a members injector for AdShowActivity. Only the
 * presenter is cached, so inject and adShowActivityPresenter share one presenter, while
 * databaseManager() calls through to the app component every time.
 */
package com.quavilia.di.component.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.AdShowActivityModule;
import com.quavilia.di.module.activity.AdShowActivityModule_ProvideAdShowActivityPresenterFactory;
import com.quavilia.presenter.activity.AdShowActivityPresenter;
import com.quavilia.view.activity.AdShowActivity;
import com.quavilia.view.activity.AdShowActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAdShowActivityComponent implements AdShowActivityComponent {
  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<AdShowActivityPresenter> provideAdShowActivityPresenterProvider;

  private MembersInjector<AdShowActivity> adShowActivityMembersInjector;

  private DaggerAdShowActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Non-null is enforced here: a null from appComponent.databaseManager() raises
    // NullPointerException with the message below instead of reaching the presenter.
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

    // DoubleCheck wraps the module's factory so the presenter is built at most once per component,
    // on the first get.
    this.provideAdShowActivityPresenterProvider =
        DoubleCheck.provider(
            AdShowActivityModule_ProvideAdShowActivityPresenterFactory.create(
                builder.adShowActivityModule, databaseManagerProvider));

    // Created after the presenter provider because it reads that field; reversing the order would
    // hand it a null provider.
    this.adShowActivityMembersInjector =
        AdShowActivity_MembersInjector.create(provideAdShowActivityPresenterProvider);
  }

  @Override
  public DatabaseManager databaseManager() {
    return databaseManagerProvider.get();
  }

  @Override
  public AdShowActivityPresenter adShowActivityPresenter() {
    return provideAdShowActivityPresenterProvider.get();
  }

  @Override
  public void inject(AdShowActivity activity) {
    adShowActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AdShowActivityModule adShowActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Builder setters may be called in any order, but both the module and the app component must
     * be set before build, or it throws IllegalStateException.
     */
    public AdShowActivityComponent build() {
      if (adShowActivityModule == null) {
        throw new IllegalStateException(
            AdShowActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdShowActivityComponent(this);
    }

    public Builder adShowActivityModule(AdShowActivityModule adShowActivityModule) {
      this.adShowActivityModule = Preconditions.checkNotNull(adShowActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
