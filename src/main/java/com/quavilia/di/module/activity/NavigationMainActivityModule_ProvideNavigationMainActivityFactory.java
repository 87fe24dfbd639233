/*
 * Factory whose get() returns the NavigationMainActivity stored in NavigationMainActivityModule;
 * it creates nothing and throws a NullPointerException if that field is null.
 */
package com.quavilia.di.module.activity;

import com.quavilia.view.activity.NavigationMainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMainActivityModule_ProvideNavigationMainActivityFactory implements Factory<NavigationMainActivity> {
  private final NavigationMainActivityModule module;

  public NavigationMainActivityModule_ProvideNavigationMainActivityFactory(NavigationMainActivityModule module) {  
    this.module = module;
  }

  @Override
  public NavigationMainActivity get() {  
    // Every call returns the same stored reference, so repeated get() calls never produce distinct
    // activities.
    return Preconditions.checkNotNull(
        module.provideNavigationMainActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationMainActivity> create(NavigationMainActivityModule module) {  
    // create() is a static alternative to the public constructor and behaves the same.
    return new NavigationMainActivityModule_ProvideNavigationMainActivityFactory(module);
  }
}
