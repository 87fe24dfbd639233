/*
 * Declares a fragment-scoped Dagger component that combines AppComponent with AdWebFragmentModule,
 * injects an AdWebFragment's members and exposes the presenter held for that scope.
 */
package com.quavilia.di.component.fragment;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.fragment.AdWebFragmentModule;
import com.quavilia.di.scopes.FragmentScope;
import com.quavilia.presenter.fragment.AdWebFragmentPresenter;
import com.quavilia.view.fragment.AdWebFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AdWebFragmentModule.class)
public interface AdWebFragmentComponent {
    void inject(AdWebFragment adWebFragment);

    AdWebFragmentPresenter adWebFragmentPresenter();
}
