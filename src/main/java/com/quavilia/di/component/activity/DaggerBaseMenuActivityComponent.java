/*
 * Wires up a BaseMenuActivity. Three providers forward requests for DatabaseManager,
 * SharedPreferences and HtmlManager to a parent AppComponent. A module factory turns those into a
 * BaseMenuActivityPresenter, and a members injector hands that presenter to the activity. Callers
 * use builder(), set both the module and the AppComponent, then call build(). The constructor
 * wires everything once. The presenter is cached per component, while each manager is fetched from
 * AppComponent again on every request.
 */
package com.quavilia.di.component.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.module.activity.BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;
import com.quavilia.view.activity.BaseMenuActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerBaseMenuActivityComponent implements BaseMenuActivityComponent {
    /**
     * Wrapped in DoubleCheck, so the module factory runs at most once per component. A second
     * component built from a new Builder gets its own presenter.
     */
    private Provider<BaseMenuActivityPresenter> provideBaseMenuActivityPresenterProvider;

    private MembersInjector<BaseMenuActivity> baseMenuActivityMembersInjector;

    private Provider<DatabaseManager> databaseManagerProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<HtmlManager> htmlManagerProvider;

    private DaggerBaseMenuActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. create() receives each provider field as it stands at that moment, so
     * the three manager providers must be assigned before the presenter factory. The injector must
     * likewise come after the presenter provider, or it would be handed a null reference.
     */
    private void initialize(final Builder builder) {

        this.databaseManagerProvider = new Factory<DatabaseManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DatabaseManager get() {
                // If AppComponent returns null, this throws a NullPointerException with the
                // message below instead of passing null on.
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

        this.htmlManagerProvider = new Factory<HtmlManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HtmlManager get() {
                return Preconditions.checkNotNull(
                        appComponent.htmlManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck caches the first result under a lock. For example, two calls to
        // baseMenuActivityPresenter() followed by inject(view) create the presenter once and
        // return that one object three times.
        this.provideBaseMenuActivityPresenterProvider =
                DoubleCheck.provider(
                        BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory.create(
                                builder.baseMenuActivityModule,
                                databaseManagerProvider,
                                sharedPreferencesProvider,
                                htmlManagerProvider));

        this.baseMenuActivityMembersInjector =
                BaseMenuActivity_MembersInjector.create(provideBaseMenuActivityPresenterProvider);
    }

    @Override
    public BaseMenuActivityPresenter baseMenuActivityPresenter() {
        return provideBaseMenuActivityPresenterProvider.get();
    }

    @Override
    public void inject(BaseMenuActivity view) {
        baseMenuActivityMembersInjector.injectMembers(view);
    }

    public static final class Builder {
        private BaseMenuActivityModule baseMenuActivityModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Checks the module first, then AppComponent, and names the first missing one in an
         * IllegalStateException. The Builder is not cleared, so calling build() again gives a
         * second component with separate instances.
         */
        public BaseMenuActivityComponent build() {
            if (baseMenuActivityModule == null) {
                throw new IllegalStateException(
                        BaseMenuActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBaseMenuActivityComponent(this);
        }

        /**
         * A null argument fails here with NullPointerException rather than at build(). A later
         * call replaces the earlier value, and returning this allows chaining.
         */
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
