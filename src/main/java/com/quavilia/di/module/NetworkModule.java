/*
 * Dagger module that supplies the two network managers, HtmlManager and TcpManager; each is marked
 * @Singleton, so one component shares a single instance of each.
 */
package com.quavilia.di.module;

import com.quavilia.network.HtmlManager;
import com.quavilia.network.TcpManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NetworkModule {

    @Provides
    @Singleton
    HtmlManager provideHtmlManager() {
        return new HtmlManager();
    }

    @Provides
    @Singleton
    TcpManager provideTcpManager() {
        return new TcpManager();
    }

}
