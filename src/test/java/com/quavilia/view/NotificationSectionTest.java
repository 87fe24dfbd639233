package com.quavilia.view;

import static com.quavilia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;

import com.quavilia.AppTestSupport;
import com.quavilia.R;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.fragment.NewsFeedFragment;
import com.quavilia.view.fragment.TeamMembersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 7: tapping a news or team notification opens the main screen on that section. The intents
 * are built as NotificationForegroundService builds its notifications' content intents.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSectionTest {

    private static Intent notificationIntent(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction(action);
        intent.putExtra("act", action);
        return intent;
    }

    private static Fragment section(NavigationMainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.navFragmentContainer);
    }

    private static boolean checked(NavigationMainActivity main, int itemId) {
        return ((NavigationView) main.findViewById(R.id.navigationViewNavigationMain)).getMenu().findItem(itemId).isChecked();
    }

    /** The notification clears the app's task, so Android starts a new main screen with its intent. */
    private static NavigationMainActivity tap(String action) {
        return Robolectric.buildActivity(NavigationMainActivity.class, notificationIntent(action)).setup().get();
    }

    @Test
    public void newsAndTeamNotificationsOpenTheirSections() {
        AppTestSupport.openMainScreen().pause().stop().destroy();

        NavigationMainActivity news = tap("ACTION_NEWS");
        waitUntil(() -> section(news) instanceof NewsFeedFragment);
        assertTrue(checked(news, R.id.nav_news));

        NavigationMainActivity team = tap("ACTION_TEAM");
        waitUntil(() -> section(team) instanceof TeamMembersFragment);
        assertTrue(checked(team, R.id.nav_team_members));
    }
}
