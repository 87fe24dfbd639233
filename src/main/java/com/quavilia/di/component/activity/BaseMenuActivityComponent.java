/*
 * Declares an activity-scoped component that injects BaseMenuActivity and exposes its presenter.
 * It lists AppComponent as a dependency, so building it requires an AppComponent instance.
 */
package com.quavilia.di.component.activity;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BaseMenuActivityModule.class, dependencies = AppComponent.class)
public interface BaseMenuActivityComponent {

    void inject(BaseMenuActivity activity);

    BaseMenuActivityPresenter baseMenuActivityPresenter();

}
