/*
 * Factory whose get() returns the AdPagerGalleryActivity stored in AdPagerGalleryActivityModule;
 * it creates nothing and throws a NullPointerException when the module holds null.
 */
package com.quavilia.di.module.activity;

import com.quavilia.view.activity.AdPagerGalleryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdPagerGalleryActivityModule_ProvideAdPagerGalleryActivityFactory implements Factory<AdPagerGalleryActivity> {
  private final AdPagerGalleryActivityModule module;

  public AdPagerGalleryActivityModule_ProvideAdPagerGalleryActivityFactory(AdPagerGalleryActivityModule module) {  
    this.module = module;
  }

  @Override
  public AdPagerGalleryActivity get() {  
    // Each call reads through the module, so the factory always returns the activity the module
    // was constructed with.
    return Preconditions.checkNotNull(
        module.provideAdPagerGalleryActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdPagerGalleryActivity> create(AdPagerGalleryActivityModule module) {  
    return new AdPagerGalleryActivityModule_ProvideAdPagerGalleryActivityFactory(module);
  }
}
