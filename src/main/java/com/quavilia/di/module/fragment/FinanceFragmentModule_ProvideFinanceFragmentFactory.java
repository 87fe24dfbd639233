/*
 * Adapts FinanceFragmentModule.provideFinanceFragment to Dagger's Factory interface, holding only
 * the module passed to create() or the constructor.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.view.fragment.FinanceFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinanceFragmentModule_ProvideFinanceFragmentFactory implements Factory<FinanceFragment> {
  private final FinanceFragmentModule module;

  public FinanceFragmentModule_ProvideFinanceFragmentFactory(FinanceFragmentModule module) {
    this.module = module;
  }

  @Override
  public FinanceFragment get() {
    // Rejects a null fragment with this message, because the provider is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideFinanceFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinanceFragment> create(FinanceFragmentModule module) {
    return new FinanceFragmentModule_ProvideFinanceFragmentFactory(module);
  }
}
