/*
 * Factory that returns the AdShowActivity stored in AdShowActivityModule on each get(); it creates
 * no object, and a null stored activity causes a NullPointerException with the message below.
 */
package com.quavilia.di.module.activity;

import com.quavilia.view.activity.AdShowActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdShowActivityModule_ProvideAdShowActivityFactory implements Factory<AdShowActivity> {
  private final AdShowActivityModule module;

  public AdShowActivityModule_ProvideAdShowActivityFactory(AdShowActivityModule module) {  
    this.module = module;
  }

  @Override
  public AdShowActivity get() {  
    // Reading through the module leaves this factory with no state apart from the module
    // reference.
    return Preconditions.checkNotNull(
        module.provideAdShowActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdShowActivity> create(AdShowActivityModule module) {  
    return new AdShowActivityModule_ProvideAdShowActivityFactory(module);
  }
}
