/*
 * Supplies the TeamMembersFragment passed to TeamMembersFragmentModule's constructor and returns
 * that same instance on every get().
 */
package com.quavilia.di.module.fragment;

import com.quavilia.view.fragment.TeamMembersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamMembersFragmentModule_ProvideTeamMembersFragmentFactory implements Factory<TeamMembersFragment> {
  private final TeamMembersFragmentModule module;

  public TeamMembersFragmentModule_ProvideTeamMembersFragmentFactory(TeamMembersFragmentModule module) {  
    this.module = module;
  }

  @Override 
  public TeamMembersFragment get() {  
    // If the module was built with a null fragment, this check throws NullPointerException with
    // the message below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideTeamMembersFragment(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamMembersFragment> create(TeamMembersFragmentModule module) {  
    return new TeamMembersFragmentModule_ProvideTeamMembersFragmentFactory(module);
  }
}
