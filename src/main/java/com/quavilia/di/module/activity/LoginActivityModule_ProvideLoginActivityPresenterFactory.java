/*
 * Factory that produces a LoginActivityPresenter on each get() by resolving four dependencies from
 * their providers, in the order HtmlManager, TcpManager, DatabaseManager, SharedPreferences, and
 * passing them to LoginActivityModule.provideLoginActivityPresenter(). It keeps no state beyond
 * the module and the providers, so every call asks the module again rather than reusing an earlier
 * presenter.
 */
package com.quavilia.di.module.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;
import com.quavilia.network.TcpManager;
import com.quavilia.presenter.activity.LoginActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideLoginActivityPresenterFactory implements Factory<LoginActivityPresenter> {
  private final LoginActivityModule module;

  private final Provider<HtmlManager> htmlManagerProvider;

  private final Provider<TcpManager> tcpManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * All four provider types differ, so passing them in the wrong order fails to compile instead of
   * silently swapping dependencies; create() takes them in the same order.
   */
  public LoginActivityModule_ProvideLoginActivityPresenterFactory(LoginActivityModule module, Provider<HtmlManager> htmlManagerProvider, Provider<TcpManager> tcpManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.module = module;
    this.htmlManagerProvider = htmlManagerProvider;
    this.tcpManagerProvider = tcpManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LoginActivityPresenter get() {  
    // Providers are evaluated left to right before the module runs; a null presenter from the
    // module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLoginActivityPresenter(htmlManagerProvider.get(), tcpManagerProvider.get(), databaseManagerProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginActivityPresenter> create(LoginActivityModule module, Provider<HtmlManager> htmlManagerProvider, Provider<TcpManager> tcpManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new LoginActivityModule_ProvideLoginActivityPresenterFactory(module, htmlManagerProvider, tcpManagerProvider, databaseManagerProvider, sharedPreferencesProvider);
  }
}
