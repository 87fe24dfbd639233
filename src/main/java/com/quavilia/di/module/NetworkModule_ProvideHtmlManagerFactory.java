/*
 * Factory that forwards each get() to NetworkModule.provideHtmlManager(); it keeps no cached
 * value, so every call builds a new HtmlManager.
 */
package com.quavilia.di.module;

import com.quavilia.network.HtmlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideHtmlManagerFactory implements Factory<HtmlManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideHtmlManagerFactory(NetworkModule module) {  
    this.module = module;
  }

  @Override
  public HtmlManager get() {  
    // A null result throws a NullPointerException with this message instead of being passed back
    // to the caller.
    return Preconditions.checkNotNull(
        module.provideHtmlManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HtmlManager> create(NetworkModule module) {  
    return new NetworkModule_ProvideHtmlManagerFactory(module);
  }
}
