package com.quavilia.presenter.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.Presenter;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.activity.binding.NavigationMainActivityModel;
import com.quavilia.view.fragment.FinanceFragment;
import com.quavilia.view.fragment.GalleryAdsFragment;
import com.quavilia.view.fragment.NewsFeedFragment;
import com.quavilia.view.fragment.TeamMembersFragment;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.GregorianCalendar;

/**
 * Presenter for the main screen: the drawer header shows the active user, the drawer opens the
 * sections Finance, News, Team and Gallery, and its items show the unread news and the new team
 * members.
 */
public class NavigationMainActivityPresenter implements Presenter {

    private final String TAG = getClass().getSimpleName();

    private NavigationMainActivity navigationMainActivity;
    private NavigationMainActivityModel navigationMainActivityModel;
    private SharedPreferences sharedPreferences;
    private HtmlManager htmlManager;
    private DatabaseManager databaseManager;
    private Realm realm;
    private UserModel userModel;
    private boolean isUserLoaded;

    public NavigationMainActivityPresenter(NavigationMainActivity navigationMainActivity,
                                           NavigationMainActivityModel navigationMainActivityModel,
                                           SharedPreferences sharedPreferences,
                                           HtmlManager htmlManager,
                                           DatabaseManager databaseManager,
                                           Realm realm) {
        this.navigationMainActivity = navigationMainActivity;
        this.navigationMainActivityModel = navigationMainActivityModel;
        this.sharedPreferences = sharedPreferences;
        this.htmlManager = htmlManager;
        this.databaseManager = databaseManager;
        this.realm = realm;
    }

    public NavigationMainActivityModel getNavigationMainActivityModel() {
        return navigationMainActivityModel;
    }

    /**
     * For a new screen: opens the section a notification asks for (the "act" extra,
     * ACTION_NEWS or ACTION_TEAM), Finance otherwise.
     */
    public void openSection(Intent intent) {
        int itemId = getSectionItemId(intent);
        onNavigationItemSelected(itemId == 0 ? R.id.nav_finance : itemId);
        moveToBackgroundIfAsked(intent);
    }

    /**
     * For a running screen: opens only a section a notification asks for.
     */
    public void newIntent(Intent intent) {
        int itemId = getSectionItemId(intent);
        if (itemId != 0) onNavigationItemSelected(itemId);
        moveToBackgroundIfAsked(intent);
    }

    private int getSectionItemId(Intent intent) {
        String action = intent == null ? null : intent.getStringExtra("act");
        Log.d(TAG, "getSectionItemId: act: " + action);
        if ("ACTION_NEWS".equals(action)) return R.id.nav_news;
        if ("ACTION_TEAM".equals(action)) return R.id.nav_team_members;
        return 0;
    }

    /**
     * A screen opened with ACTIVITY_BACKGROUND (by a login that resumed in the background, or to
     * hide it under an ad) sends the app's task to the background.
     */
    private void moveToBackgroundIfAsked(Intent intent) {
        if (intent != null && intent.getBooleanExtra("ACTIVITY_BACKGROUND", false)) {
            Utils.writeImportantLog("NavigationMainActivity: ACTIVITY_BACKGROUND, moving to background");
            navigationMainActivity.moveTaskToBack(true);
        }
    }

    /**
     * News is shown in two columns in tablet mode (settings), in one otherwise.
     */
    public void onNavigationItemSelected(int itemId) {
        Fragment fragment;
        if (itemId == R.id.nav_news) {
            fragment = NewsFeedFragment.newInstance(sharedPreferences.getBoolean("PREFS_TABLET_MODE", false) ? 2 : 1);
        } else if (itemId == R.id.nav_team_members) {
            fragment = TeamMembersFragment.newInstance();
        } else if (itemId == R.id.nav_gallery_ads) {
            fragment = GalleryAdsFragment.newInstance(3);
        } else if (itemId == R.id.nav_finance) {
            fragment = FinanceFragment.newInstance(null, null);
        } else {
            return;
        }
        navigationMainActivity.showSection(itemId, fragment);
    }

    /**
     * Unread news: all stored news less the ones the active user has seen.
     */
    public void updateUnreadNewsCount() {
        if (userModel != null && userModel.isLoaded() && userModel.isValid()) {
            long unreadNewsCount = databaseManager.countTotalNewsFeeds(realm)
                    - databaseManager.countSeenNewsByUserId(realm, userModel.getUserId());
            navigationMainActivity.setNavigationItemCount(R.id.nav_news, Math.max(0, unreadNewsCount));
        }
    }

    public void setNewTeamMembersCount(int newTeamMembersCount) {
        navigationMainActivity.setNavigationItemCount(R.id.nav_team_members, newTeamMembersCount);
    }

    /**
     * Every change of the active user updates the drawer header. The counts are first shown when
     * the user has loaded; after that the news list and the team list keep them up to date.
     */
    private RealmChangeListener<UserModel> realmUserModelCallback = new RealmChangeListener<UserModel>() {
        @Override
        public void onChange(UserModel userModel) {
            if (userModel.isLoaded() && userModel.isValid()) {
                navigationMainActivityModel.name.set(userModel.getName());
                navigationMainActivityModel.email.set(userModel.getEmail());
                // The avatar is the Gravatar picture of the e-mail, as for the team members.
                navigationMainActivityModel.imagePath.set(navigationMainActivity.getString(R.string.gravatar_api_link, Utils.md5(userModel.getEmail()))
                        + navigationMainActivity.getString(R.string.gravatar_api_link_params));
                if (!isUserLoaded) {
                    isUserLoaded = true;
                    updateUnreadNewsCount();
                    GregorianCalendar monthAgo = new GregorianCalendar();
                    monthAgo.add(GregorianCalendar.MONTH, -1);
                    setNewTeamMembersCount((int) databaseManager.countNewTeamMembers(realm, userModel.getUserId(), monthAgo.getTime()));
                }
            }
        }
    };

    private void addOnUserChangeListener() {
        userModel = databaseManager.getActiveUserAsync(realm);
        userModel.addChangeListener(realmUserModelCallback);
    }

    private void removeRealmChangeListeners() {
        if (userModel != null && userModel.isManaged()) {
            userModel.removeChangeListener(realmUserModelCallback);
        }
    }

    @Override
    public void create() {
        addOnUserChangeListener();
    }

    /**
     * A news item read in NewsActivity is counted when the screen comes back.
     */
    @Override
    public void resume() {
        updateUnreadNewsCount();
    }

    @Override
    public void pause() {

    }

    /**
     * Listeners are detached before the Realm closes.
     */
    @Override
    public void destroy() {
        removeRealmChangeListeners();
        realm.close();
    }
}
