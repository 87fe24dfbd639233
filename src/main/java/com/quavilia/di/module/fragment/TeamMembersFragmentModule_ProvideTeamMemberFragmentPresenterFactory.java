/*
 * Supplies TeamMemberFragmentPresenter instances by resolving three providers and passing their
 * values to TeamMembersFragmentModule.provideTeamMemberFragmentPresenter. That module method also
 * stores the presenter it builds. Each get() here therefore replaces the presenter that the module
 * hands to adapters it creates afterwards.
 */
package com.quavilia.di.module.fragment;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.TeamMemberFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamMembersFragmentModule_ProvideTeamMemberFragmentPresenterFactory implements Factory<TeamMemberFragmentPresenter> {
  private final TeamMembersFragmentModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<HtmlManager> htmlManagerProvider;

  public TeamMembersFragmentModule_ProvideTeamMemberFragmentPresenterFactory(TeamMembersFragmentModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<HtmlManager> htmlManagerProvider) {  
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.htmlManagerProvider = htmlManagerProvider;
  }

  @Override 
  public TeamMemberFragmentPresenter get() {  
    // The providers are resolved in argument order on every call, and a new presenter with its own
    // Realm instance comes back each time. A null result throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideTeamMemberFragmentPresenter(sharedPreferencesProvider.get(), databaseManagerProvider.get(), htmlManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same factory as the constructor does, exposed as the Factory interface.
   */
  public static Factory<TeamMemberFragmentPresenter> create(TeamMembersFragmentModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<HtmlManager> htmlManagerProvider) {  
    return new TeamMembersFragmentModule_ProvideTeamMemberFragmentPresenterFactory(module, sharedPreferencesProvider, databaseManagerProvider, htmlManagerProvider);
  }
}
