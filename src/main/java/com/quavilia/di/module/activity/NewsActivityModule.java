/*
 * Dagger module for one NewsActivity: it holds the activity given to its constructor and supplies
 * that activity, plus a NewsActivityPresenter built around it, under ActivityScope.
 */
package com.quavilia.di.module.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.NewsActivityPresenter;
import com.quavilia.view.activity.NewsActivity;
import com.quavilia.view.activity.binding.NewsActivityModel;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class NewsActivityModule {
    NewsActivity newsActivity;

    public NewsActivityModule(NewsActivity newsActivity) {
        this.newsActivity = newsActivity;
    }

    @Provides
    @ActivityScope
    NewsActivity provideNewsActivity() {
        return newsActivity;
    }

    @Provides
    @ActivityScope
    NewsActivityPresenter provideNewsActivityPresenter(DatabaseManager databaseManager) {
        // Each call makes a fresh NewsActivityModel and gets the default Realm instance for the
        // calling thread, which the presenter receives alongside the injected DatabaseManager.
        return new NewsActivityPresenter(newsActivity, new NewsActivityModel(), databaseManager, Realm.getDefaultInstance());
    }
}
