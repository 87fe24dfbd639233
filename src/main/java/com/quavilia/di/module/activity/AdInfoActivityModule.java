/*
 * Activity-scoped Dagger module built around one AdInfoActivity instance; it hands back that
 * activity and builds the activity's presenter from it plus a fresh AdInfoActivityModel.
 */
package com.quavilia.di.module.activity;

import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.AdInfoActivityPresenter;
import com.quavilia.view.activity.AdInfoActivity;
import com.quavilia.view.activity.binding.AdInfoActivityModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AdInfoActivityModule {

    /**
     * Set once by the constructor and read by both provider methods, so the module has to be
     * constructed with the activity before anything is injected.
     */
    AdInfoActivity adInfoActivity;

    public AdInfoActivityModule(AdInfoActivity adInfoActivity) {
        this.adInfoActivity = adInfoActivity;
    }

    @Provides @ActivityScope
    AdInfoActivity provideAdInfoActivity() {
        return adInfoActivity;
    }

    @Provides @ActivityScope
    AdInfoActivityPresenter provideAdInfoActivityPresenter() {
        return new AdInfoActivityPresenter(adInfoActivity, new AdInfoActivityModel());
    }

}
