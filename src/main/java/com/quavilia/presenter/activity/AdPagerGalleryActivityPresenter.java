/*
 * Drives the pager over ads the user has already seen. create reads the ordered log ids and the
 * start position from the intent, then starts an async Realm query for the seen ads. When that
 * query's first valid loaded result arrives, the callback picks the ads in the intent's order,
 * fills the activity's adapter and moves the pager to the position. The Realm is handed in by the
 * constructor; destroy removes the listener and then closes it.
 */
package com.quavilia.presenter.activity;

import com.quavilia.database.DatabaseManager;
import com.quavilia.model.AdContentModel;
import com.quavilia.presenter.Presenter;
import com.quavilia.view.activity.AdPagerGalleryActivity;
import com.quavilia.view.activity.binding.AdPagerGalleryActivityModel;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the pager over the seen ads. GalleryAdsFragment sends the log ids of the ads it
 * lists (EXTRAS_LOG_ID_LIST, in its order) and the position of the one tapped (EXTRAS_POSITION);
 * the pager shows those ads in that order and opens at that position.
 */
public class AdPagerGalleryActivityPresenter implements Presenter {

    private AdPagerGalleryActivity adPagerGalleryActivity;
    private AdPagerGalleryActivityModel adPagerGalleryActivityModel;
    private DatabaseManager databaseManager;
    private Realm realm;
    private RealmResults<AdContentModel> adContentModels;
    /**
     * Log ids in display order from the intent; a missing extra becomes an empty list, so the
     * pager receives no pages instead of a null.
     */
    private List<String> logIds;
    private int position;
    /**
     * Set by the first loaded result; every later change to the seen ads is ignored.
     */
    private boolean isGalleryLoaded;

    public AdPagerGalleryActivityPresenter(AdPagerGalleryActivity adPagerGalleryActivity,
                                           AdPagerGalleryActivityModel adPagerGalleryActivityModel,
                                           DatabaseManager databaseManager,
                                           Realm realm) {
        this.adPagerGalleryActivity = adPagerGalleryActivity;
        this.adPagerGalleryActivityModel = adPagerGalleryActivityModel;
        this.databaseManager = databaseManager;
        this.realm = realm;
    }

    /**
     * The same query as the gallery's. Only its first loaded result fills the pager, so pages do
     * not change under the user.
     */
    private RealmChangeListener<RealmResults<AdContentModel>> realmSeenAdsCallback = new RealmChangeListener<RealmResults<AdContentModel>>() {
        @Override
        public void onChange(RealmResults<AdContentModel> element) {
            if (element.isLoaded() && element.isValid() && !isGalleryLoaded) {
                isGalleryLoaded = true;
                List<AdContentModel> pages = new ArrayList<>();
                // Iterating logIds on the outside keeps the intent's order. For example, ids [b,
                // a] against results [a, b] give pages [b, a]. An id with no matching ad adds no
                // page, and a repeated id adds the same ad twice.
                for (String logId : logIds) {
                    for (AdContentModel adContentModel : element) {
                        if (logId.equals(adContentModel.getLogId())) {
                            pages.add(adContentModel);
                            // Takes only the first ad whose log id matches, then moves to the next
                            // id.
                            break;
                        }
                    }
                }
                adPagerGalleryActivity.getAdPagerGalleryAdapter().updateAdPagerGallery(pages);
                // Runs after the adapter update so the pager already holds the pages it is asked
                // to move to.
                adPagerGalleryActivity.setViewPagerPosition(position);
            }
        }
    };

    private void removeRealmChangeListeners() {
        // The null check covers destroy running before create has started the query.
        if (adContentModels != null && adContentModels.isManaged()) {
            adContentModels.removeChangeListener(realmSeenAdsCallback);
        }
    }

    @Override
    public void create() {
        // getStringArrayListExtra returns null when the extra is absent, which the next line
        // handles.
        List<String> extraLogIds = adPagerGalleryActivity.getIntent().getStringArrayListExtra("EXTRAS_LOG_ID_LIST");
        logIds = extraLogIds != null ? extraLogIds : new ArrayList<String>();
        position = adPagerGalleryActivity.getIntent().getIntExtra("EXTRAS_POSITION", 0);
        // The query is async, so its result starts unloaded; the listener acts only once it
        // reports loaded.
        adContentModels = databaseManager.getSeenAdsByUserIdAsync(realm);
        adContentModels.addChangeListener(realmSeenAdsCallback);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // The listener is removed before the Realm closes, so no callback runs against a closed
        // Realm.
        removeRealmChangeListeners();
        realm.close();
    }
}
