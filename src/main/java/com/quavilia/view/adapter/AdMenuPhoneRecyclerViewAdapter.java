/*
 * Shows a list of AdMenuPhoneItemModel rows in a RecyclerView, each inflated from
 * dialog_ad_menu_phone_item through data binding. The adapter owns a private list that
 * updateAdMenuPhoneItemModels refills before asking RecyclerView to redraw, and onBindViewHolder
 * hands each row its model and the one click handler given at construction.
 */
package com.quavilia.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavilia.R;
import com.quavilia.databinding.DialogAdMenuPhoneItemBinding;
import com.quavilia.view.adapter.binding.AdMenuPhoneItemModel;
import com.quavilia.view.component.RecyclerViewItemClickHandler;

import java.util.ArrayList;
import java.util.List;

public class AdMenuPhoneRecyclerViewAdapter extends RecyclerView.Adapter{

    /**
     * Starts empty and is filled only by updateAdMenuPhoneItemModels, so getItemCount is 0 until
     * the first update.
     */
    private List<AdMenuPhoneItemModel> adMenuPhoneItemModels = new ArrayList<>();
    private RecyclerViewItemClickHandler recyclerViewItemClickHandler;

    public AdMenuPhoneRecyclerViewAdapter(RecyclerViewItemClickHandler recyclerViewItemClickHandler) {
        this.recyclerViewItemClickHandler = recyclerViewItemClickHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogAdMenuPhoneItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.dialog_ad_menu_phone_item,parent,false);
        // The holder gets only the root view; the model and click handler are set per position in
        // onBindViewHolder.
        return new AdMenuPhoneItemViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only this holder type.
        AdMenuPhoneItemViewHolder adMenuPhoneItemViewHolder = (AdMenuPhoneItemViewHolder) holder;
        adMenuPhoneItemViewHolder.adMenuPhoneItemBinding.setModel(adMenuPhoneItemModels.get(position));
        adMenuPhoneItemViewHolder.adMenuPhoneItemBinding.setClick(recyclerViewItemClickHandler);
    }

    @Override
    public int getItemCount() {
        return adMenuPhoneItemModels.size();
    }

    public void updateAdMenuPhoneItemModels(List<AdMenuPhoneItemModel> adMenuPhoneItemModels)
    {
        // Copies the caller's items into the adapter's own list, so later changes to the caller's
        // list do not show until the next update; an empty list clears every row.
        this.adMenuPhoneItemModels.clear();
        this.adMenuPhoneItemModels.addAll(adMenuPhoneItemModels);
        notifyDataSetChanged();
    }

    private class AdMenuPhoneItemViewHolder extends RecyclerView.ViewHolder{

        DialogAdMenuPhoneItemBinding adMenuPhoneItemBinding;

        public AdMenuPhoneItemViewHolder(View itemView) {
            super(itemView);
            adMenuPhoneItemBinding = DataBindingUtil.bind(itemView);
        }
    }

}
