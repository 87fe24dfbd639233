/*
 * Declares the fragment-scoped graph for the finance screen: it draws on AppComponent bindings
 * plus FinanceFragmentModule, exposes the presenter, and injects a FinanceFragment.
 */
package com.quavilia.di.component.fragment;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.fragment.FinanceFragmentModule;
import com.quavilia.di.scopes.FragmentScope;
import com.quavilia.presenter.fragment.FinanceFragmentPresenter;
import com.quavilia.view.fragment.FinanceFragment;

import dagger.Component;

@FragmentScope
@Component(
  dependencies = {AppComponent.class},
  modules = {FinanceFragmentModule.class}
)
public interface FinanceFragmentComponent {

    FinanceFragmentPresenter financeFragmentPresenter();

    void inject(FinanceFragment fragment);
}
