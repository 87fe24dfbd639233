/*
 * Shows the active user's news feed and keeps it in step with the local Realm database. create()
 * starts an async query for the active user. Once that user loads, it starts a second query for
 * the news list. Each change to the news results rebuilds the list items shown by the fragment's
 * adapter. refresh() asks the server for news. A successful reply is written to Realm on the UI
 * thread, and that write fires the news listener, which then clears the refreshing flag. Clicking
 * an item opens the news screen and marks the item as seen for the user.
 */
package com.quavilia.presenter.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.DataNewsFeedModel;
import com.quavilia.model.NewsModel;
import com.quavilia.model.UserModel;
import com.quavilia.model.UserToNewsModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.Presenter;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.activity.NewsActivity;
import com.quavilia.view.adapter.binding.NewsFeedItemModel;
import com.quavilia.view.component.RecyclerViewItemClickHandler;
import com.quavilia.view.fragment.NewsFeedFragment;
import com.quavilia.view.fragment.binding.NewsFeedFragmentModel;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedFragmentPresenter implements Presenter, RecyclerViewItemClickHandler {

    private final String TAG = getClass().getSimpleName();

    private final int REQUEST_CODE_NEWS = 13;

    private NewsFeedFragment newsFeedFragment;
    private NewsFeedFragmentModel newsFeedFragmentModel;
    private SharedPreferences sharedPreferences;
    private DatabaseManager databaseManager;
    private HtmlManager htmlManager;
    private Realm realm;

    /**
     * Needed by prepareListItems and item clicks for the user id, so the news listener is only
     * attached after this user has loaded.
     */
    private UserModel userModel;
    private RealmResults<NewsModel> newsModels;
    /**
     * Rebuilt on every news change. Its positions match newsModels, so a click index can address
     * both lists.
     */
    private List<NewsFeedItemModel> newsFeedItemModels;

    /**
     * Keeps the news query and listener from being created more than once when the user object
     * changes again.
     */
    private boolean isNewsListenerAttached;

    public NewsFeedFragmentPresenter(NewsFeedFragment newsFeedFragment, NewsFeedFragmentModel newsFeedFragmentModel, SharedPreferences sharedPreferences, DatabaseManager databaseManager, HtmlManager htmlManager, Realm realm) {
        this.newsFeedFragment = newsFeedFragment;
        this.newsFeedFragmentModel = newsFeedFragmentModel;
        this.sharedPreferences = sharedPreferences;
        this.databaseManager = databaseManager;
        this.htmlManager = htmlManager;
        this.realm = realm;
    }

    /**
     * Builds one display item per news record, using the record's list position as its item id.
     * Head and body may hold a JSON object keyed by language code; when either cannot be read that
     * way, the raw stored text is shown instead.
     */
    private List<NewsFeedItemModel> prepareListItems(List<NewsModel> newsModelList) throws JSONException {
        newsFeedItemModels = new ArrayList<>();
        NewsFeedItemModel newsFeedItemModel;

        for (int i = 0; i < newsModelList.size(); i++) {
            newsFeedItemModel = new NewsFeedItemModel();
            newsFeedItemModel.setItemId(i);
            String lang = Locale.getDefault().getLanguage();
            JSONObject headJsonObject = null, bodyJsonObject;

            try {
                // If the head is JSON but has no key for the device language, getString throws and
                // the raw JSON text becomes the head.
                headJsonObject = new JSONObject(newsModelList.get(i).getHead());
                newsFeedItemModel.setStringNewsItemHead(headJsonObject.getString(lang));
            } catch (JSONException e) {
                newsFeedItemModel.setStringNewsItemHead(newsModelList.get(i).getHead());
            }
            try {
                bodyJsonObject = new JSONObject(newsModelList.get(i).getBody());
                // Falls back to the app's default locale for the body only when the head parsed
                // and lacks the device language. For example, with a head of {"en":"Hi"} on a "de"
                // device, the body is read under the default locale. If the head did not parse at
                // all, the device language is kept.
                lang = headJsonObject != null && !headJsonObject.has(lang) ? newsFeedFragment.getString(R.string.app_default_locale) : lang;
                newsFeedItemModel.setStringNewsItemBody(bodyJsonObject.getString(lang));
            } catch (JSONException e) {
                newsFeedItemModel.setStringNewsItemBody(newsModelList.get(i).getBody());
            }

            // Keeps only the text before the first dot, which drops fractional seconds:
            // "12:30:45.123" becomes "12:30:45".
            newsFeedItemModel.setStringTime(newsModelList.get(i).getDatetime().split("\\.")[0]);
            // The seen flag comes from the stored user-to-news state for this news id and the
            // active user.
            newsFeedItemModel.setNewsItemSeen(databaseManager.getUserToNewsItemState(realm, newsModelList.get(i).getNewsId(), userModel.getUserId()));
            newsFeedItemModels.add(newsFeedItemModel);
        }

        return newsFeedItemModels;
    }

    private Callback callPostNewsCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // The request failed, so no Realm write will follow to clear the spinner; it is
            // cleared here.
            newsFeedFragmentModel.isRefreshing.set(false);
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            Utils.writeImportantLog("News NewsFeedFragmentPresenter callPostNewsCallback onResponse)");
            if (response.isSuccessful()) {
                Gson gson = new Gson();
                // With no body, a placeholder string is handed to the parser instead of JSON.
                final String json = response.body() == null ? "body == null" : response.body().string();
                Log.d(TAG, "News onResponse: " + json);
                try {
                    DataNewsFeedModel dataNewsFeedModel = gson.fromJson(json, DataNewsFeedModel.class);
                    Utils.writeImportantLog("News NewsFeedFragmentPresenter callPostNewsCallback dataNewsFeedModel:" + dataNewsFeedModel.toString());
                    // A non-zero state is treated as a rejected request: nothing is stored and the
                    // spinner stops.
                    if (dataNewsFeedModel.getState() != 0) {
                        newsFeedFragmentModel.isRefreshing.set(false);
                        return;
                    }

                    final List<NewsModel> list = dataNewsFeedModel.getData();
                    // Only a non-empty list is written, and only while the fragment is attached.
                    // Every other outcome stops the spinner here, because no change event will
                    // arrive to do it.
                    if (list != null && list.size() > 0 && newsFeedFragment.isAdded() && newsFeedFragment.getActivity() != null) {
                        // The write is posted to the UI thread because the Realm instance is used
                        // there. It is checked for being closed because destroy() may run before
                        // the response arrives.
                        newsFeedFragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!realm.isClosed())
                                    databaseManager.updateNewsAsync(realm, list);
                            }
                        });
                    } else {
                        newsFeedFragmentModel.isRefreshing.set(false);
                    }

                } catch (Exception e) {
                    newsFeedFragmentModel.isRefreshing.set(false);
                    Utils.writeImportantLog("! Error while getting news: " + e.getMessage());
                }
            } else {
                response.close();
                newsFeedFragmentModel.isRefreshing.set(false);
            }
        }
    };

    /**
     * Stops the spinner on every change. When the results are usable, it replaces the adapter's
     * items and tells the hosting activity to recount unread news.
     */
    private RealmChangeListener<RealmResults<NewsModel>> realmNewsFeedCallback = new RealmChangeListener<RealmResults<NewsModel>>() {
        @Override
        public void onChange(RealmResults<NewsModel> element) {
            newsFeedFragmentModel.isRefreshing.set(false);
            if (element.isLoaded() && element.isValid()) {
                try {
                    newsFeedFragment.getNewsFeedRecyclerViewAdapter().updateNewsItemModels(prepareListItems(element));
                    ((NavigationMainActivity) newsFeedFragment.getActivity()).updateUnreadNewsCount();
                } catch (JSONException e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }
        }
    };

    private RealmChangeListener<UserModel> realmUserModelCallback = new RealmChangeListener<UserModel>() {
        @Override
        public void onChange(UserModel element) {
            // Attaches the news listener on the first usable user update only.
            if (element.isLoaded() && element.isValid() && !isNewsListenerAttached) {
                addOnNewsChangeListener();
            }
        }
    };

    private void addOnNewsChangeListener() {
        newsModels = databaseManager.getListOfNewsAsync(realm);
        newsModels.addChangeListener(realmNewsFeedCallback);
        isNewsListenerAttached = true;
    }

    private void addOnUserChangeListener() {
        userModel = databaseManager.getActiveUserAsync(realm);
        userModel.addChangeListener(realmUserModelCallback);
    }

    /**
     * Listeners are removed only from objects still managed by Realm, so this is harmless if
     * create() never finished loading.
     */
    private void removeRealmChangeListeners() {
        if (newsModels != null && newsModels.isManaged())
            newsModels.removeChangeListener(realmNewsFeedCallback);

        if (userModel != null && userModel.isManaged())
            userModel.removeChangeListener(realmUserModelCallback);
    }

    @Override
    public void onItemClick(View view, int index) {
        startNewsActivity(index, userModel.getUserId());
    }

    public void updateNewsFeedItemSeenState(int index) {
        NewsFeedItemModel newsFeedItemModel = newsFeedItemModels.get(index);
        newsFeedItemModel.setNewsItemSeen(true);
        newsFeedFragment.getNewsFeedRecyclerViewAdapter().updateNewsItemModelAtPosition(newsFeedItemModel, index);
    }

    /**
     * The extras carry the seen state from before the click, so the news screen receives the
     * original value. An unseen item is then marked seen both in Realm and in the displayed list.
     */
    private void startNewsActivity(int index, long userId) {
        Intent newsActivityIntent = new Intent(newsFeedFragment.getActivity(), NewsActivity.class);
        newsActivityIntent.putExtra("EXTRAS_NEWS_SEEN_STATE", newsFeedItemModels.get(index).isNewsItemSeen());
        newsActivityIntent.putExtra("EXTRAS_NEWS_ID", newsModels.get(index).getNewsId());
        newsFeedFragment.startOverridedActivityForResult(newsFeedFragment.getActivity(), newsActivityIntent, 3);
        if (!newsFeedItemModels.get(index).isNewsItemSeen()) {
            databaseManager.updateUserToNewsStateAsync(realm, new UserToNewsModel(userId, newsModels.get(index).getNewsId()));
            updateNewsFeedItemSeenState(index);
        }
    }

    public NewsFeedFragmentModel getNewsFeedFragmentModel() {
        return newsFeedFragmentModel;
    }

    /**
     * Does nothing until the active user has loaded. The highest stored news id is sent, or 0 when
     * none is stored.
     */
    public void refresh() {
        if (userModel != null && userModel.isLoaded() && userModel.isValid()) {
            newsFeedFragmentModel.isRefreshing.set(true);
            Number maxId = databaseManager.getMaxNewsId(realm);
            htmlManager.getNewsAsync(userModel, maxId != null ? maxId.longValue() : 0).enqueue(callPostNewsCallback);
        }
    }

    @Override
    public void create() {
        addOnUserChangeListener();
    }

    @Override
    public void destroy() {
        // Listeners are detached before the Realm is closed, since they are registered on that
        // instance.
        removeRealmChangeListeners();
        realm.close();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {
    }

}
