/*
 * Builds the settings screen's dependency graph from a SettingsActivityModule and an AppComponent.
 * Builder.build checks both inputs, then initialize wires three pieces in order: a factory that
 * asks AppComponent for SharedPreferences on every call, a memoized presenter provider built from
 * the module and that factory, and a members injector fed from the presenter provider.
 * settingsActivityPresenter and inject both draw from that one memoized provider, so a component
 * instance hands out a single presenter.
 */
package com.quavilia.di.component.activity;

import android.content.SharedPreferences;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.SettingsActivityModule;
import com.quavilia.di.module.activity.SettingsActivityModule_ProvideSettingsActivityPresenterFactory;
import com.quavilia.presenter.activity.SettingsActivityPresenter;
import com.quavilia.view.activity.SettingsActivity;
import com.quavilia.view.activity.SettingsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class is final with a private constructor, so instances come only from Builder.build.
 */
@SuppressWarnings("ALL")
public final class DaggerSettingsActivityComponent implements SettingsActivityComponent {
    private Provider<SettingsActivityPresenter> provideSettingsActivityPresenterProvider;

    private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private DaggerSettingsActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The preferences provider must be assigned before the presenter factory is created below,
     * which captures it.
     */
    private void initialize(final Builder builder) {

        this.sharedPreferencesProvider = new Factory<SharedPreferences>() {
            // The AppComponent is copied out of the builder when initialize runs, so later changes
            // to the builder do not reach this factory.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SharedPreferences get() {
                // A null from sharedPreferences() becomes a NullPointerException carrying this
                // message instead of being handed on to the presenter factory.
                return Preconditions.checkNotNull(
                        appComponent.sharedPreferences(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck memoizes the presenter: settingsActivityPresenter() and inject() share the
        // one built on the first get().
        this.provideSettingsActivityPresenterProvider =
                DoubleCheck.provider(
                        SettingsActivityModule_ProvideSettingsActivityPresenterFactory.create(
                                builder.settingsActivityModule,
                                sharedPreferencesProvider));

        // The injector holds the memoized provider, so what inject supplies to the activity is the
        // same presenter that settingsActivityPresenter returns.
        this.settingsActivityMembersInjector =
                SettingsActivity_MembersInjector.create(provideSettingsActivityPresenterProvider);
    }

    @Override
    public SettingsActivityPresenter settingsActivityPresenter() {
        return provideSettingsActivityPresenterProvider.get();
    }

    @Override
    public void inject(SettingsActivity view) {
        settingsActivityMembersInjector.injectMembers(view);
    }

    public static final class Builder {
        private SettingsActivityModule settingsActivityModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both inputs are required and are checked in this order. The first missing one throws
         * IllegalStateException.
         */
        public SettingsActivityComponent build() {
            if (settingsActivityModule == null) {
                throw new IllegalStateException(SettingsActivityModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingsActivityComponent(this);
        }

        public Builder settingsActivityModule(SettingsActivityModule settingsActivityModule) {
            // A null argument throws NullPointerException here rather than at build; calling this
            // again replaces the earlier module.
            this.settingsActivityModule = Preconditions.checkNotNull(settingsActivityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Same null check as for the module; build uses the last component set.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
