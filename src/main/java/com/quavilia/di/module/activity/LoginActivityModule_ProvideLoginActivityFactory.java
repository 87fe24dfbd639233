/*
 * Factory whose get() returns whatever LoginActivityModule.provideLoginActivity() yields, throwing
 * a NullPointerException with the message below if that is null.
 */
package com.quavilia.di.module.activity;

import com.quavilia.view.activity.LoginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginActivityModule_ProvideLoginActivityFactory implements Factory<LoginActivity> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvideLoginActivityFactory(LoginActivityModule module) {  
    this.module = module;
  }

  @Override
  public LoginActivity get() {  
    return Preconditions.checkNotNull(
        module.provideLoginActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginActivity> create(LoginActivityModule module) {  
    // Static creation path, equivalent to calling the constructor with the same module.
    return new LoginActivityModule_ProvideLoginActivityFactory(module);
  }
}
