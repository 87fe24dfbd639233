/*
 * Fills TeamMembersFragment's presenter and adapter fields from the providers it is given.
 * injectMembers calls get() on each provider and writes the results straight into the fragment's
 * package-private fields, which requires this class to sit in the same package. The static inject
 * methods set one field each.
 */
package com.quavilia.view.fragment;

import com.quavilia.presenter.fragment.TeamMemberFragmentPresenter;
import com.quavilia.view.adapter.TeamMemberRecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamMembersFragment_MembersInjector implements MembersInjector<TeamMembersFragment> {
  /**
   * Source of the presenter; whether get() returns a fresh or a shared object is decided by the
   * binding's scope.
   */
  private final Provider<TeamMemberFragmentPresenter> teamMemberFragmentPresenterProvider;
  private final Provider<TeamMemberRecyclerViewAdapter> teamMemberRecyclerViewAdapterProvider;

  public TeamMembersFragment_MembersInjector(
      Provider<TeamMemberFragmentPresenter> teamMemberFragmentPresenterProvider, 
      Provider<TeamMemberRecyclerViewAdapter> teamMemberRecyclerViewAdapterProvider) {
    this.teamMemberFragmentPresenterProvider = teamMemberFragmentPresenterProvider;
    this.teamMemberRecyclerViewAdapterProvider = teamMemberRecyclerViewAdapterProvider;
  }

  /**
   * Factory used by the component; it only stores the providers, and values are fetched later by
   * injectMembers.
   */
  public static MembersInjector<TeamMembersFragment> create(
      Provider<TeamMemberFragmentPresenter> teamMemberFragmentPresenterProvider, 
      Provider<TeamMemberRecyclerViewAdapter> teamMemberRecyclerViewAdapterProvider) {
    return new TeamMembersFragment_MembersInjector(
        teamMemberFragmentPresenterProvider, teamMemberRecyclerViewAdapterProvider);
  }

  @Override
  public void injectMembers(TeamMembersFragment instance) {
    // A null fragment fails here, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter first, then adapter, with one get() call each per injection.
    instance.teamMemberFragmentPresenter = teamMemberFragmentPresenterProvider.get();
    instance.teamMemberRecyclerViewAdapter = teamMemberRecyclerViewAdapterProvider.get();
  }

  /**
   * Has no null check, so a null instance fails on the assignment itself.
   */
  public static void injectTeamMemberFragmentPresenter(
      TeamMembersFragment instance, Provider<TeamMemberFragmentPresenter> teamMemberFragmentPresenterProvider) {
    instance.teamMemberFragmentPresenter = teamMemberFragmentPresenterProvider.get();
  }

  /**
   * Replaces only the adapter field and leaves the presenter as it was.
   */
  public static void injectTeamMemberRecyclerViewAdapter(
      TeamMembersFragment instance, Provider<TeamMemberRecyclerViewAdapter> teamMemberRecyclerViewAdapterProvider) {
    instance.teamMemberRecyclerViewAdapter = teamMemberRecyclerViewAdapterProvider.get();
  }
}
