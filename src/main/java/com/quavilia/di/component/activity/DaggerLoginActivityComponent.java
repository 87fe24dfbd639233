/*
 * Wires up a LoginActivity. Four providers forward requests for HtmlManager, TcpManager,
 * DatabaseManager and SharedPreferences to a parent AppComponent. The login module's factory
 * combines them into a LoginActivityPresenter, which DoubleCheck caches per component. A members
 * injector hands that presenter to the activity. builder() must receive both the module and the
 * AppComponent before build(), which runs all the wiring once in the constructor.
 */
package com.quavilia.di.component.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.LoginActivityModule;
import com.quavilia.di.module.activity.LoginActivityModule_ProvideLoginActivityPresenterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.network.TcpManager;
import com.quavilia.presenter.activity.LoginActivityPresenter;
import com.quavilia.view.activity.LoginActivity;
import com.quavilia.view.activity.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerLoginActivityComponent implements LoginActivityComponent {
    /**
     * Holds the one LoginActivityPresenter this component makes; loginActivityPresenter() and
     * inject() both read from it.
     */
    private Provider<LoginActivityPresenter> provideLoginActivityPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private Provider<HtmlManager> htmlManagerProvider;

    /**
     * Like the other manager providers, this caches nothing: each get() calls
     * AppComponent.tcpManager() again.
     */
    private Provider<TcpManager> tcpManagerProvider;

    private Provider<DatabaseManager> databaseManagerProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private DaggerLoginActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.htmlManagerProvider =
                new Factory<HtmlManager>() {
                    // Copies the AppComponent reference once, when the factory is created, so
                    // later changes to the Builder do not reach this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HtmlManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.htmlManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.tcpManagerProvider =
                new Factory<TcpManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public TcpManager get() {
                        // A null from AppComponent.tcpManager() becomes a NullPointerException at
                        // the moment this get() runs.
                        return Preconditions.checkNotNull(
                                appComponent.tcpManager(),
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

        // create() takes the four provider fields as they stand now, which is why all four are
        // assigned above. DoubleCheck then makes the module method run at most once.
        this.provideLoginActivityPresenterProvider =
                DoubleCheck.provider(
                        LoginActivityModule_ProvideLoginActivityPresenterFactory.create(
                                builder.loginActivityModule,
                                htmlManagerProvider,
                                tcpManagerProvider,
                                databaseManagerProvider,
                                sharedPreferencesProvider));

        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(provideLoginActivityPresenterProvider);
    }

    @Override
    public LoginActivityPresenter loginActivityPresenter() {
        // Returns the cached presenter. The first call, whether here or through inject(), is the
        // one that creates it.
        return provideLoginActivityPresenterProvider.get();
    }

    @Override
    public void inject(LoginActivity view) {
        // Uses the same cached presenter, so an activity injected twice, or after the presenter
        // was fetched directly, gets one shared object.
        loginActivityMembersInjector.injectMembers(view);
    }

    public static final class Builder {
        private LoginActivityModule loginActivityModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Checks the module before AppComponent, so if both are missing the exception names
         * LoginActivityModule. The Builder stays usable afterwards.
         */
        public LoginActivityComponent build() {
            if (loginActivityModule == null) {
                throw new IllegalStateException(LoginActivityModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginActivityComponent(this);
        }

        /**
         * A null argument fails here at once with NullPointerException. IllegalStateException
         * appears only if this setter is never called.
         */
        public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
            this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Follows the same null rule as the module setter; the last value set before build()
            // is the one used.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
