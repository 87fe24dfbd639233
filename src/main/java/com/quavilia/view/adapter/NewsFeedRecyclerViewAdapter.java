/*
 * Shows news feed items in a RecyclerView and slides each newly reached row up from below the
 * screen. lastPosition records the highest position already animated, so a row animates only the
 * first time the list reaches it, and a full update resets it so the fresh list animates again.
 * Rows bind a NewsFeedItemModel and send clicks to the NewsFeedFragmentPresenter, and one row can
 * be replaced without redrawing the rest.
 */
package com.quavilia.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.quavilia.R;
import com.quavilia.databinding.FragmentNewsFeedItemBinding;
import com.quavilia.presenter.fragment.NewsFeedFragmentPresenter;
import com.quavilia.utils.Utils;
import com.quavilia.view.adapter.binding.NewsFeedItemModel;
import com.quavilia.view.fragment.NewsFeedFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedRecyclerViewAdapter extends RecyclerView.Adapter {

    private NewsFeedFragment newsFeedFragment;
    private NewsFeedFragmentPresenter newsFeedFragmentPresenter;
    private List<NewsFeedItemModel> newsFeedItemModels = new ArrayList<>();
    /**
     * -1 means no row has animated yet, so position 0 is the first to animate.
     */
    private int lastPosition = -1;
    public NewsFeedRecyclerViewAdapter(NewsFeedFragment newsFeedFragment, NewsFeedFragmentPresenter newsFeedFragmentPresenter) {
        this.newsFeedFragment = newsFeedFragment;
        this.newsFeedFragmentPresenter = newsFeedFragmentPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FragmentNewsFeedItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.fragment_news_feed_item,parent,false);
        return new NewsViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        runEnterAnimation(holder.itemView,position);
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        newsViewHolder.fragmentNewsFeedItemBinding.setModel(newsFeedItemModels.get(position));
        newsViewHolder.fragmentNewsFeedItemBinding.setClick(newsFeedFragmentPresenter);
    }

    @Override
    public int getItemCount() {
        return newsFeedItemModels.size();
    }

    private void runEnterAnimation(View view, int position) {

        // Example: the first screen binds 0 to 5, each animates and lastPosition becomes 5;
        // scrolling back binds 2, which stays still; scrolling on binds 6, which animates.
        if(lastPosition < position)
        {
            lastPosition = position;
            // Starts the row one screen height below its resting place, then eases it back to 0
            // over 700 ms with a strong deceleration.
            view.setTranslationY(Utils.getScreenHeight(newsFeedFragment.getContext()));
            view.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3.f)).setDuration(700).start();
        }
    }

    public void updateNewsItemModelAtPosition(NewsFeedItemModel newsFeedItemModel,int position)
    {
        // position must lie in 0..size-1 or set throws; notifyItemChanged rebinds only this row,
        // and a row already shown is not above lastPosition, so it does not animate again.
        newsFeedItemModels.set(position , newsFeedItemModel);
        notifyItemChanged(position);
    }

    public void updateNewsItemModels(List<NewsFeedItemModel> newsFeedItemModels)
    {
        lastPosition = -1;
        this.newsFeedItemModels.clear();
        this.newsFeedItemModels.addAll(newsFeedItemModels);
        notifyDataSetChanged();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder{

        FragmentNewsFeedItemBinding fragmentNewsFeedItemBinding;

        public NewsViewHolder(View itemView) {
            super(itemView);
            fragmentNewsFeedItemBinding = DataBindingUtil.bind(itemView);
        }
    }
}
