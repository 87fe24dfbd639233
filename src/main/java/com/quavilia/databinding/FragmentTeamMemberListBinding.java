/*
 * Declares the binding for R.layout.fragment_team_member_list, exposing its RecyclerView and
 * PtrClassicFrameLayout as final fields and holding the TeamMembersFragmentModel variable. The
 * static inflate methods create the layout through DataBindingUtil, and bind wraps a view already
 * inflated from it; overloads without a component use DataBindingUtil.getDefaultComponent().
 * Subclasses implement setModel, which must store the model and schedule a rebind.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavilia.R;
import com.quavilia.view.fragment.binding.TeamMembersFragmentModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class FragmentTeamMemberListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listTeamMembers;

  @NonNull
  public final PtrClassicFrameLayout refreshTeamMembersFragment;

  /**
   * Written by the subclass setter; null until setModel runs, which leaves the refresh state
   * false.
   */
  @Bindable
  protected TeamMembersFragmentModel mModel;

  /**
   * localFieldCount is the number of observable slots the subclass registers; the views are stored
   * once and never reassigned.
   */
  protected FragmentTeamMemberListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView listTeamMembers,
      PtrClassicFrameLayout refreshTeamMembersFragment) {
    super(bindingComponent, root, localFieldCount);
    this.listTeamMembers = listTeamMembers;
    this.refreshTeamMembersFragment = refreshTeamMembersFragment;
  }

  public abstract void setModel(@Nullable TeamMembersFragmentModel model);

  @Nullable
  public TeamMembersFragmentModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTeamMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; root also supplies layout
    // parameters.
    return DataBindingUtil.<FragmentTeamMemberListBinding>inflate(inflater, R.layout.fragment_team_member_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTeamMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return DataBindingUtil.<FragmentTeamMemberListBinding>inflate(inflater, R.layout.fragment_team_member_list, null, false, bindingComponent);
  }

  public static FragmentTeamMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTeamMemberListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding of a view already inflated from fragment_team_member_list, cast to this
    // type.
    return (FragmentTeamMemberListBinding)bind(bindingComponent, view, R.layout.fragment_team_member_list);
  }
}
