/*
 * Feeds a ViewPager gallery with one fragment per AdContentModel, choosing a web or an image
 * fragment by content type. updateAdPagerGallery replaces the adapter's list and calls
 * notifyDataSetChanged so the page count follows it.
 */
package com.quavilia.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavilia.model.AdContentModel;
import com.quavilia.view.fragment.AdImageFragment;
import com.quavilia.view.fragment.AdWebFragment;

import java.util.ArrayList;
import java.util.List;

public class AdPagerGalleryAdapter extends FragmentPagerAdapter {

    private List<AdContentModel> adContentModels = new ArrayList<>();

    public AdPagerGalleryAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls getItem only when it must create the fragment for a page it does
     * not already hold, passing that page's position.
     */
    @Override
    public Fragment getItem(int position) {
        // content type 4 is shown in a web page, everything else as an image
        if(adContentModels.get(position).getAdContentType() != 4)
        {
            return AdImageFragment.newInstance(adContentModels.get(position));
        }else{
            return AdWebFragment.newInstance(adContentModels.get(position));
        }
    }

    @Override
    public int getCount() {
        return adContentModels.size();
    }

    public void updateAdPagerGallery(List<AdContentModel> adContentModels)
    {
        this.adContentModels.clear();
        this.adContentModels.addAll(adContentModels);
        notifyDataSetChanged();
    }
}
