/*
 * Factory whose get() returns the activity held by AdInfoActivityModule, throwing a
 * NullPointerException if the module was constructed with a null activity.
 */
package com.quavilia.di.module.activity;

import com.quavilia.view.activity.AdInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdInfoActivityModule_ProvideAdInfoActivityFactory implements Factory<AdInfoActivity> {
  private final AdInfoActivityModule module;

  public AdInfoActivityModule_ProvideAdInfoActivityFactory(AdInfoActivityModule module) {  
    this.module = module;
  }

  @Override
  public AdInfoActivity get() {  
    // No new object is created here; every call yields the same stored reference.
    return Preconditions.checkNotNull(
        module.provideAdInfoActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdInfoActivity> create(AdInfoActivityModule module) {  
    return new AdInfoActivityModule_ProvideAdInfoActivityFactory(module);
  }
}
