/*
 * Supplies NewsFeedFragmentPresenter instances by delegating to
 * NewsFeedFragmentModule.provideNewsFragmentPresenter. The three providers kept here are resolved
 * on each get() call. Their current values go straight to the module method, whose result must not
 * be null.
 */
package com.quavilia.di.module.fragment;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.NewsFeedFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeedFragmentModule_ProvideNewsFragmentPresenterFactory implements Factory<NewsFeedFragmentPresenter> {
  private final NewsFeedFragmentModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<HtmlManager> htmlManagerProvider;

  public NewsFeedFragmentModule_ProvideNewsFragmentPresenterFactory(NewsFeedFragmentModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<HtmlManager> htmlManagerProvider) {  
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.htmlManagerProvider = htmlManagerProvider;
  }

  @Override 
  public NewsFeedFragmentPresenter get() {  
    // Each call asks all three providers again and calls the module again, so this factory caches
    // no presenter. A null result makes Preconditions.checkNotNull throw a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideNewsFragmentPresenter(sharedPreferencesProvider.get(), databaseManagerProvider.get(), htmlManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same factory as the constructor does, typed as the Factory interface.
   */
  public static Factory<NewsFeedFragmentPresenter> create(NewsFeedFragmentModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<HtmlManager> htmlManagerProvider) {  
    return new NewsFeedFragmentModule_ProvideNewsFragmentPresenterFactory(module, sharedPreferencesProvider, databaseManagerProvider, htmlManagerProvider);
  }
}
