/*
 * Lists gallery ads in a RecyclerView, inflating fragment_gallery_ad_item for each row through
 * data binding. Rows read their data from the adapter's own list of GalleryAdItemModel, which
 * updateGalleryAdItemModels replaces in full before notifyDataSetChanged redraws. Clicks on a row
 * go to the GalleryAdsFragmentPresenter passed to the constructor, set as the click variable of
 * every row's binding.
 */
package com.quavilia.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavilia.R;
import com.quavilia.databinding.FragmentGalleryAdItemBinding;
import com.quavilia.presenter.fragment.GalleryAdsFragmentPresenter;
import com.quavilia.view.adapter.binding.GalleryAdItemModel;
import com.quavilia.view.fragment.GalleryAdsFragment;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdRecyclerViewAdapter extends RecyclerView.Adapter {

    private GalleryAdsFragment galleryAdsFragment;
    private GalleryAdsFragmentPresenter galleryAdsFragmentPresenter;
    /**
     * Starts empty and changes only through updateGalleryAdItemModels, so getItemCount follows its
     * size.
     */
    private List<GalleryAdItemModel> galleryAdItemModels = new ArrayList<>();

    public GalleryAdRecyclerViewAdapter(GalleryAdsFragment galleryAdsFragment, GalleryAdsFragmentPresenter galleryAdsFragmentPresenter) {
        this.galleryAdsFragment = galleryAdsFragment;
        this.galleryAdsFragmentPresenter = galleryAdsFragmentPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FragmentGalleryAdItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.fragment_gallery_ad_item,parent,false);
        return new GalleryViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof GalleryViewHolder) {
            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
            // position indexes the adapter's list directly, from 0 to getItemCount() - 1.
            galleryViewHolder.fragmentGalleryadItemBinding.setModel(galleryAdItemModels.get(position));
            galleryViewHolder.fragmentGalleryadItemBinding.setClick(galleryAdsFragmentPresenter);
        }

    }

    @Override
    public int getItemCount() {
        return galleryAdItemModels.size();
    }

    public void updateGalleryAdItemModels(List<GalleryAdItemModel> galleryAdItemModels)
    {
        // Copies the items rather than keeping the caller's list, so the caller may reuse or
        // change it afterwards; notifyDataSetChanged then rebinds all visible rows.
        this.galleryAdItemModels.clear();
        this.galleryAdItemModels.addAll(galleryAdItemModels);
        notifyDataSetChanged();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder{

        /**
         * Held on the holder so each rebind sets the model and click without looking up views
         * again.
         */
        FragmentGalleryAdItemBinding fragmentGalleryadItemBinding;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            fragmentGalleryadItemBinding = DataBindingUtil.bind(itemView);
        }
    }
}
