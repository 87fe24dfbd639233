/*
 * Activity-scoped Dagger module for BaseMenuActivity: it returns the stored activity and builds a
 * BaseMenuActivityPresenter from that activity, SharedPreferences, DatabaseManager, HtmlManager
 * and the default Realm, with the three managers and preferences coming from the component.
 */
package com.quavilia.di.module.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class BaseMenuActivityModule {

    BaseMenuActivity baseMenuActivity;

    public BaseMenuActivityModule(BaseMenuActivity baseMenuActivity) {
        this.baseMenuActivity = baseMenuActivity;
    }

    @Provides @ActivityScope
    BaseMenuActivity provideBaseMenuActivity() {
        return baseMenuActivity;
    }
    /**
     * No binding model is created here. Parameters arrive as database, preferences, HTML manager,
     * but the constructor receives them as preferences, database, HTML manager, so keep that
     * mapping when editing either signature.
     */
    @Provides @ActivityScope
    BaseMenuActivityPresenter provideBaseMenuActivityPresenter(DatabaseManager databaseManager, SharedPreferences sharedPreferences, HtmlManager htmlManager) {
        return new BaseMenuActivityPresenter(baseMenuActivity,
                sharedPreferences,
                databaseManager,
                htmlManager,
                Realm.getDefaultInstance());
    }

}
