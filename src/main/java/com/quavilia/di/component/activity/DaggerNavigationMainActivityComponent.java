/*
 * Wires up NavigationMainActivity together with its BaseMenuActivity presenter. One set of
 * providers forwards HtmlManager, DatabaseManager and SharedPreferences requests to a parent
 * AppComponent. That same set feeds two cached presenters, one from the navigation module and one
 * from the base-menu module. The NavigationMainActivity injector receives both presenter
 * providers, while the BaseMenuActivity injector receives only the base one, so both inject()
 * overloads share one base presenter. build() needs both modules and the AppComponent.
 */
package com.quavilia.di.component.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.module.activity.BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory;
import com.quavilia.di.module.activity.NavigationMainActivityModule;
import com.quavilia.di.module.activity.NavigationMainActivityModule_ProvideNavigationMainActivityPresenterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.NavigationMainActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;
import com.quavilia.view.activity.BaseMenuActivity_MembersInjector;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.activity.NavigationMainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerNavigationMainActivityComponent implements NavigationMainActivityComponent {
    /**
     * Used by inject(BaseMenuActivity); it fills only the base presenter.
     */
    private MembersInjector<BaseMenuActivity> baseMenuActivityMembersInjector;

    /**
     * Receives both presenter providers, so inject(NavigationMainActivity) supplies the navigation
     * presenter and the shared base presenter together.
     */
    private MembersInjector<NavigationMainActivity> navigationMainActivityMembersInjector;

    private Provider<NavigationMainActivityPresenter> provideNavigationMainActivityPresenterProvider;

    private Provider<HtmlManager> htmlManagerProvider;

    private Provider<DatabaseManager> databaseManagerProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<BaseMenuActivityPresenter> provideBaseMenuActivityPresenterProvider;

    private DaggerNavigationMainActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Three stages run in order: the manager providers, then both presenter providers, then the
     * two injectors. Each stage reads fields set by the one before, so reordering them would hand
     * null references to create().
     */
    private void initialize(final Builder builder) {

        this.htmlManagerProvider =
                new Factory<HtmlManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HtmlManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.htmlManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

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

        this.sharedPreferencesProvider = new Factory<SharedPreferences>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SharedPreferences get() {
                return Preconditions.checkNotNull(
                        appComponent.sharedPreferences(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The navigation module receives html, database and preferences in that order, while the
        // base module below receives database, preferences and html. Both take the same three
        // provider objects, so one AppComponent backs both presenters.
        this.provideNavigationMainActivityPresenterProvider =
                DoubleCheck.provider(
                        NavigationMainActivityModule_ProvideNavigationMainActivityPresenterFactory.create(
                                builder.navigationMainActivityModule,
                                htmlManagerProvider,
                                databaseManagerProvider,
                                sharedPreferencesProvider));

        // This is memoized the same way. The single BaseMenuActivityPresenter is returned by
        // baseMenuActivityPresenter() and injected through both inject() overloads.
        this.provideBaseMenuActivityPresenterProvider =
                DoubleCheck.provider(
                        BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory.create(
                                builder.baseMenuActivityModule,
                                databaseManagerProvider,
                                sharedPreferencesProvider,
                                htmlManagerProvider));

        // Takes the base presenter provider first and the navigation one second. Both are
        // DoubleCheck wrappers, so an activity injected here sees the same base presenter as one
        // injected through inject(BaseMenuActivity).
        this.navigationMainActivityMembersInjector =
                NavigationMainActivity_MembersInjector.create(
                        provideBaseMenuActivityPresenterProvider,
                        provideNavigationMainActivityPresenterProvider);

        this.baseMenuActivityMembersInjector =
                BaseMenuActivity_MembersInjector.create(provideBaseMenuActivityPresenterProvider);
    }

    @Override
    public NavigationMainActivityPresenter navigationMainActivityPresenter() {
        // Repeated calls return one object, created on the first call from here or from
        // inject(NavigationMainActivity).
        return provideNavigationMainActivityPresenterProvider.get();
    }

    @Override
    public BaseMenuActivityPresenter baseMenuActivityPresenter() {
        return provideBaseMenuActivityPresenterProvider.get();
    }

    @Override
    public void inject(NavigationMainActivity view) {
        navigationMainActivityMembersInjector.injectMembers(view);
    }

    /**
     * Java picks an overload by the argument's static type. A reference typed as BaseMenuActivity
     * therefore lands here and receives only the base presenter.
     */
    @Override
    public void inject(BaseMenuActivity view) {
        baseMenuActivityMembersInjector.injectMembers(view);
    }

    public static final class Builder {
        private NavigationMainActivityModule navigationMainActivityModule;

        private BaseMenuActivityModule baseMenuActivityModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Checks three required inputs in order: navigation module, base module, then
         * AppComponent. The first missing one is named in the IllegalStateException.
         */
        public NavigationMainActivityComponent build() {
            if (navigationMainActivityModule == null) {
                throw new IllegalStateException(NavigationMainActivityModule.class.getCanonicalName()
                        + " must be set");
            }
            if (baseMenuActivityModule == null) {
                throw new IllegalStateException(BaseMenuActivityModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNavigationMainActivityComponent(this);
        }

        /**
         * Null is rejected with NullPointerException at call time; the value last set before
         * build() is the one wired in.
         */
        public Builder navigationMainActivityModule(
                NavigationMainActivityModule navigationMainActivityModule) {
            this.navigationMainActivityModule =
                    Preconditions.checkNotNull(navigationMainActivityModule);
            return this;
        }

        /**
         * Required even though the navigation presenter comes from the other module, because the
         * base presenter provider is built from this one.
         */
        public Builder baseMenuActivityModule(
                BaseMenuActivityModule baseMenuActivityModule) {
            this.baseMenuActivityModule =
                    Preconditions.checkNotNull(baseMenuActivityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
