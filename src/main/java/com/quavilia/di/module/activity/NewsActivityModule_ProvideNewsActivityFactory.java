/*
 * Dagger factory that returns the NewsActivity held by the given NewsActivityModule by calling its
 * provideNewsActivity method on every get().
 */
package com.quavilia.di.module.activity;

import com.quavilia.view.activity.NewsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsActivityModule_ProvideNewsActivityFactory
    implements Factory<NewsActivity> {
  private final NewsActivityModule module;

  public NewsActivityModule_ProvideNewsActivityFactory(NewsActivityModule module) {
    this.module = module;
  }

  @Override
  public NewsActivity get() {
    // A null activity, as when the module was built with null, makes checkNotNull throw a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideNewsActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsActivity> create(NewsActivityModule module) {
    return new NewsActivityModule_ProvideNewsActivityFactory(module);
  }
}
