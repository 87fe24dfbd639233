/*
 * Dagger module that binds one TeamMembersFragment and builds that fragment's presenter and list
 * adapter. provideTeamMemberFragmentPresenter stores the presenter it creates in a field, and
 * provideTeamMemberRecyclerViewAdapter reads that field. The presenter must therefore be provided
 * before the adapter, or the adapter receives null.
 */
package com.quavilia.di.module.fragment;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.FragmentScope;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.TeamMemberFragmentPresenter;
import com.quavilia.view.adapter.TeamMemberRecyclerViewAdapter;
import com.quavilia.view.fragment.TeamMembersFragment;
import com.quavilia.view.fragment.binding.TeamMembersFragmentModel;

import dagger.Provides;

import io.realm.Realm;

@dagger.Module
public class TeamMembersFragmentModule {
    TeamMembersFragment teamMembersFragment;
    /**
     * Holds the presenter most recently built by provideTeamMemberFragmentPresenter, and stays
     * null until that method runs.
     */
    TeamMemberFragmentPresenter teamMemberFragmentPresenter;

    public TeamMembersFragmentModule(TeamMembersFragment teamMembersFragment) {
        this.teamMembersFragment = teamMembersFragment;
    }


    @Provides @FragmentScope
    TeamMembersFragment provideTeamMembersFragment() {
        return teamMembersFragment;
    }

    @Provides @FragmentScope
    TeamMemberFragmentPresenter provideTeamMemberFragmentPresenter(SharedPreferences sharedPreferences, DatabaseManager databaseManager, HtmlManager htmlManager) {
        // The presenter is stored and returned in one expression. Realm.getDefaultInstance() gives
        // the new presenter a Realm instance for the calling thread.
        return teamMemberFragmentPresenter = new TeamMemberFragmentPresenter(teamMembersFragment,
                new TeamMembersFragmentModel(), sharedPreferences, databaseManager, htmlManager, Realm.getDefaultInstance());
    }

    @Provides @FragmentScope
    TeamMemberRecyclerViewAdapter provideTeamMemberRecyclerViewAdapter() {
        return new TeamMemberRecyclerViewAdapter(teamMembersFragment, teamMemberFragmentPresenter);
    }
}
