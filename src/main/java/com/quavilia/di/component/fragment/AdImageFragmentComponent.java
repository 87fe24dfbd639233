/*
 * Declares a fragment-scoped Dagger component built on AppComponent plus AdImageFragmentModule; it
 * fills an AdImageFragment's injected members and also hands out the presenter for that scope.
 */
package com.quavilia.di.component.fragment;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.fragment.AdImageFragmentModule;
import com.quavilia.di.scopes.FragmentScope;
import com.quavilia.presenter.fragment.AdImageFragmentPresenter;
import com.quavilia.view.fragment.AdImageFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AdImageFragmentModule.class)
public interface AdImageFragmentComponent {
    void inject(AdImageFragment adImageFragment);

    AdImageFragmentPresenter adImageFragmentPresenter();
}
