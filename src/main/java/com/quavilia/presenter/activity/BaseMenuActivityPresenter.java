package com.quavilia.presenter.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.Presenter;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.BaseMenuActivity;
import com.quavilia.view.activity.LoginActivity;
import com.quavilia.view.activity.SettingsActivity;

import io.realm.Realm;
import io.realm.RealmChangeListener;

/**
 * Presenter for the options menu of the menu screens: it opens the settings and logs the active
 * user out.
 */
public class BaseMenuActivityPresenter implements Presenter {

    private final String TAG = getClass().getSimpleName();

    private BaseMenuActivity baseMenuActivity;
    private SharedPreferences sharedPreferences;
    private DatabaseManager databaseManager;
    private HtmlManager htmlManager;
    private Realm realm;
    private UserModel userModel;
    private boolean isLoggingOut;

    public BaseMenuActivityPresenter(BaseMenuActivity baseMenuActivity,
                                     SharedPreferences sharedPreferences,
                                     DatabaseManager databaseManager,
                                     HtmlManager htmlManager,
                                     Realm realm) {
        this.baseMenuActivity = baseMenuActivity;
        this.sharedPreferences = sharedPreferences;
        this.databaseManager = databaseManager;
        this.htmlManager = htmlManager;
        this.realm = realm;
    }

    /**
     * Items of the options menu; any other id (the menu's own button) is left alone.
     */
    public void onOptionsMenuItemSelect(int itemId) {
        if (itemId == R.id.action_settings) {
            baseMenuActivity.startOverridedActivity(new Intent(baseMenuActivity, SettingsActivity.class));
        } else if (itemId == R.id.action_logout) {
            logout();
        }
    }

    /**
     * The app goes to the background: the options menu is closed so that it is not left open. It
     * is the action bar's sub-menu, which closeOptionsMenu() leaves open.
     */
    public void homePressed() {
        Utils.writeImportantLog("Home pressed", false, baseMenuActivity);
        ((Toolbar) baseMenuActivity.findViewById(R.id.action_bar)).dismissPopupMenus();
    }

    /**
     * The login screen resumes the session of any user still stored as active, so it is opened
     * only once the logout is stored (realmUserModelCallback), or at once without an active user.
     */
    private void logout() {
        Utils.writeImportantLog("LOGOUT", false, baseMenuActivity);
        sharedPreferences.edit().putBoolean("PREFS_APP_LOGGED_IN", false).apply();
        if (userModel != null && userModel.isLoaded() && userModel.isValid() && userModel.isActive()) {
            isLoggingOut = true;
            databaseManager.logoutActiveUserAsync(realm, userModel.getUserId());
        } else {
            startLoginActivity();
        }
    }

    /**
     * The login screen starts a new task, which closes every screen of the old one.
     */
    private void startLoginActivity() {
        Intent intent = new Intent(baseMenuActivity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        baseMenuActivity.startOverridedActivity(intent);
    }

    private RealmChangeListener<UserModel> realmUserModelCallback = new RealmChangeListener<UserModel>() {
        @Override
        public void onChange(UserModel userModel) {
            if (isLoggingOut && (!userModel.isValid() || !userModel.isActive())) {
                Log.d(TAG, "onChange: logged out");
                isLoggingOut = false;
                startLoginActivity();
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

    @Override
    public void resume() {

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
