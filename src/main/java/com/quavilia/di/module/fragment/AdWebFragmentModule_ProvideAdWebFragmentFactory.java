/*
 * Adapts AdWebFragmentModule.provideAdWebFragment to Dagger's Factory interface. Each get()
 * returns the fragment the bound module was constructed with.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.view.fragment.AdWebFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdWebFragmentModule_ProvideAdWebFragmentFactory implements Factory<AdWebFragment> {
  private final AdWebFragmentModule module;

  public AdWebFragmentModule_ProvideAdWebFragmentFactory(AdWebFragmentModule module) {
    this.module = module;
  }

  @Override
  public AdWebFragment get() {
    // Throws with this message if the module holds a null fragment, because the provider method is
    // not @Nullable.
    return Preconditions.checkNotNull(module.provideAdWebFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdWebFragment> create(AdWebFragmentModule module) {
    return new AdWebFragmentModule_ProvideAdWebFragmentFactory(module);
  }
}
