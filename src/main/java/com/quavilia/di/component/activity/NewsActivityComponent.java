/*
 * Declares the news screen component. It combines NewsActivityModule with BaseMenuActivityModule
 * under ActivityScope, and AppComponent supplies the shared values.
 */
package com.quavilia.di.component.activity;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.module.activity.NewsActivityModule;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.NewsActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;
import com.quavilia.view.activity.NewsActivity;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class},
    modules = {NewsActivityModule.class, BaseMenuActivityModule.class}
)
@ActivityScope
public interface NewsActivityComponent {
    NewsActivityPresenter newsActivityPresenter();

    BaseMenuActivityPresenter baseMenuActivityPresenter();

    void inject(NewsActivity activity);

    // Only the BaseMenuActivity members are filled by this overload.
    void inject(BaseMenuActivity activity);
}
