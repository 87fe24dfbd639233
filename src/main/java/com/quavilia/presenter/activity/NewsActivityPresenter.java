/*
 * Shows one news item, found by the id passed in the launching Intent, and fills the bound view
 * model once the record has loaded from Realm. create() reads the Intent extras, then asks
 * DatabaseManager for the record and attaches a change listener to it. The first time that
 * listener sees a loaded, valid record, prepareViewModel picks the text for the device language
 * from the record's head and body, sets the activity title and copies the seen flag. destroy()
 * detaches the listener and closes the Realm passed to the constructor, so no callback reaches a
 * closed instance.
 */
package com.quavilia.presenter.activity;

import android.content.Intent;
import android.util.Log;

import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.NewsModel;
import com.quavilia.presenter.Presenter;
import com.quavilia.view.activity.NewsActivity;
import com.quavilia.view.activity.binding.NewsActivityModel;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivityPresenter implements Presenter {
    private final String TAG = getClass().getSimpleName();

    private NewsActivity newsActivity;
    private NewsActivityModel newsActivityModel;
    private NewsModel newsModel;
    private Realm realm;
    private DatabaseManager databaseManager;
    private long newsId;
    /**
     * Taken from the Intent, not from the record, and copied into the view model unchanged.
     */
    private boolean newsSeenState;
    /**
     * Lets the view model be filled only once: later changes to the same record are ignored for
     * the presenter's lifetime.
     */
    private boolean isNewsLoaded;

    public NewsActivityPresenter(final NewsActivity newsActivity,
                                 final NewsActivityModel newsActivityModel,
                                 final DatabaseManager databaseManager,
                                 final Realm realm) {
        this.newsActivity = newsActivity;
        this.newsActivityModel = newsActivityModel;
        this.databaseManager = databaseManager;
        this.realm = realm;
    }

    private RealmChangeListener<NewsModel> newsModelCallback = new RealmChangeListener<NewsModel>() {
        @Override
        public void onChange(final NewsModel newsModelAtomic) {
            // The listener may be called before the query result is ready, or after the record is
            // deleted, so both states are checked before any getter is used.
            if (newsModelAtomic.isLoaded()
                    && newsModelAtomic.isValid()
                    && !isNewsLoaded) {
                isNewsLoaded = true;
                Log.d(TAG, "onChange: " + newsModelAtomic.toString());

                try {
                    prepareViewModel(newsModelAtomic);
                } catch (JSONException e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }
        }
    };

    /**
     * Head and body are expected to be JSON objects keyed by language code. With head
     * {"en":"Hi","de":"Hallo"} and a device language of "fr", the key falls back to
     * app_default_locale. The returned model is the same instance held in the field.
     */
    private NewsActivityModel prepareViewModel(final NewsModel newsModelAtomic) throws JSONException {
        Log.d(TAG, "prepareViewModel: " + newsModelAtomic);
        String locale = Locale.getDefault().getLanguage();
        JSONObject newsHeadJson, newsBodyJson;

        try {
            newsHeadJson = new JSONObject(newsModelAtomic.getHead());
            newsBodyJson = new JSONObject(newsModelAtomic.getBody());

            // Only the head decides the key. If the body lacks that key, getString throws and the
            // catch below replaces both texts, including a head already set, with the raw strings.
            if(!newsHeadJson.has(locale))
                locale = newsActivity.getString(R.string.app_default_locale);

            newsActivityModel.stringNewsItemHead.set(newsHeadJson.getString(locale));
            newsActivityModel.stringNewsItemBody.set(newsBodyJson.getString(locale));
            Log.d(TAG, "prepareViewModel 2: " + newsBodyJson.getString(locale));
        } catch (JSONException e) {
            newsActivityModel.stringNewsItemHead.set(newsModelAtomic.getHead());
            newsActivityModel.stringNewsItemBody.set(newsModelAtomic.getBody());
            Log.d(TAG, "prepareViewModel 3 exc: " + newsModelAtomic.getBody());
        }
            // Keeps the text before the first literal dot; a value with no dot is used whole.
            newsActivity.setTitle(newsModelAtomic.getDatetime().split("\\.")[0]);
            newsActivityModel.isNewsItemSeen.set(newsSeenState);

        return newsActivityModel;
    }

    private void addOnNewsModelChangeListener() {
        // The returned object is the one watched for the rest of the screen's life and the one
        // checked in removeRealmChangeListeners.
        newsModel = databaseManager.getNewsByIdAsync(realm, newsId);
        newsModel.addChangeListener(newsModelCallback);
    }

    private void removeRealmChangeListeners() {
        // Only a managed Realm object accepts listener removal, so an unmanaged or never-created
        // model is skipped.
        if(newsModel != null && newsModel.isManaged()) newsModel.removeChangeListener(newsModelCallback);
    }

    public NewsActivityModel getNewsActivityModel() { return newsActivityModel; }

    @Override
    public void create() {
        Intent intent = newsActivity.getIntent();
        // getExtras() must be non-null here. A missing key yields false or 0 rather than an error.
        newsSeenState = intent.getExtras().getBoolean("EXTRAS_NEWS_SEEN_STATE");
        newsId = intent.getExtras().getLong("EXTRAS_NEWS_ID");

        addOnNewsModelChangeListener();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // The listener is removed before the Realm closes, while the object is still usable.
        removeRealmChangeListeners();
        realm.close();
    }
}
