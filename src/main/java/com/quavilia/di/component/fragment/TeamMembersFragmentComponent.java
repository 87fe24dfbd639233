/*
 * Declares the fragment-scoped graph for the team members screen.
 * DaggerTeamMembersFragmentComponent implements it and holds one presenter per component, so the
 * provision method and inject share that instance.
 */
package com.quavilia.di.component.fragment;

import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.fragment.TeamMembersFragmentModule;
import com.quavilia.di.scopes.FragmentScope;
import com.quavilia.presenter.fragment.TeamMemberFragmentPresenter;
import com.quavilia.view.fragment.TeamMembersFragment;

import dagger.Component;

@FragmentScope
@Component(
  dependencies = {AppComponent.class},
  modules = {TeamMembersFragmentModule.class}
)
public interface TeamMembersFragmentComponent {

    TeamMemberFragmentPresenter teamMemberFragmentPresenter();

    void inject(TeamMembersFragment fragment);
}
