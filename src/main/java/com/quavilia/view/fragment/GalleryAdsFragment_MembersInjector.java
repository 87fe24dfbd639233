/*
 * Fills the two @Inject fields of GalleryAdsFragment from the providers handed to create or the
 * constructor. injectMembers calls get() on each provider and writes the results straight into the
 * fragment's package-private fields, which is why this class lives in the same package. The static
 * inject methods set a single field each, for callers that need only one.
 */
package com.quavilia.view.fragment;

import com.quavilia.presenter.fragment.GalleryAdsFragmentPresenter;
import com.quavilia.view.adapter.GalleryAdRecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryAdsFragment_MembersInjector implements MembersInjector<GalleryAdsFragment> {
  /**
   * Supplies the presenter; whether get() hands out a new or a shared object depends on the
   * binding's scope, not on this class.
   */
  private final Provider<GalleryAdsFragmentPresenter> galleryAdsFragmentPresenterProvider;
  private final Provider<GalleryAdRecyclerViewAdapter> galleryAdRecyclerViewAdapterProvider;

  public GalleryAdsFragment_MembersInjector(
      Provider<GalleryAdsFragmentPresenter> galleryAdsFragmentPresenterProvider, 
      Provider<GalleryAdRecyclerViewAdapter> galleryAdRecyclerViewAdapterProvider) {
    this.galleryAdsFragmentPresenterProvider = galleryAdsFragmentPresenterProvider;
    this.galleryAdRecyclerViewAdapterProvider = galleryAdRecyclerViewAdapterProvider;
  }

  /**
   * Factory used by the component; it only stores the providers, and nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<GalleryAdsFragment> create(
      Provider<GalleryAdsFragmentPresenter> galleryAdsFragmentPresenterProvider, 
      Provider<GalleryAdRecyclerViewAdapter> galleryAdRecyclerViewAdapterProvider) {
    return new GalleryAdsFragment_MembersInjector(
        galleryAdsFragmentPresenterProvider, galleryAdRecyclerViewAdapterProvider);
  }

  @Override
  public void injectMembers(GalleryAdsFragment instance) {
    // A null fragment fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned first, then the adapter; each get() call happens once per
    // injection.
    instance.galleryAdsFragmentPresenter = galleryAdsFragmentPresenterProvider.get();
    instance.galleryAdRecyclerViewAdapter = galleryAdRecyclerViewAdapterProvider.get();
  }

  /**
   * Skips the null check, so a null instance fails on the field assignment instead.
   */
  public static void injectGalleryAdsFragmentPresenter(
      GalleryAdsFragment instance, Provider<GalleryAdsFragmentPresenter> galleryAdsFragmentPresenterProvider) {
    instance.galleryAdsFragmentPresenter = galleryAdsFragmentPresenterProvider.get();
  }

  public static void injectGalleryAdRecyclerViewAdapter(
      GalleryAdsFragment instance, Provider<GalleryAdRecyclerViewAdapter> galleryAdRecyclerViewAdapterProvider) {
    instance.galleryAdRecyclerViewAdapter = galleryAdRecyclerViewAdapterProvider.get();
  }
}
