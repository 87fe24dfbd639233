/*
 * Declares an activity-scoped component for AdShowActivity on top of AppComponent. It injects the
 * activity and exposes both its presenter and the DatabaseManager it reaches through AppComponent.
 */
package com.quavilia.di.component.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.AdShowActivityModule;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.AdShowActivityPresenter;
import com.quavilia.view.activity.AdShowActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AdShowActivityModule.class, dependencies = AppComponent.class)
public interface AdShowActivityComponent {

    void inject(AdShowActivity activity);

    DatabaseManager databaseManager();

    AdShowActivityPresenter adShowActivityPresenter();

}
