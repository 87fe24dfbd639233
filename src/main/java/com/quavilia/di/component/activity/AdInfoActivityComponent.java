/*
 * Declares an activity-scoped component that injects AdInfoActivity and exposes its presenter. It
 * lists no AppComponent dependency, so everything it provides comes from AdInfoActivityModule.
 */
package com.quavilia.di.component.activity;

import com.quavilia.di.module.activity.AdInfoActivityModule;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.AdInfoActivityPresenter;
import com.quavilia.view.activity.AdInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AdInfoActivityModule.class)
public interface AdInfoActivityComponent {

    void inject(AdInfoActivity activity);

    AdInfoActivityPresenter adInfoActivityPresenter();

}
