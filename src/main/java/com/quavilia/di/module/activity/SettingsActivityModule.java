/*
 * Dagger module for the settings screen that builds its activity-scoped presenter from the
 * activity given to the constructor, a new binding model and the app's shared preferences.
 */
package com.quavilia.di.module.activity;

import android.content.SharedPreferences;

import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.SettingsActivityPresenter;
import com.quavilia.view.activity.SettingsActivity;
import com.quavilia.view.activity.binding.SettingsActivityModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsActivityModule {

    /**
     * No provides method exposes this activity to the graph; only the presenter receives it.
     */
    SettingsActivity settingsActivity;

    public SettingsActivityModule(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Provides @ActivityScope
    SettingsActivityPresenter provideSettingsActivityPresenter(SharedPreferences sharedPreferences) {
        return new SettingsActivityPresenter(settingsActivity,
                new SettingsActivityModel(),
                sharedPreferences);
    }

}
