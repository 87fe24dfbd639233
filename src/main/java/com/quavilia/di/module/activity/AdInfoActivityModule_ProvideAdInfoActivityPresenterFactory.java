/*
 * Factory that calls AdInfoActivityModule.provideAdInfoActivityPresenter() on every get(), so each
 * call produces a new presenter paired with a new AdInfoActivityModel.
 */
package com.quavilia.di.module.activity;

import com.quavilia.presenter.activity.AdInfoActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdInfoActivityModule_ProvideAdInfoActivityPresenterFactory implements Factory<AdInfoActivityPresenter> {
  private final AdInfoActivityModule module;

  public AdInfoActivityModule_ProvideAdInfoActivityPresenterFactory(AdInfoActivityModule module) {  
    this.module = module;
  }

  @Override
  public AdInfoActivityPresenter get() {  
    // The provider method returns a freshly constructed object, so on this path the check does not
    // trigger; it enforces the non-@Nullable contract.
    return Preconditions.checkNotNull(
        module.provideAdInfoActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdInfoActivityPresenter> create(AdInfoActivityModule module) {  
    return new AdInfoActivityModule_ProvideAdInfoActivityPresenterFactory(module);
  }
}
