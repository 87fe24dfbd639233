/*
 * Declares the binding for the team-member card layout R.layout.fragment_team_member_item: its
 * five views as final fields, plus the model and click-handler variables the layout reads. The
 * static inflate methods create the layout through DataBindingUtil, and bind attaches to a view
 * already inflated from that layout; the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setModel and setClick to store the
 * value and schedule a rebind, while getModel and getClick just return the stored field.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavilia.R;
import com.quavilia.view.adapter.binding.TeamMemberItemModel;
import com.quavilia.view.component.RecyclerViewItemClickHandler;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentTeamMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewTeamMemberItem;

  @NonNull
  public final CircleImageView imageViewTeamMemberAvatar;

  @NonNull
  public final ImageView imageViewTeamMembersNewState;

  @NonNull
  public final TextView textViewTeamMemberEmail;

  @NonNull
  public final TextView textViewTeamMemberName;

  /**
   * Written directly by the subclass setter; null until a model is set, in which case the card
   * shows no text and no avatar path.
   */
  @Bindable
  protected TeamMemberItemModel mModel;

  /**
   * Null until set; while null, clicks on the card are ignored by the subclass callback.
   */
  @Bindable
  protected RecyclerViewItemClickHandler mClick;

  /**
   * localFieldCount tells ViewDataBinding how many observable slots the subclass registers; the
   * views come from the mapped layout and are stored once, never reassigned.
   */
  protected FragmentTeamMemberItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CardView cardViewTeamMemberItem, CircleImageView imageViewTeamMemberAvatar,
      ImageView imageViewTeamMembersNewState, TextView textViewTeamMemberEmail,
      TextView textViewTeamMemberName) {
    super(bindingComponent, root, localFieldCount);
    this.cardViewTeamMemberItem = cardViewTeamMemberItem;
    this.imageViewTeamMemberAvatar = imageViewTeamMemberAvatar;
    this.imageViewTeamMembersNewState = imageViewTeamMembersNewState;
    this.textViewTeamMemberEmail = textViewTeamMemberEmail;
    this.textViewTeamMemberName = textViewTeamMemberName;
  }

  public abstract void setModel(@Nullable TeamMemberItemModel model);

  @Nullable
  public TeamMemberItemModel getModel() {
    return mModel;
  }

  public abstract void setClick(@Nullable RecyclerViewItemClickHandler click);

  @Nullable
  public RecyclerViewItemClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters; with attachToRoot true the inflated card is also added to
    // root, as with LayoutInflater.inflate.
    return DataBindingUtil.<FragmentTeamMemberItemBinding>inflate(inflater, R.layout.fragment_team_member_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view
    // wherever it is needed.
    return DataBindingUtil.<FragmentTeamMemberItemBinding>inflate(inflater, R.layout.fragment_team_member_item, null, false, bindingComponent);
  }

  public static FragmentTeamMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTeamMemberItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding for a view already inflated from fragment_team_member_item, cast to this
    // type.
    return (FragmentTeamMemberItemBinding)bind(bindingComponent, view, R.layout.fragment_team_member_item);
  }
}
