/*
 * Fullscreen screen that pages through ads in a ViewPager backed by an AdPagerGalleryAdapter built
 * from the support fragment manager. onCreate sets the window flags and layout, injects the
 * presenter from an application-held Dagger component and attaches the adapter. Only then does it
 * call the presenter's create, so the adapter is already reachable through
 * getAdPagerGalleryAdapter when create runs. onDestroy destroys the presenter and then releases
 * the component.
 */
package com.quavilia.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.ActivityAdPagerGalleryBinding;
import com.quavilia.presenter.activity.AdPagerGalleryActivityPresenter;
import com.quavilia.view.adapter.AdPagerGalleryAdapter;

import javax.inject.Inject;

/**
 * Activity for showing ads in a view pager
 */

public class AdPagerGalleryActivity extends BaseActivity {
    @Inject
    AdPagerGalleryActivityPresenter adPagerGalleryActivityPresenter;

    private AdPagerGalleryAdapter adPagerGalleryAdapter;

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityAdPagerGalleryBinding activityAdPagerGalleryBinding = DataBindingUtil.setContentView(this, R.layout.activity_ad_pager_gallery);
        GlobusApplication.get(this).initAdPagerGalleryActivityComponent(this).inject(this);
        adPagerGalleryAdapter = new AdPagerGalleryAdapter(getSupportFragmentManager());
        viewPager = activityAdPagerGalleryBinding.viewPagerAdGallery;
        viewPager.setAdapter(adPagerGalleryAdapter);
        adPagerGalleryActivityPresenter.create();
    }

    @Override
    protected void onDestroy() {
        adPagerGalleryActivityPresenter.destroy();
        GlobusApplication.get(this).releaseAdPagerGalleryActivityComponent();
        super.onDestroy();
    }

    /**
     * Posts the page change onto the ViewPager's queue with a 1 ms delay instead of calling
     * setCurrentItem directly, so the switch runs after the work now on the UI thread. Scrolling
     * to the page is smooth.
     */
    public void setViewPagerPosition(final int openedItemPosition) {
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(openedItemPosition, true);
            }
        }, 1);
    }

    public AdPagerGalleryAdapter getAdPagerGalleryAdapter() {
        return adPagerGalleryAdapter;
    }
}
