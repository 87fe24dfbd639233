/*
 * Declares the fragment-scoped graph for the gallery ads screen: it combines AppComponent bindings
 * with GalleryAdsFragmentModule, exposes the presenter, and injects a GalleryAdsFragment.
 */
package com.quavilia.di.component.fragment;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.fragment.GalleryAdsFragmentModule;
import com.quavilia.di.scopes.FragmentScope;
import com.quavilia.presenter.fragment.GalleryAdsFragmentPresenter;
import com.quavilia.view.fragment.GalleryAdsFragment;

import dagger.Component;

@FragmentScope
@Component(
  dependencies = {AppComponent.class},
  modules = {GalleryAdsFragmentModule.class}
)
public interface GalleryAdsFragmentComponent {

    GalleryAdsFragmentPresenter galleryAdsFragmentPresenter();

    void inject(GalleryAdsFragment fragment);
}
