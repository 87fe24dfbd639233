/*
 * Lists team members in a RecyclerView whose first row is an invite row and whose other rows are
 * member rows. getItemViewType picks the row kind from the position alone, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder repeats the same test to choose
 * its cast. The row count equals the size of the adapter's list, which updateTeamMemberItemModels
 * replaces in full, and every row sends clicks to the TeamMemberFragmentPresenter.
 */
package com.quavilia.view.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.quavilia.R;
import com.quavilia.databinding.FragmentInviteMemberItemBinding;
import com.quavilia.databinding.FragmentTeamMemberItemBinding;
import com.quavilia.presenter.fragment.TeamMemberFragmentPresenter;
import com.quavilia.utils.Utils;
import com.quavilia.view.adapter.binding.TeamMemberItemModel;
import com.quavilia.view.fragment.TeamMembersFragment;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder.
     */
    private static final int ITEM_TYPE_INVITE = 0;
    private static final int ITEM_TYPE_MEMBER = 1;

    private TeamMembersFragment teamMembersFragment;
    private TeamMemberFragmentPresenter teamMemberFragmentPresenter;
    private List<TeamMemberItemModel> teamMemberItemModels = new ArrayList<>();
    private int lastPosition = -1;

    public TeamMemberRecyclerViewAdapter(TeamMembersFragment teamMembersFragment, TeamMemberFragmentPresenter teamMemberFragmentPresenter) {
        this.teamMembersFragment = teamMembersFragment;
        this.teamMemberFragmentPresenter = teamMemberFragmentPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder ;
        // Any type other than ITEM_TYPE_MEMBER falls to the else branch and gets the invite
        // layout.
        if(viewType == ITEM_TYPE_MEMBER) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_team_member_item, parent, false);
            viewHolder =  new TeamMemberViewHolder(binding.getRoot());
        }else{
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_invite_member_item, parent, false);
            viewHolder =  new InviteMemberViewHolder(binding.getRoot());
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Uses the same position test as getItemViewType, so the holder RecyclerView passes for
        // this position is always of the type cast below.
        if(getItemViewType(position) == ITEM_TYPE_MEMBER) {
            TeamMemberViewHolder teamMemberViewHolder = (TeamMemberViewHolder) holder;
            // Member rows read the model at the index equal to their position, so row 1 shows
            // teamMemberItemModels.get(1).
            teamMemberViewHolder.fragmentTeammemberItemBinding.setModel(teamMemberItemModels.get(position));
            teamMemberViewHolder.fragmentTeammemberItemBinding.setClick(teamMemberFragmentPresenter);
        }else{
            InviteMemberViewHolder inviteMemberViewHolder = (InviteMemberViewHolder) holder;
            // The invite row gets only the click handler; the model at index 0 is never bound.
            inviteMemberViewHolder.fragmentInviteMemberItemBinding.setClick(teamMemberFragmentPresenter);
        }

    }

    @Override
    public int getItemCount() {
        // The invite row counts as one of these rows, so a list of n models gives one invite row
        // and n - 1 member rows; an empty list shows no invite row either.
        return teamMemberItemModels.size();
    }

    private void runEnterAnimation(View view, int position) {

        if(lastPosition < position)
        {
            lastPosition = position;
            view.setTranslationY(Utils.getScreenHeight(teamMembersFragment.getContext()));
            view.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3.f)).setDuration(700).start();
        }
    }

    public void updateTeamMemberItemModels(List<TeamMemberItemModel> teamMemberItemModels)
    {
        this.lastPosition = -1;
        this.teamMemberItemModels.clear();
        this.teamMemberItemModels.addAll(teamMemberItemModels);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the invite row; for example, positions 0, 1 and 2 give types 0, 1 and
        // 1.
        if(position < 1){
            return ITEM_TYPE_INVITE;
        }else{
            return ITEM_TYPE_MEMBER;
        }
    }

    private class TeamMemberViewHolder extends RecyclerView.ViewHolder{

        FragmentTeamMemberItemBinding fragmentTeammemberItemBinding;

        public TeamMemberViewHolder(View itemView) {
            super(itemView);
            fragmentTeammemberItemBinding = DataBindingUtil.bind(itemView);
        }
    }

    private class InviteMemberViewHolder extends RecyclerView.ViewHolder{

        FragmentInviteMemberItemBinding fragmentInviteMemberItemBinding;

        public InviteMemberViewHolder(View itemView) {
            super(itemView);
            fragmentInviteMemberItemBinding = DataBindingUtil.bind(itemView);
        }
    }

}
