/*
 * Drives the app's background work under Robolectric and checks what it leaves behind: pending
 * jobs, alarms, started services, notifications, Realm rows, shared preferences and the registered
 * call-state listener. Robolectric records a started service's intent without running the service,
 * so most tests take that intent from the shared started-service queue and replay it through
 * Robolectric.buildService. nextStarted reads this queue in order and consumes every intent up to
 * and including the one it returns. Work that finishes after a call returns is awaited with
 * waitUntil before anything is asserted.
 */
package com.quavilia.internal;

import static com.quavilia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.quavilia.AppTestSupport;
import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.internal.receiver.ScreenReceiver;
import com.quavilia.internal.service.DataUpdateService;
import com.quavilia.internal.service.NotifServiceStarter;
import com.quavilia.internal.service.NotificationForegroundService;
import com.quavilia.internal.service.RestartService;
import com.quavilia.internal.service.SchedulerService;
import com.quavilia.model.NewsModel;
import com.quavilia.model.PaymentHistoryModel;
import com.quavilia.model.PaymentSystemModel;
import com.quavilia.model.TeamMemberModel;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.utils.Constants;
import com.quavilia.view.activity.LoginActivity;
import com.quavilia.view.activity.NavigationMainActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The background jobs (JOBS.md 23-25, 33-35), each set going by its trigger: a broadcast through the
 * app's receivers, a service started as the app starts it, an alarm fired through the shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * The one Application Robolectric builds for each test; its shadow holds the started-service,
     * started-activity and broadcast queues the tests read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The next service the app started of that class (earlier ones of other classes are dropped). */
    private Intent nextStarted(Class<?> service) {
        // Takes intents in start order and throws away each one aimed at another class. When the
        // queue runs dry, the assertion fails with "not started: Name" rather than a
        // NullPointerException on the next line.
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
            assertNotNull("not started: " + service.getSimpleName(), intent);
        } while (!intent.getComponent().getClassName().equals(service.getName()));
        return intent;
    }

    @Test
    public void bootWithALoggedInUserSchedulesTheStarterJobAndOpensTheApp() {
        // The test needs a logged-in user. Clearing the activity queue afterwards means each
        // getNextStartedActivity below sees only what the broadcasts and the job started.
        AppTestSupport.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        shadowOf(app).clearNextStartedActivities();

        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Both actions must give the same result. cancelAll before each one makes the wait below a
        // fresh check, so the job left by the previous action cannot satisfy it.
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            jobs.cancelAll();
            app.sendBroadcast(new Intent(action));
            // The job can appear after sendBroadcast returns, so the test polls for it instead of
            // asserting at once.
            waitUntil(() -> !jobs.getAllPendingJobs().isEmpty());
            // Only the first pending job is checked; that is enough because cancelAll removed
            // everything from earlier.
            assertEquals(NotifServiceStarter.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
            assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }

        // The job, run by the scheduler, opens the app again while the notification service is down,
        // and has finished when it returns.
        assertFalse(Robolectric.buildService(NotifServiceStarter.class).create().get().onStartJob(null));
        // onStartJob returning false tells the scheduler the work is already done. The job must
        // also have started the login screen again.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void schedulerSetsTheAlarmsThatRestartTheAppAndRefreshItsData() {
        AppTestSupport.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // Sign-in starts SchedulerService. Replaying that exact intent runs the scheduler as the
        // app would, and it must arm two alarms.
        Robolectric.buildService(SchedulerService.class, nextStarted(SchedulerService.class)).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        waitUntil(() -> alarms.getScheduledAlarms().size() == 2);

        // Each alarm's PendingIntent is unpacked to its saved intent. The alarm aimed at
        // RestartService is kept for firing, and any other must target DataUpdateService.
        ShadowAlarmManager.ScheduledAlarm restart = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            if (target.getComponent().getClassName().equals(RestartService.class.getName())) restart = alarm;
            else assertEquals(DataUpdateService.class.getName(), target.getComponent().getClassName());
        }
        assertNotNull(restart);
        // Firing the alarm only sends its PendingIntent, which records a start of RestartService.
        // That start is replayed by hand, and the test then waits for the service it starts in
        // turn.
        alarms.fireAlarm(restart);
        Robolectric.buildService(RestartService.class, nextStarted(RestartService.class)).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        // A start without the extra reads as false and fails here.
        assertTrue(nextStarted(NotificationForegroundService.class).getBooleanExtra("FORCE_AD_UPDATE_TIMER", false));

        // Re-armed at the earliest next-update time; a time already past becomes one hour from now
        // and leaves the others as they are.
        SharedPreferences prefs = GlobusApplication.get(app).getAppComponent().sharedPreferences();
        long now = System.currentTimeMillis();
        // Offsets are in milliseconds: balance +2 h, news about +67 min, team 1 s in the past,
        // history +20 min, payment systems +2.5 h. History at now + 1 200 000 is the earliest
        // future time, and team is the only one already past.
        prefs.edit().putLong("PREFS_DELAY_BALANCE", now + 7200000).putLong("PREFS_DELAY_NEWS", now + 4000000)
                .putLong("PREFS_DELAY_TEAM", now - 1000).putLong("PREFS_DELAY_HISTORY", now + 1200000)
                .putLong("PREFS_DELAY_PAY_SYSTEMS", now + 9000000).commit();
        // A fresh intent carrying the delay action, the same action the data refresh sends, runs
        // only the re-arming path.
        Robolectric.buildService(SchedulerService.class, new Intent(app, SchedulerService.class)
                .setAction("ACTION_DATA_UPDATE_DELAY")).create().startCommand(0, 1);
        // now was read once before the values were written, so exact equality holds only if the
        // scheduler uses the stored history time unchanged.
        waitUntil(() -> alarms.getScheduledAlarms().stream().anyMatch(a -> a.triggerAtTime == now + 1200000));
        assertEquals(now + 1200000, prefs.getLong("PREFS_DELAY_HISTORY", 0));
        // This is a lower bound because the scheduler reads the clock itself, some time after now
        // was taken.
        assertTrue(prefs.getLong("PREFS_DELAY_TEAM", 0) >= now + 3600000);
    }

    @Test
    public void notificationServiceShowsTheWaitingNotificationAndListensToTheScreen() {
        AppTestSupport.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // Location permission is granted so the service's location path can run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<LocationCallback> updates = new ArrayList<>();
        // A one-element array lets the anonymous client count calls, since inner classes can only
        // capture effectively final locals.
        int[] requests = {0};
        ServiceController<NotificationForegroundService> service = Robolectric.buildService(
                NotificationForegroundService.class, nextStarted(NotificationForegroundService.class));
        // The field is replaced before create, so the service's whole lifecycle uses this fake.
        // The fake records callbacks and returns null Tasks, so any code chaining on the returned
        // Task would fail here.
        ReflectionHelpers.setField(service.get(), "flpClient", new FusedLocationProviderClient(app) {
            @Override
            public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
                requests[0]++;
                updates.add(callback);
                return null;
            }

            @Override
            public Task<Void> removeLocationUpdates(LocationCallback callback) {
                // Removal drops the callback, so the list holds only callbacks still registered.
                updates.remove(callback);
                return null;
            }
        });
        service.create().startCommand(0, 1);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The foreground notification is posted under FOREGROUND_ID and awaited before its content
        // is read.
        waitUntil(() -> shadowOf(notifications).getNotification(NotificationForegroundService.FOREGROUND_ID) != null);

        Notification waiting = shadowOf(notifications).getNotification(NotificationForegroundService.FOREGROUND_ID);
        assertEquals(app.getString(R.string.notification_title_wait_ad_content), shadowOf(waiting).getContentTitle());
        // The text is the signed-in user's email, and the content intent opens
        // NavigationMainActivity.
        assertEquals(AppTestSupport.EMAIL, shadowOf(waiting).getContentText());
        assertEquals(NavigationMainActivity.class.getName(),
                shadowOf(waiting.contentIntent).getSavedIntent().getComponent().getClassName());
        // The service must have registered a ScreenReceiver whose filter includes screen-off.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof ScreenReceiver
                && w.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF)));

        // Waiting is entered twice (the user loaded, then no ad); stopping ends all location updates.
        waitUntil(() -> requests[0] >= 2);
        // Destroying after at least two requests checks that every registered callback is removed,
        // not only the latest one.
        service.destroy();
        assertTrue(updates.isEmpty());
    }

    @Test
    public void dataRefreshStoresWhatTheServerHasAndSchedulesTheNextOne() throws Exception {
        AppTestSupport.signIn("anna.berg@example.org", "anna-pass-1");
        Robolectric.buildService(SchedulerService.class, nextStarted(SchedulerService.class)).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        waitUntil(() -> alarms.getScheduledAlarms().size() == 2);
        // The data alarm is picked by its PendingIntent's target, not by its position in the list.
        ShadowAlarmManager.ScheduledAlarm data = alarms.getScheduledAlarms().stream().filter(a -> shadowOf(a.operation)
                .getSavedIntent().getComponent().getClassName().equals(DataUpdateService.class.getName())).findFirst().get();
        // Dropping the starts left by sign-in and the scheduler makes nextStarted below find only
        // what the alarm and the refresh start.
        shadowOf(app).clearStartedServices();
        // Taken before the refresh, start gives the lower bound for the next-update times.
        long start = System.currentTimeMillis();
        alarms.fireAlarm(data);
        Robolectric.buildService(DataUpdateService.class, nextStarted(DataUpdateService.class)).create().startCommand(0, 1);
        // The refresh signals its end with a broadcast whose action is the DataUpdateService class
        // name. Only after that is the scheduler start looked for.
        waitUntil(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> DataUpdateService.class.getName().equals(i.getAction())));
        // The refresh starts the scheduler with the delay action; that intent is kept and replayed
        // at the end.
        Intent reschedule = nextStarted(SchedulerService.class);
        assertEquals("ACTION_DATA_UPDATE_DELAY", reschedule.getAction());

        Realm realm = Realm.getDefaultInstance();
        UserModel user = realm.where(UserModel.class).equalTo("isActive", true).findFirst();
        HtmlManager server = GlobusApplication.get(app).getAppComponent().htmlManager();
        // The stored balance is compared with a fresh balance request for the active user, so the
        // check follows whatever balance the server reports.
        UserModel balance = new Gson().fromJson(server.getBalanceAsync(user).execute().body().string(), UserModel.class);
        assertEquals(balance.getBalance(), user.getBalance(), 0.001);
        // Row counts must match what the server holds: three news items, and for user id 7, two
        // team members, four payment systems and some payment history.
        assertEquals(3, realm.where(NewsModel.class).count());
        assertEquals(2, realm.where(TeamMemberModel.class).equalTo("userId", 7L).count());
        assertEquals(4, realm.where(PaymentSystemModel.class).equalTo("userId", 7L).count());
        assertTrue(realm.where(PaymentHistoryModel.class).equalTo("userId", 7L).count() > 0);
        SharedPreferences prefs = GlobusApplication.get(app).getAppComponent().sharedPreferences();
        long earliest = Long.MAX_VALUE;
        for (String key : Constants.PREFS_DELAY_ARRAY) {
            long next = prefs.getLong(key, 0);
            // Each next-update time must fall between start + 600 000 and the current time + 600
            // 000. For a refresh begun at t and checked at t + 50, the allowed range is [t + 600
            // 000, t + 600 050]. On failure, the message shows the key and its offset from start.
            assertTrue(key + " " + (next - start), next >= start + 600000 && next <= System.currentTimeMillis() + 600000);
            earliest = Math.min(earliest, next);
        }
        // Closes this thread's Realm instance, which was opened above.
        realm.close();

        // The scheduler, started as the refresh starts it, moves the data alarm to the earliest of them.
        Robolectric.buildService(SchedulerService.class, reschedule).create().startCommand(0, 1);
        // Copied into a final local for the lambda, because earliest was reassigned in the loop.
        long expected = earliest;
        waitUntil(() -> alarms.getScheduledAlarms().stream().anyMatch(a -> a.triggerAtTime == expected));
    }

    @Test
    public void newNewsAndANewTeamMemberAreNotified() {
        AppTestSupport.signIn("anna.berg@example.org", "anna-pass-1");
        // What an earlier refresh left: the first news and the first of the user's two team members.
        Realm realm = Realm.getDefaultInstance();
        // Seeds news id 1 and team member id 1 for user 7, so anything further the server returns
        // counts as new.
        realm.executeTransaction(r -> {
            NewsModel news = new NewsModel();
            news.setNewsId(1);
            r.copyToRealm(news);
            TeamMemberModel member = new TeamMemberModel();
            member.setMemberId(1);
            member.setUserId(7);
            r.copyToRealm(member);
        });
        realm.close();
        // The notification service must be running first, since the news and team notifications
        // below are checked under its ids.
        Robolectric.buildService(NotificationForegroundService.class, nextStarted(NotificationForegroundService.class))
                .create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        waitUntil(() -> notifications.getNotification(NotificationForegroundService.FOREGROUND_ID) != null);
        // Lets work the service posted to the main looper run before the refresh starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // A plain intent, not one taken from the queue, runs the refresh directly.
        Robolectric.buildService(DataUpdateService.class, new Intent(app, DataUpdateService.class)).create().startCommand(0, 1);
        waitUntil(() -> notifications.getNotification(NotificationForegroundService.NEWS_NOTIF_ID) != null
                && notifications.getNotification(NotificationForegroundService.TEAM_NOTIF_ID) != null);
        Notification news = notifications.getNotification(NotificationForegroundService.NEWS_NOTIF_ID);
        assertEquals(app.getString(R.string.notification_title_news_feed_updated), shadowOf(news).getContentTitle());
        // The act extra differs per notification: ACTION_NEWS here and ACTION_TEAM below.
        assertEquals("ACTION_NEWS", shadowOf(news.contentIntent).getSavedIntent().getStringExtra("act"));
        Notification team = notifications.getNotification(NotificationForegroundService.TEAM_NOTIF_ID);
        assertEquals(app.getString(R.string.notification_title_team_members_updated), shadowOf(team).getContentTitle());
        assertEquals("ACTION_TEAM", shadowOf(team.contentIntent).getSavedIntent().getStringExtra("act"));
        assertEquals(NavigationMainActivity.class.getName(),
                shadowOf(team.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aPhoneStateBroadcastMakesTheCallStateKnown() {
        // READ_PHONE_STATE is granted before the broadcasts are sent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Two broadcasts are sent, each followed by idling the main looper so its receiver runs
        // before the next.
        for (int i = 0; i < 2; i++) {
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each broadcast replaces the listener, so a call event is handled once.
        Iterable<?> listeners = ReflectionHelpers.callInstanceMethod(shadowOf(app.getSystemService(TelephonyManager.class)),
                "getListenersForFlags", ReflectionHelpers.ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE));
        // getListenersForFlags is a shadow method reached by reflection and returns an Iterable,
        // so it is counted by hand. A count of 2 would mean the first broadcast's listener was
        // left registered.
        int count = 0;
        for (Object listener : listeners) count++;
        assertEquals(1, count);

        // Setting the call state on the shadow notifies the registered listener. After idling, the
        // app must report a ringing call.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "+15550100009");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TelephonyManager.CALL_STATE_RINGING, GlobusApplication.get(app).getAppCallState());
    }
}
