/*
 * Adapts GalleryAdsFragmentModule.provideGalleryAdsFragment to Dagger's Factory interface. Each
 * get() hands back the fragment stored in the bound module.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.view.fragment.GalleryAdsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryAdsFragmentModule_ProvideGalleryAdsFragmentFactory implements Factory<GalleryAdsFragment> {
  private final GalleryAdsFragmentModule module;

  public GalleryAdsFragmentModule_ProvideGalleryAdsFragmentFactory(GalleryAdsFragmentModule module) {
    this.module = module;
  }

  @Override
  public GalleryAdsFragment get() {
    // Throws with this message if that stored fragment is null, because the provider is not
    // @Nullable.
    return Preconditions.checkNotNull(module.provideGalleryAdsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryAdsFragment> create(GalleryAdsFragmentModule module) {
    return new GalleryAdsFragmentModule_ProvideGalleryAdsFragmentFactory(module);
  }
}
