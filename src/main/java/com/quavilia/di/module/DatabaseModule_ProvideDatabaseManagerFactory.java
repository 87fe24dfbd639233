/*
 * Factory that wraps DatabaseModule's provider method, so each get() runs provideDatabaseManager()
 * on the held module and rejects a null result.
 */
package com.quavilia.di.module;

import com.quavilia.database.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideDatabaseManagerFactory(DatabaseModule module) {  
    this.module = module;
  }

  /**
   * This factory caches nothing: each get() asks the module again, and so builds a new
   * DatabaseManager.
   */
  @Override
  public DatabaseManager get() {  
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDatabaseManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseManager> create(DatabaseModule module) {  
    return new DatabaseModule_ProvideDatabaseManagerFactory(module);
  }
}
