/*
 * Delegates to GalleryAdsFragmentModule.provideGalleryAdRecyclerViewAdapter. Each get() returns a
 * new adapter built from the module's fragment and its current presenter field.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.view.adapter.GalleryAdRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryAdsFragmentModule_ProvideGalleryAdRecyclerViewAdapterFactory implements Factory<GalleryAdRecyclerViewAdapter> {
  private final GalleryAdsFragmentModule module;

  public GalleryAdsFragmentModule_ProvideGalleryAdRecyclerViewAdapterFactory(GalleryAdsFragmentModule module) {
    this.module = module;
  }

  @Override
  public GalleryAdRecyclerViewAdapter get() {
    // Only the adapter is null-checked. If no presenter has been provided yet, the adapter is
    // still returned holding a null presenter.
    return Preconditions.checkNotNull(module.provideGalleryAdRecyclerViewAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryAdRecyclerViewAdapter> create(GalleryAdsFragmentModule module) {
    return new GalleryAdsFragmentModule_ProvideGalleryAdRecyclerViewAdapterFactory(module);
  }
}
