/*
 * Factory that forwards each get() to NetworkModule.provideTcpManager(); it keeps no cached value,
 * so every call builds a new TcpManager.
 */
package com.quavilia.di.module;

import com.quavilia.network.TcpManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideTcpManagerFactory implements Factory<TcpManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideTcpManagerFactory(NetworkModule module) {  
    this.module = module;
  }

  @Override
  public TcpManager get() {  
    // A null result throws a NullPointerException with this message instead of being passed back
    // to the caller.
    return Preconditions.checkNotNull(
        module.provideTcpManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TcpManager> create(NetworkModule module) {  
    return new NetworkModule_ProvideTcpManagerFactory(module);
  }
}
