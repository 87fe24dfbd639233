package com.quavilia.presenter.activity;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.AdContentModel;
import com.quavilia.model.UserModel;
import com.quavilia.presenter.Presenter;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.AdShowActivity;
import com.quavilia.view.activity.binding.AdShowActivityModel;
import com.quavilia.view.adapter.AdPagerGalleryAdapter;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Collections;

/**
 * Presenter for the ad screen: shows the newest ad the active user has not seen, in a one-page
 * pager (AdImageFragment, or AdWebFragment for a web ad). The fragment reports and closes the ad.
 */
public class AdShowActivityPresenter implements Presenter {

    private AdShowActivity adShowActivity;
    private AdShowActivityModel adShowActivityModel;
    private DatabaseManager databaseManager;
    private Realm realm;
    private AdPagerGalleryAdapter adPagerGalleryAdapter;
    private UserModel userModel;
    private RealmResults<AdContentModel> adContentModels;
    private boolean isAdLoaded;

    public AdShowActivityPresenter(AdShowActivity adShowActivity,
                                   AdShowActivityModel adShowActivityModel,
                                   DatabaseManager databaseManager,
                                   Realm realm) {
        this.adShowActivity = adShowActivity;
        this.adShowActivityModel = adShowActivityModel;
        this.databaseManager = databaseManager;
        this.realm = realm;
    }

    public AdShowActivityModel getAdShowActivityModel() {
        return adShowActivityModel;
    }

    /**
     * The first loaded, valid active user starts the query for the ads it has not seen.
     */
    private RealmChangeListener<UserModel> realmUserCallback = new RealmChangeListener<UserModel>() {
        @Override
        public void onChange(UserModel element) {
            if (element.isLoaded() && element.isValid() && adContentModels == null) {
                adContentModels = databaseManager.getNotSeenAdByUserIdAsync(realm, element.getUserId());
                adContentModels.addChangeListener(realmNotSeenAdsCallback);
            }
        }
    };

    /**
     * Only the first loaded result picks the ad, so the page stays while the ad is marked seen.
     * With no unseen ad there is nothing to show and the screen closes.
     */
    private RealmChangeListener<RealmResults<AdContentModel>> realmNotSeenAdsCallback = new RealmChangeListener<RealmResults<AdContentModel>>() {
        @Override
        public void onChange(RealmResults<AdContentModel> element) {
            if (element.isLoaded() && element.isValid() && !isAdLoaded) {
                isAdLoaded = true;
                AdContentModel newest = null;
                for (AdContentModel adContentModel : element) {
                    if (newest == null || adContentModel.getDownloadedTime() > newest.getDownloadedTime()) {
                        newest = adContentModel;
                    }
                }
                if (newest == null) {
                    Utils.writeImportantLog("AdShowActivity: no ad to show");
                    adShowActivity.finish();
                } else {
                    adPagerGalleryAdapter.updateAdPagerGallery(Collections.singletonList(newest));
                }
            }
        }
    };

    private void removeRealmChangeListeners() {
        if (userModel != null && userModel.isManaged()) {
            userModel.removeChangeListener(realmUserCallback);
        }
        if (adContentModels != null && adContentModels.isManaged()) {
            adContentModels.removeChangeListener(realmNotSeenAdsCallback);
        }
    }

    /**
     * The screen's layout is an empty frame: the pager that holds the ad's fragment is added to the
     * activity's content. It takes the id of the gallery's ad pager, the same every time, because
     * the pages the fragment manager restores after the activity is recreated look for their
     * pager by id.
     */
    @Override
    public void create() {
        ViewPager viewPager = new ViewPager(adShowActivity);
        viewPager.setId(R.id.view_pager_ad_gallery);
        ((ViewGroup) adShowActivity.findViewById(android.R.id.content)).addView(viewPager,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adPagerGalleryAdapter = new AdPagerGalleryAdapter(adShowActivity.getSupportFragmentManager());
        viewPager.setAdapter(adPagerGalleryAdapter);

        userModel = databaseManager.getActiveUserAsync(realm);
        userModel.addChangeListener(realmUserCallback);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        removeRealmChangeListeners();
        realm.close();
    }
}
