/*
 * Declares the login screen component, built from LoginActivityModule plus AppComponent under
 * ActivityScope. It exposes the login presenter and injects a LoginActivity.
 */
package com.quavilia.di.component.activity;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.LoginActivityModule;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.LoginActivityPresenter;
import com.quavilia.view.activity.LoginActivity;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class},
    modules = {LoginActivityModule.class}
)
@ActivityScope
public interface LoginActivityComponent {
    LoginActivityPresenter loginActivityPresenter();

    // Unlike most screen components, this one has no BaseMenuActivity inject method.
    void inject(LoginActivity loginActivity);
}
