/*
 * Dagger module that supplies the DatabaseManager; the @Singleton mark lets one component reuse a
 * single instance.
 */
package com.quavilia.di.module;

import com.quavilia.database.DatabaseManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    @Provides
    @Singleton
    DatabaseManager provideDatabaseManager() {
        return new DatabaseManager();
    }

}
