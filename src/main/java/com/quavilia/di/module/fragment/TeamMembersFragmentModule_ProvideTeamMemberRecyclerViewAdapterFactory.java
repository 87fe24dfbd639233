/*
 * Supplies TeamMemberRecyclerViewAdapter instances through
 * TeamMembersFragmentModule.provideTeamMemberRecyclerViewAdapter. That method needs no providers
 * because it builds the adapter from the fragment and presenter the module already holds.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.view.adapter.TeamMemberRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamMembersFragmentModule_ProvideTeamMemberRecyclerViewAdapterFactory implements Factory<TeamMemberRecyclerViewAdapter> {
  private final TeamMembersFragmentModule module;

  public TeamMembersFragmentModule_ProvideTeamMemberRecyclerViewAdapterFactory(TeamMembersFragmentModule module) {  
    this.module = module;
  }

  @Override 
  public TeamMemberRecyclerViewAdapter get() {  
    // The adapter gets whichever presenter the module last stored, or null if the presenter has
    // not yet been provided. A null adapter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTeamMemberRecyclerViewAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamMemberRecyclerViewAdapter> create(TeamMembersFragmentModule module) {  
    return new TeamMembersFragmentModule_ProvideTeamMemberRecyclerViewAdapterFactory(module);
  }
}
