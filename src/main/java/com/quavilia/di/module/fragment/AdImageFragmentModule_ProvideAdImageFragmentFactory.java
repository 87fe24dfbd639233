/*
 * Adapts AdImageFragmentModule.provideAdImageFragment to Dagger's Factory interface. create() only
 * binds a module instance, and each get() asks that module again for the fragment it was built
 * with.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.view.fragment.AdImageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdImageFragmentModule_ProvideAdImageFragmentFactory implements Factory<AdImageFragment> {
  private final AdImageFragmentModule module;

  public AdImageFragmentModule_ProvideAdImageFragmentFactory(AdImageFragmentModule module) {
    this.module = module;
  }

  @Override
  public AdImageFragment get() {
    // checkNotNull throws with this message if the module returns null, because the provider is
    // not marked @Nullable.
    return Preconditions.checkNotNull(module.provideAdImageFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdImageFragment> create(AdImageFragmentModule module) {
    return new AdImageFragmentModule_ProvideAdImageFragmentFactory(module);
  }
}
