/*
 * Declares the settings screen component. It uses SettingsActivityModule and AppComponent under
 * ActivityScope, and it has no base menu presenter or BaseMenuActivity injection.
 */
package com.quavilia.di.component.activity;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.SettingsActivityModule;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.SettingsActivityPresenter;
import com.quavilia.view.activity.SettingsActivity;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class},
    modules = {SettingsActivityModule.class}
)
@ActivityScope
public interface SettingsActivityComponent {
    SettingsActivityPresenter settingsActivityPresenter();

    void inject(SettingsActivity settingsActivity);
}
