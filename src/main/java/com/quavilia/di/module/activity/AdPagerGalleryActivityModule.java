/*
 * Activity-scoped Dagger module for the pager gallery screen: it exposes the stored
 * AdPagerGalleryActivity and builds its presenter from that activity, a fresh
 * AdPagerGalleryActivityModel, the DatabaseManager the component supplies, and a Realm instance.
 */
package com.quavilia.di.module.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.AdPagerGalleryActivityPresenter;
import com.quavilia.view.activity.AdPagerGalleryActivity;
import com.quavilia.view.activity.binding.AdPagerGalleryActivityModel;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class AdPagerGalleryActivityModule {

    /**
     * Set once by the constructor and returned unchanged by provideAdPagerGalleryActivity(); the
     * presenter is built around this same reference.
     */
    AdPagerGalleryActivity adPagerGalleryActivity;

    public AdPagerGalleryActivityModule(AdPagerGalleryActivity adPagerGalleryActivity) {
        this.adPagerGalleryActivity = adPagerGalleryActivity;
    }

    @Provides @ActivityScope
    AdPagerGalleryActivity provideAdPagerGalleryActivity() {
        return adPagerGalleryActivity;
    }
    @Provides @ActivityScope
    AdPagerGalleryActivityPresenter provideAdPagerGalleryActivityPresenter(DatabaseManager databaseManager) {
        // Realm.getDefaultInstance() opens a Realm reference bound to the calling thread; each
        // presenter built here gets its own reference, which has to be closed to be released.
        return new AdPagerGalleryActivityPresenter(adPagerGalleryActivity,new AdPagerGalleryActivityModel(), databaseManager, Realm.getDefaultInstance());
    }

}
