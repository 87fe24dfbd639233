/*
 * Shows ad menu entries in a RecyclerView, one dialog_ad_menu_item row per AdMenuItemModel,
 * inflated through data binding. updateAdMenuItemModels replaces the adapter's private list and
 * triggers a full redraw, after which onBindViewHolder gives each row its model and the click
 * handler passed to the constructor.
 */
package com.quavilia.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavilia.R;
import com.quavilia.databinding.DialogAdMenuItemBinding;
import com.quavilia.view.adapter.binding.AdMenuItemModel;
import com.quavilia.view.component.RecyclerViewItemClickHandler;

import java.util.ArrayList;
import java.util.List;

public class AdMenuRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Empty until updateAdMenuItemModels runs; its size is the row count.
     */
    private List<AdMenuItemModel> adMenuItemModels = new ArrayList<>();
    private RecyclerViewItemClickHandler recyclerViewItemClickHandler;

    public AdMenuRecyclerViewAdapter(RecyclerViewItemClickHandler recyclerViewItemClickHandler) {
        this.recyclerViewItemClickHandler = recyclerViewItemClickHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        DialogAdMenuItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.dialog_ad_menu_item,parent,false);
        return new AdMenuItemViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which creates only AdMenuItemViewHolder, so
        // this cast holds.
        AdMenuItemViewHolder adMenuItemViewHolder = (AdMenuItemViewHolder) holder;
        adMenuItemViewHolder.adMenuItemBinding.setModel(adMenuItemModels.get(position));
        adMenuItemViewHolder.adMenuItemBinding.setClick(recyclerViewItemClickHandler);
    }

    @Override
    public int getItemCount() {
        return adMenuItemModels.size();
    }

    public void updateAdMenuItemModels(List<AdMenuItemModel> adMenuItemModels)
    {
        // The list object stays the same; only its contents are swapped, and notifyDataSetChanged
        // rebinds all visible rows.
        this.adMenuItemModels.clear();
        this.adMenuItemModels.addAll(adMenuItemModels);
        notifyDataSetChanged();
    }

    private class AdMenuItemViewHolder extends RecyclerView.ViewHolder{

        DialogAdMenuItemBinding adMenuItemBinding;

        public AdMenuItemViewHolder(View itemView) {
            super(itemView);
            adMenuItemBinding = DataBindingUtil.bind(itemView);
        }
    }

}
