/*
 * Adapts NewsFeedFragmentModule.provideNewsFragment to Dagger's Factory interface, keeping only
 * the module passed to create() or the constructor.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.view.fragment.NewsFeedFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls the module again, which returns the fragment the module was built with.
 */
public final class NewsFeedFragmentModule_ProvideNewsFragmentFactory implements Factory<NewsFeedFragment> {
  private final NewsFeedFragmentModule module;

  public NewsFeedFragmentModule_ProvideNewsFragmentFactory(NewsFeedFragmentModule module) {
    this.module = module;
  }

  @Override
  public NewsFeedFragment get() {
    // checkNotNull turns a null fragment into an immediate failure with this message, because the
    // provider method is not declared @Nullable.
    return Preconditions.checkNotNull(module.provideNewsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsFeedFragment> create(NewsFeedFragmentModule module) {
    return new NewsFeedFragmentModule_ProvideNewsFragmentFactory(module);
  }
}
