/*
 * Exercises DatabaseManager's Realm reads and writes on a Realm configured for each test with
 * schema version 6: users, news and seen marks, team members, payment history, ad seen and report
 * states, and a migration from version 5. Most writes run as asynchronous transactions, and async
 * queries load later, so each test drains the main looper with idle() before checking results. All
 * records belong to the same user id.
 */
package com.quavilia.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavilia.model.AdContentModel;
import com.quavilia.model.ClickerCoordsModel;
import com.quavilia.model.NewsModel;
import com.quavilia.model.PaymentHistoryModel;
import com.quavilia.model.PaymentSystemModel;
import com.quavilia.model.TeamMemberModel;
import com.quavilia.model.UserModel;
import com.quavilia.model.UserToNewsModel;
import com.quavilia.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import io.realm.Realm;
import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private static final long USER_ID = 7;

    private final DatabaseManager databaseManager = new DatabaseManager();
    private Realm realm;

    @Before
    public void setUp() {
        // Each test configures the default Realm with this file name and schema version 6 before
        // opening an instance.
        DatabaseManager.initRealmConfiguration(RuntimeEnvironment.getApplication(), "test.realm", 6);
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private static void idle() {
        // Async transaction callbacks and async query results are delivered on the main looper, so
        // running its queued tasks completes them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserModel user(String name) {
        UserModel user = new UserModel();
        user.setUserId(USER_ID);
        user.setName(name);
        user.setActive(true);
        return user;
    }

    @Test
    public void storesActiveUserUpdatesByPrimaryKeyAndLogsOut() {
        databaseManager.copyOrUpdateRealmObjectAsync(realm, user("Ann"));
        // Both copies share one user id, so the second updates the first by primary key, and the
        // count below stays 1.
        databaseManager.copyOrUpdateRealmObjectAsync(realm, user("Ann Lee"));
        idle();
        assertEquals(1, realm.where(UserModel.class).count());

        UserModel active = databaseManager.getActiveUserAsync(realm);
        List<String> seen = new ArrayList<>();
        // The listener shows that the async balance update notifies the live active-user object.
        active.addChangeListener(u -> seen.add(((UserModel) u).getName()));
        // The checks show 12.5 stored as the balance and 1 as the frozen amount; the middle
        // argument is not checked here.
        databaseManager.updateActiveUserBalanceAsync(realm, 12.5f, 2f, 1f);
        idle();
        assertFalse(seen.isEmpty());
        assertEquals("Ann Lee", active.getName());
        assertEquals(12.5f, active.getBalance(), 0f);
        assertEquals(1f, active.getFrozen(), 0f);

        databaseManager.logoutActiveUserAsync(realm, USER_ID);
        idle();
        // After logout no user is active, so the loaded result is not a valid object.
        UserModel none = databaseManager.getActiveUserAsync(realm);
        idle();
        assertTrue(none.isLoaded());
        assertFalse(none.isValid());
    }

    @Test
    public void storesNewsAndSeenMarks() {
        NewsModel first = new NewsModel();
        first.setNewsId(1);
        first.setHead("old");
        NewsModel second = new NewsModel();
        second.setNewsId(2);
        databaseManager.updateNewsAsync(realm, Arrays.asList(first, second));
        idle();
        NewsModel changed = new NewsModel();
        changed.setNewsId(1);
        changed.setHead("new");
        databaseManager.updateNewsAsync(realm, Arrays.asList(changed));
        // Marks news 1 as seen by the user; news 2 gets no mark.
        databaseManager.updateUserToNewsStateAsync(realm, new UserToNewsModel(USER_ID, 1));
        RealmResults<NewsModel> news = databaseManager.getListOfNewsAsync(realm);
        idle();

        assertEquals(2, news.size());
        // The list comes back with the higher news id first, and news 1 holds the updated head.
        assertEquals(2, news.get(0).getNewsId());
        assertEquals("new", news.get(1).getHead());
        assertEquals(2L, databaseManager.getMaxNewsId(realm).longValue());
        assertTrue(databaseManager.getUserToNewsItemState(realm, 1, USER_ID));
        assertFalse(databaseManager.getUserToNewsItemState(realm, 2, USER_ID));
        assertEquals(1, databaseManager.countSeenNewsByUserId(realm, USER_ID));
    }

    private static TeamMemberModel member(long id, String email) {
        TeamMemberModel member = new TeamMemberModel();
        member.setMemberId(id);
        member.setEmail(email);
        // Stamped with the current time, so both members count as new since a day ago.
        member.setTimestamp(Utils.convertTimestampToString(System.currentTimeMillis()));
        return member;
    }

    @Test
    public void replacesTeamMembersWithTheServersList() {
        databaseManager.updateTeamMembersByActiveUserAsync(realm,
                Arrays.asList(member(1, "A@x.org"), member(2, "b@x.org")), USER_ID);
        idle();
        TeamMemberModel stored = realm.where(TeamMemberModel.class).equalTo("memberId", 1L).findFirst();
        assertEquals(USER_ID, stored.getUserId());
        assertEquals(Utils.md5("a@x.org"), stored.getAvatar());
        assertNotNull(stored.getDate());
        // 86400000 ms is 24 hours before now.
        assertEquals(2, databaseManager.countNewTeamMembers(realm, USER_ID, new Date(System.currentTimeMillis() - 86400000L)));

        // A list holding only member 2 removes member 1 and updates member 2's email, so the
        // server's list replaces the stored one.
        databaseManager.updateTeamMembersByActiveUserAsync(realm, Arrays.asList(member(2, "c@x.org")), USER_ID);
        idle();
        RealmResults<TeamMemberModel> members = databaseManager.getListOfTeamMembersByActiveUserAsync(realm, USER_ID);
        idle();
        assertEquals(1, members.size());
        assertEquals("c@x.org", members.get(0).getEmail());
    }

    @Test
    public void linksPaymentHistoryToItsSystemInLocalTime() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is moved three hours ahead of GMT and restored in finally, so later
        // code runs in the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        try {
            PaymentSystemModel card = new PaymentSystemModel();
            card.setId(4);
            card.setName("Bank card");
            databaseManager.updateActivePaymentSystemsByActiveUserAsync(realm, Arrays.asList(card), USER_ID);
            idle();
            PaymentHistoryModel payment = new PaymentHistoryModel();
            payment.setPaymentId(30);
            payment.setName("Bank card");
            payment.setTimestamp("2026-01-01 10:00:00");
            databaseManager.updatePaymentHistoryByActiveUserAsync(realm, Arrays.asList(payment), USER_ID);
            idle();
        } finally {
            TimeZone.setDefault(zone);
        }
        PaymentHistoryModel stored = databaseManager.getPaymentHistoryByPaymentIdAsync(realm, 30);
        // The stored time is shifted three hours into local time: 10:00 is stored as 13:00.
        assertEquals("2026-01-01 13:00:00", stored.getTimestamp());
        // The payment is linked by its name to the stored payment system with id 4.
        assertEquals(4, stored.getPaymentSystemModel().getId());
        assertEquals(USER_ID, stored.getUserId());
    }

    @Test
    public void tracksAdSeenAndReportedStates() {
        AdContentModel ad = new AdContentModel();
        ad.setLogId("11");
        ad.setOrderId("5");
        ad.setUserId(USER_ID);
        databaseManager.copyOrUpdateRealmObjectAsync(realm, ad);
        idle();
        assertFalse(databaseManager.isAllAdContentSeenByUserId(realm, USER_ID));
        // These live results are taken before the state changes and update as the ad is marked
        // seen and then reported.
        RealmResults<AdContentModel> notReported = databaseManager.getSeenNotReportedAdsByUserIdAsync(realm, USER_ID);

        // Marks log 11 of order "5" as seen with action 2, which the not-reported list then shows.
        databaseManager.updateAdSeenStateAsync(realm, 11, 2, "5", USER_ID, 3000, 1000L, null);
        idle();
        assertTrue(databaseManager.isAllAdContentSeenByUserId(realm, USER_ID));
        assertEquals(1, notReported.size());
        assertEquals(2, notReported.get(0).getActionType());

        // Marking the ad as reported removes it from the seen-but-not-reported results.
        databaseManager.updateAdReportStateAsync(realm, "11", "5", USER_ID);
        idle();
        assertEquals(0, notReported.size());
    }

    @Test
    public void migratesFromVersionFiveAndKeepsClicks() {
        // The default instance is closed before reconfiguring. Opening "old.realm" at version 5
        // creates the file, and reopening it at 6 runs the migration.
        realm.close();
        DatabaseManager.initRealmConfiguration(RuntimeEnvironment.getApplication(), "old.realm", 5);
        Realm.getDefaultInstance().close();
        DatabaseManager.initRealmConfiguration(RuntimeEnvironment.getApplication(), "old.realm", 6);
        realm = Realm.getDefaultInstance();

        RealmResults<ClickerCoordsModel> clicks = databaseManager.saveNewClickState(realm,
                new ClickerCoordsModel(USER_ID, 10f, 20f, ClickerCoordsModel.AD_IMAGE_FRAGMENT));
        // A click saved after the migration is returned in the stored click results.
        assertEquals(1, clicks.size());
    }
}
