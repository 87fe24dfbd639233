/*
 * Declares the application-wide singleton Dagger component built from the app, network and
 * database modules. Its five getters expose the shared instances that activity components reach by
 * listing it as a dependency.
 */
package com.quavilia.di.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.module.AppModule;
import com.quavilia.di.module.DatabaseModule;
import com.quavilia.di.module.NetworkModule;
import com.quavilia.network.HtmlManager;
import com.quavilia.network.TcpManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, DatabaseModule.class})
public interface AppComponent {

    Application application();

    HtmlManager htmlManager();

    TcpManager tcpManager();

    DatabaseManager databaseManager();

    SharedPreferences sharedPreferences();

}
