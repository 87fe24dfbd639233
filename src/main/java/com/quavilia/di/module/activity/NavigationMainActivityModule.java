/*
 * Activity-scoped Dagger module for NavigationMainActivity: it returns the stored activity and
 * builds its presenter from that activity, a new NavigationMainActivityModel, the default Realm,
 * and the HtmlManager, DatabaseManager and SharedPreferences the component supplies.
 */
package com.quavilia.di.module.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.NavigationMainActivityPresenter;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.activity.binding.NavigationMainActivityModel;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class NavigationMainActivityModule {

    /**
     * Supplied once through the constructor and returned unchanged by
     * provideNavigationMainActivity(); the presenter is built around this same reference.
     */
    NavigationMainActivity navigationMainActivity;

    public NavigationMainActivityModule(NavigationMainActivity navigationMainActivity) {
        this.navigationMainActivity = navigationMainActivity;
    }

    @Provides @ActivityScope
    NavigationMainActivity provideNavigationMainActivity() {
        return navigationMainActivity;
    }

    @Provides @ActivityScope
    NavigationMainActivityPresenter provideNavigationMainActivityPresenter(HtmlManager htmlManager, DatabaseManager databaseManager, SharedPreferences sharedPreferences) {
        // The method receives HtmlManager, DatabaseManager, SharedPreferences, but after the model
        // the constructor takes SharedPreferences, HtmlManager, DatabaseManager; keep this
        // reordering in line with the presenter constructor, and note that each call opens its own
        // Realm reference.
        return new NavigationMainActivityPresenter(navigationMainActivity,
                                                    new NavigationMainActivityModel(),
                                                    sharedPreferences,
                                                    htmlManager,
                                                    databaseManager,
                                                    Realm.getDefaultInstance());
    }

}
