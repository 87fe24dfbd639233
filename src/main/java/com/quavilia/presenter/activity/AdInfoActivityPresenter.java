package com.quavilia.presenter.activity;

import android.content.Intent;

import com.quavilia.presenter.Presenter;
import com.quavilia.view.activity.AdInfoActivity;
import com.quavilia.view.activity.binding.AdInfoActivityModel;

/**
 * Presenter for the ad's additional information: the HTML the ad screen sends in EXTRAS_AD_INFO.
 * Opening it is the ad's info interaction, which the ad's fragment reports on
 * ACTION_ADDITIONAL_INFO_LINK.
 */
public class AdInfoActivityPresenter implements Presenter {

    private AdInfoActivity adInfoActivity;
    private AdInfoActivityModel adInfoActivityModel;

    public AdInfoActivityPresenter(AdInfoActivity adInfoActivity, AdInfoActivityModel adInfoActivityModel) {
        this.adInfoActivity = adInfoActivity;
        this.adInfoActivityModel = adInfoActivityModel;
    }

    public AdInfoActivityModel getAdInfoActivityModel() {
        return adInfoActivityModel;
    }

    @Override
    public void create() {
        // A missing extra leaves html null, which the layout shows as an empty page.
        adInfoActivityModel.html.set(adInfoActivity.getIntent().getStringExtra("EXTRAS_AD_INFO"));
        adInfoActivity.sendBroadcast(new Intent("ACTION_ADDITIONAL_INFO_LINK"));
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
