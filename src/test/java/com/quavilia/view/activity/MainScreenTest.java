/*
 * Signs in through the login flow, builds the main activity from the intent the login started, and
 * checks the navigation drawer and the toolbar's options menu. The drawer test covers the user
 * header, switching sections and the unread-news badge. The menu test covers the popup closing on
 * the home key, opening settings, and logging out back to a login form. Both tests start from
 * openMainScreen, and the checks read the default Realm, the shadow application's started intents
 * and popups, and the app's shared preferences.
 */
package com.quavilia.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavilia.AppTestSupport;
import com.quavilia.R;
import com.quavilia.databinding.NavHeaderNavigationMainBinding;
import com.quavilia.model.NewsModel;
import com.quavilia.utils.Utils;
import com.quavilia.view.fragment.FinanceFragment;
import com.quavilia.view.fragment.GalleryAdsFragment;
import com.quavilia.view.fragment.NewsFeedFragment;
import com.quavilia.view.fragment.TeamMembersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/**
 * Jobs 6 and 8 of JOBS.md: the main screen's drawer and its options menu, from a signed-in app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Signs in as the user would and opens the main screen the login started. */
    static NavigationMainActivity openMainScreen() {
        // After sign-in, the main screen's intent is the next started activity the shadow
        // application holds.
        AppTestSupport.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // getNextStartedActivity removes that intent, and the activity is built from it, so it
        // sees the same extras the login passed on.
        NavigationMainActivity main = Robolectric.buildActivity(NavigationMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The condition already holds, so only what waitUntil does around its check has any effect
        // here.
        AppTestSupport.waitUntil(() -> true);
        return main;
    }

    /**
     * Whichever fragment currently fills the container, or null if there is none.
     */
    private static Fragment shownSection(NavigationMainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.navFragmentContainer);
    }

    @Test
    public void drawerShowsTheUserSwitchesSectionsAndCountsUnreadNews() {
        NavigationMainActivity main = openMainScreen();
        NavigationView drawer = main.findViewById(R.id.navigationViewNavigationMain);
        // The drawer's first header view was inflated with data binding, so its binding and model
        // can be read back from the view.
        NavHeaderNavigationMainBinding header = DataBindingUtil.getBinding(drawer.getHeaderView(0));
        // The name arrives after sign-in, so it is waited for; the email is already in place by
        // then.
        AppTestSupport.waitUntil(() -> "Oleg Kand".equals(header.textViewNavigationUserName.getText().toString()));
        assertEquals(AppTestSupport.EMAIL, header.textViewNavigationUserEmail.getText().toString());
        // The avatar path must start with the link built from the MD5 of the email; startsWith
        // allows anything the app adds after it.
        assertTrue(header.getModel().imagePath.get().startsWith(
                main.getString(R.string.gravatar_api_link, Utils.md5(AppTestSupport.EMAIL))));
        // Finance is the section the main screen opens with.
        assertTrue(shownSection(main) instanceof FinanceFragment);

        // The two arrays are parallel: choosing item i must show section i.
        int[] items = {R.id.nav_team_members, R.id.nav_gallery_ads, R.id.nav_news};
        Class<?>[] sections = {TeamMembersFragment.class, GalleryAdsFragment.class, NewsFeedFragment.class};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            AppTestSupport.waitUntil(() -> true);
            assertTrue(sections[i].isInstance(shownSection(main)));
            // The chosen item must also be marked as checked in the drawer.
            assertTrue(drawer.getMenu().findItem(items[i]).isChecked());
        }

        // Pulling the news list down stores the news; none is read yet, so all count as unread.
        ((NewsFeedFragment) shownSection(main)).onRefreshBegin(main.findViewById(R.id.refreshNewsFragment));
        // The badge is the news item's action view; its text stays empty until the count has been
        // set.
        TextView newsCount = (TextView) drawer.getMenu().findItem(R.id.nav_news).getActionView();
        AppTestSupport.waitUntil(() -> newsCount.getText().length() > 0);
        Realm realm = Realm.getDefaultInstance();
        // All stored news is unread, so the badge must show the full count of NewsModel rows.
        assertEquals(String.valueOf(realm.where(NewsModel.class).count()), newsCount.getText().toString());
        // This test opened its own Realm instance here, and it is closed once the count is read.
        realm.close();
    }

    @Test
    public void optionsMenuOpensSettingsAndLogsOutAndTheHomeKeyClosesIt() {
        NavigationMainActivity main = openMainScreen();
        // The options menu is inflated into the toolbar that acts as the action bar.
        Menu menu = ((Toolbar) main.findViewById(R.id.action_bar)).getMenu();
        menu.performIdentifierAction(R.id.action_options_menu, 0);
        AppTestSupport.waitUntil(() -> true);
        // The popup shown for the options item is the latest one the shadow application recorded.
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(options.isShowing());
        // The system sends this broadcast with reason "homekey" when Home is pressed, and the
        // popup must close on it.
        main.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        AppTestSupport.waitUntil(() -> true);
        assertFalse(options.isShowing());

        menu.performIdentifierAction(R.id.action_settings, 0);
        // Settings opens right away, so no wait is needed before reading the intent.
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        menu.performIdentifierAction(R.id.action_logout, 0);
        // Logout starts the login screen asynchronously; peekNextStartedActivity leaves the intent
        // in place, so getNextStartedActivity below still returns it.
        AppTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default is true, so the assertion passes only if false has been stored under the
        // key.
        assertFalse(main.getSharedPreferences(main.getPackageName(), Context.MODE_PRIVATE).getBoolean("PREFS_APP_LOGGED_IN", true));
        // A login screen built from the logout intent must show the form instead of skipping to
        // the main screen.
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        AppTestSupport.waitUntil(() -> AppTestSupport.loginForm(loginActivity).buttonLoginSignIn.isShown());
    }
}
