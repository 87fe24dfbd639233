/*
 * Declares the main navigation component. It combines its own module with BaseMenuActivityModule,
 * takes shared values from AppComponent, and exposes both presenters.
 */
package com.quavilia.di.component.activity;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.module.activity.NavigationMainActivityModule;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.NavigationMainActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;
import com.quavilia.view.activity.NavigationMainActivity;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class},
    modules = {NavigationMainActivityModule.class, BaseMenuActivityModule.class}
)
@ActivityScope
public interface NavigationMainActivityComponent {
    NavigationMainActivityPresenter navigationMainActivityPresenter();

    BaseMenuActivityPresenter baseMenuActivityPresenter();

    void inject(NavigationMainActivity activity);

    // Only the BaseMenuActivity members are filled; use the other overload to inject a
    // NavigationMainActivity.
    void inject(BaseMenuActivity activity);
}
