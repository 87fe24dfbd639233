/*
 * Activity-scoped Dagger module for AdShowActivity: it returns the stored activity and builds its
 * presenter from that activity, a new AdShowActivityModel, the injected DatabaseManager and the
 * default Realm.
 */
package com.quavilia.di.module.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.AdShowActivityPresenter;
import com.quavilia.view.activity.AdShowActivity;
import com.quavilia.view.activity.binding.AdShowActivityModel;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class AdShowActivityModule {

    AdShowActivity adShowActivity;

    public AdShowActivityModule(AdShowActivity adShowActivity) {
        this.adShowActivity = adShowActivity;
    }

    @Provides @ActivityScope
    AdShowActivity provideAdShowActivity() {
        return adShowActivity;
    }

    @Provides @ActivityScope
    AdShowActivityPresenter provideAdShowActivityPresenter(DatabaseManager databaseManager){
        // Realm.getDefaultInstance() is called once per presenter, so every presenter built here
        // holds its own thread-bound Realm reference.
        return new AdShowActivityPresenter(adShowActivity, new AdShowActivityModel(), databaseManager, Realm.getDefaultInstance());
    }

}
