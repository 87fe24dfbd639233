/*
 * Declares the fragment-scoped graph for the news feed screen: it combines AppComponent bindings
 * with NewsFeedFragmentModule, exposes the presenter, and injects a NewsFeedFragment.
 */
package com.quavilia.di.component.fragment;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.fragment.NewsFeedFragmentModule;
import com.quavilia.di.scopes.FragmentScope;
import com.quavilia.presenter.fragment.NewsFeedFragmentPresenter;
import com.quavilia.view.fragment.NewsFeedFragment;

import dagger.Component;

@FragmentScope
@Component(
  dependencies = {AppComponent.class},
  modules = {NewsFeedFragmentModule.class}
)
public interface NewsFeedFragmentComponent {

    NewsFeedFragmentPresenter newsFragmentPresenter();

    void inject(NewsFeedFragment fragment);
}
