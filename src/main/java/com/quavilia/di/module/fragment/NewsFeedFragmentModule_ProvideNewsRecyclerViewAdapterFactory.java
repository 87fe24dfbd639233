/*
 * Supplies NewsFeedRecyclerViewAdapter instances by calling
 * NewsFeedFragmentModule.provideNewsRecyclerViewAdapter, which takes no arguments, so the factory
 * holds only the module.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.view.adapter.NewsFeedRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsFeedFragmentModule_ProvideNewsRecyclerViewAdapterFactory implements Factory<NewsFeedRecyclerViewAdapter> {
  private final NewsFeedFragmentModule module;

  public NewsFeedFragmentModule_ProvideNewsRecyclerViewAdapterFactory(NewsFeedFragmentModule module) {  
    this.module = module;
  }

  @Override 
  public NewsFeedRecyclerViewAdapter get() {  
    // The module is called on every get(). A null return raises a NullPointerException with the
    // message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideNewsRecyclerViewAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsFeedRecyclerViewAdapter> create(NewsFeedFragmentModule module) {  
    return new NewsFeedFragmentModule_ProvideNewsRecyclerViewAdapterFactory(module);
  }
}
