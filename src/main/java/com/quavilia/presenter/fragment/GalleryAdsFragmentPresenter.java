/*
 * Shows the ads the user has seen as a gallery. create() starts an async Realm query through
 * DatabaseManager and adds a listener that rebuilds the item rows each time the results load or
 * change, then hands them to the fragment's adapter. A tap on a row opens the pager activity with
 * the log ids of all seen ads in query order, plus the tapped ad's id, type and position.
 * destroy() removes the listener and then closes the Realm.
 */
package com.quavilia.presenter.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.quavilia.database.DatabaseManager;
import com.quavilia.model.AdContentModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.Presenter;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.AdPagerGalleryActivity;
import com.quavilia.view.adapter.binding.GalleryAdItemModel;
import com.quavilia.view.component.RecyclerViewItemClickHandler;
import com.quavilia.view.fragment.GalleryAdsFragment;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdsFragmentPresenter  implements Presenter,RecyclerViewItemClickHandler {
    private GalleryAdsFragment galleryAdsFragment;
    private SharedPreferences sharedPreferences;
    private DatabaseManager databaseManager;
    private HtmlManager htmlManager;
    private Realm realm;
    /**
     * Live query results, null before create(). Adapter positions index into this same list, so a
     * tap position can be looked up here directly.
     */
    private RealmResults<AdContentModel> adContentModels;

    public GalleryAdsFragmentPresenter(GalleryAdsFragment galleryAdsFragment,
                                       SharedPreferences sharedPreferences,
                                       DatabaseManager databaseManager,
                                       HtmlManager htmlManager,
                                       Realm realm) {
        this.galleryAdsFragment = galleryAdsFragment;
        this.sharedPreferences = sharedPreferences;
        this.databaseManager = databaseManager;
        this.htmlManager = htmlManager;
        this.realm = realm;
    }

    /*--------------------------------*/
    /*--------- Mapping items ---------*/
    /*--------------------------------*/

    private List<GalleryAdItemModel> prepareListItems(RealmResults<AdContentModel> realmResults) {
        // Builds one row per result in query order, with the index as item id, so an item id
        // equals its position in adContentModels.
        List<GalleryAdItemModel> galleryAdItemModels = new ArrayList<>();
        // Read once per rebuild and copied into every row, rather than once per item.
        double screenSize = Utils.getDisplayMetrics(galleryAdsFragment.getContext());
        for (int i = 0; i < realmResults.size(); i++) {
            GalleryAdItemModel galleryAdItemModel = new GalleryAdItemModel();
            galleryAdItemModel.setItemId(i);
            galleryAdItemModel.setStringImagePath(realmResults.get(i).getAdContentData());
            // The ad's show time is stored as a timestamp and turned into display text here.
            galleryAdItemModel.setStringTime(Utils
                    .convertTimestampToString(realmResults.get(i).getShowTime()));
            galleryAdItemModel.setScreenSize(screenSize);
            galleryAdItemModels.add(galleryAdItemModel);
        }
        return galleryAdItemModels;
    }

    /*--------------------------------*/
    /*-------- Realm helpers -------*/
    /*--------------------------------*/

    private void addOnSeenAdsChangeListener() {
        adContentModels = databaseManager.getSeenAdsByUserIdAsync(realm);
        adContentModels.addChangeListener(realmSeenAdsCallback);
    }

    private void removeRealmChangeListeners() {
        if (adContentModels != null && adContentModels.isManaged()) {
            adContentModels.removeChangeListener(realmSeenAdsCallback);
        }
    }

    /*--------------------------------*/
    /*------ Realm callbacks -------*/
    /*--------------------------------*/

    private RealmChangeListener<RealmResults<AdContentModel>> realmSeenAdsCallback = new RealmChangeListener<RealmResults<AdContentModel>>() {
        @Override
        public void onChange(RealmResults<AdContentModel> element) {
            // Skips calls before the async query has loaded or after the Realm is closed.
            if (element.isLoaded() && element.isValid()) {
                galleryAdsFragment.getGalleryAdRecyclerViewAdapter()
                        .updateGalleryAdItemModels(prepareListItems(element));
            }
        }
    };

    /*--------------------------------*/
    /*-------- Lifecycle ---------*/
    /*--------------------------------*/

    @Override
    public void create() {
        addOnSeenAdsChangeListener();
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

    /*------------------------------------*/
    /*-------- RecyclerView helper -------*/
    /*------------------------------------*/

    @Override
    public void onItemClick(View view, int position) {
        // Every log id is passed along so the pager can page through all seen ads, not only the
        // tapped one.
        ArrayList<String> logIds = new ArrayList<>();
        for (int i = 0; i < adContentModels.size(); i++) {
            logIds.add(adContentModels.get(i).getLogId());
        }
        // The position comes from the adapter, which was filled from these same results, so it
        // indexes the matching ad as long as the list has not changed since the last rebuild.
        startAdPagerGalleryActivity(logIds, adContentModels.get(position).getAdContentType(),
                adContentModels.get(position).getLogId(), position);
    }

    private void startAdPagerGalleryActivity(ArrayList<String> logIds, int adType, String orderLogId, int position) {
        Intent intent = new Intent(galleryAdsFragment.getActivity(), AdPagerGalleryActivity.class);
        intent.putExtra("EXTRAS_ORDER_LOG_ID", orderLogId);
        intent.putExtra("EXTRAS_AD_TYPE", adType);
        intent.putExtra("EXTRAS_POSITION", position);
        intent.putStringArrayListExtra("EXTRAS_LOG_ID_LIST", logIds);
        // Request code 2 marks results coming back from the gallery pager.
        galleryAdsFragment.startOverridedActivityForResult(galleryAdsFragment.getActivity(),
                intent, 2);
    }
}
