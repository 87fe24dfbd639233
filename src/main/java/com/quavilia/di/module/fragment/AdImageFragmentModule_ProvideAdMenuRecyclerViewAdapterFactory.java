/*
 * Delegates to AdImageFragmentModule.provideAdMenuRecyclerViewAdapter, so every get() builds a new
 * adapter around whatever presenter the module currently stores.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.view.adapter.AdMenuRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdImageFragmentModule_ProvideAdMenuRecyclerViewAdapterFactory implements Factory<AdMenuRecyclerViewAdapter> {
  private final AdImageFragmentModule module;

  public AdImageFragmentModule_ProvideAdMenuRecyclerViewAdapterFactory(AdImageFragmentModule module) {
    this.module = module;
  }

  @Override
  public AdMenuRecyclerViewAdapter get() {
    // Only a null adapter is rejected here. A null presenter held by the adapter passes through
    // unnoticed.
    return Preconditions.checkNotNull(module.provideAdMenuRecyclerViewAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdMenuRecyclerViewAdapter> create(AdImageFragmentModule module) {
    return new AdImageFragmentModule_ProvideAdMenuRecyclerViewAdapterFactory(module);
  }
}
