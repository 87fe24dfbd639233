/*
 * Declares an activity-scoped component for AdPagerGalleryActivity that depends on AppComponent.
 * It takes its DatabaseManager from there to build the presenter it injects and exposes.
 */
package com.quavilia.di.component.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.AdPagerGalleryActivityModule;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.AdPagerGalleryActivityPresenter;
import com.quavilia.view.activity.AdPagerGalleryActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AdPagerGalleryActivityModule.class, dependencies = AppComponent.class)
public interface AdPagerGalleryActivityComponent {

    void inject(AdPagerGalleryActivity activity);

    /**
     * Re-exports the DatabaseManager held by AppComponent.
     */
    DatabaseManager databaseManager();

    AdPagerGalleryActivityPresenter adPagerGalleryActivityPresenter();

}
