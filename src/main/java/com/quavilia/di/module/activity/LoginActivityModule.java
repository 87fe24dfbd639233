/*
 * Dagger module for the login screen. It holds the activity it was constructed with and builds the
 * screen's presenter from a new binding model, the graph's shared preferences, database, HTML and
 * TCP managers, and a Realm opened on the calling thread. Both provided values are
 * activity-scoped, so one scoped component hands out one of each.
 */
package com.quavilia.di.module.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.ActivityScope;
import com.quavilia.network.HtmlManager;
import com.quavilia.network.TcpManager;
import com.quavilia.presenter.activity.LoginActivityPresenter;
import com.quavilia.view.activity.LoginActivity;
import com.quavilia.view.activity.binding.LoginActivityModel;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class LoginActivityModule {

    /**
     * Set once by the constructor; provideLoginActivity returns this instance and the presenter
     * receives the same one.
     */
    LoginActivity loginActivity;

    public LoginActivityModule(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Provides @ActivityScope
    LoginActivity provideLoginActivity() {
        return loginActivity;
    }

    /**
     * The default Realm opened here belongs to the calling thread; the presenter closes it in
     * destroy().
     */
    @Provides @ActivityScope
    LoginActivityPresenter provideLoginActivityPresenter(HtmlManager htmlManager, TcpManager tcpManager, DatabaseManager databaseManager, SharedPreferences sharedPreferences) {
        // A fresh LoginActivityModel is created here, so the model's state lives only as long as
        // this presenter.
        return new LoginActivityPresenter(loginActivity,
                new LoginActivityModel(),
                sharedPreferences,
                databaseManager,
                htmlManager,
                tcpManager,
                Realm.getDefaultInstance());
    }

}
