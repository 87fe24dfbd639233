/*
 * Factory that returns the BaseMenuActivity held by BaseMenuActivityModule on every get(), without
 * creating anything; a null stored activity raises a NullPointerException.
 */
package com.quavilia.di.module.activity;

import com.quavilia.view.activity.BaseMenuActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseMenuActivityModule_ProvideBaseMenuActivityFactory implements Factory<BaseMenuActivity> {
  private final BaseMenuActivityModule module;

  public BaseMenuActivityModule_ProvideBaseMenuActivityFactory(BaseMenuActivityModule module) {  
    this.module = module;
  }

  @Override
  public BaseMenuActivity get() {  
    // This message is what appears when the module was built with a null activity.
    return Preconditions.checkNotNull(
        module.provideBaseMenuActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseMenuActivity> create(BaseMenuActivityModule module) {  
    return new BaseMenuActivityModule_ProvideBaseMenuActivityFactory(module);
  }
}
