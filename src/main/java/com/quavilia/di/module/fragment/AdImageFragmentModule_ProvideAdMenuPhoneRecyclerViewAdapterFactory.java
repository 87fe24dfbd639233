/*
 * Delegates to AdImageFragmentModule.provideAdMenuPhoneRecyclerViewAdapter, so each get() yields a
 * new adapter built from the presenter the module holds at that moment.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.view.adapter.AdMenuPhoneRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdImageFragmentModule_ProvideAdMenuPhoneRecyclerViewAdapterFactory implements Factory<AdMenuPhoneRecyclerViewAdapter> {
  private final AdImageFragmentModule module;

  public AdImageFragmentModule_ProvideAdMenuPhoneRecyclerViewAdapterFactory(AdImageFragmentModule module) {
    this.module = module;
  }

  @Override
  public AdMenuPhoneRecyclerViewAdapter get() {
    // checkNotNull tests only the adapter that is returned, not the presenter inside it. That
    // presenter is still null if the presenter provider has not yet run on this module.
    return Preconditions.checkNotNull(module.provideAdMenuPhoneRecyclerViewAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdMenuPhoneRecyclerViewAdapter> create(AdImageFragmentModule module) {
    return new AdImageFragmentModule_ProvideAdMenuPhoneRecyclerViewAdapterFactory(module);
  }
}
