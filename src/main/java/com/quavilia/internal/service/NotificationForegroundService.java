/*
 * Runs a long-lived service that keeps one status notification for the logged-in user and posts
 * further notifications when the local Realm database reports unseen ads, more news or new team
 * members. After onStartCommand posts notificationThread, a listener on the active user fires once
 * its async query loads; that first valid load shows the waiting notification and registers the
 * ad, news and team listeners. Each of those listeners turns a data change into a play state for
 * executeNotificationUpdateAsync, which picks the notification id and builds the content in
 * initNotificationView. While waiting for ads the service also requests fused location updates,
 * and fixes that moved far and late enough make RetargetingManager start a geo timer.
 */
package com.quavilia.internal.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.IntDef;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.internal.receiver.ScreenReceiver;
import com.quavilia.model.AdContentModel;
import com.quavilia.model.NewsModel;
import com.quavilia.model.TeamMemberModel;
import com.quavilia.model.UserModel;
import com.quavilia.utils.FabricEventsSender;
import com.quavilia.utils.FileUtils;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.AdShowActivity;
import com.quavilia.view.activity.NavigationMainActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * A started service only: onCreate wires dependencies, channels and the default Realm,
 * onStartCommand starts the listener chain, and onDestroy tears it down. Realm listeners fire on
 * the looper of the thread that opened the Realm, and location work is posted to the main looper,
 * so the shared fields here are read and written from those callbacks.
 */
public class NotificationForegroundService extends Service {

    private final String TAG = "GdeAd? Notif";

    /**
     * Shared by the waiting notification, posted with notify, and the ad notification, posted with
     * startForeground, so each replaces the other in the same slot instead of stacking.
     */
    public static final int FOREGROUND_ID = 71324;
    /**
     * News and team notifications use their own ids, so they sit beside the status notification
     * and a newer one of the same kind replaces the older.
     */
    public static final int NEWS_NOTIF_ID = 71325;
    public static final int TEAM_NOTIF_ID = 71326;
    public static final int NEW_AD_NOTIF_ID = 71327;
    public static final String LOCATE = "LOCATE";

    /**
     * Values passed to executeNotificationUpdateAsync and initNotificationView; each decides the
     * notification id, channel, title, content intent and side effects.
     */
    private static final int PLAY_STATE_WAIT = 0;
    private static final int PLAY_STATE_NEW_AD = 1;
    private static final int PLAY_STATE_NEW_FEED = 2;
    private static final int PLAY_STATE_NEW_MEMBER = 3;
    private static final int PLAY_STATE_NEW_AD_WEB = 4;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PLAY_STATE_WAIT, PLAY_STATE_NEW_AD, PLAY_STATE_NEW_FEED, PLAY_STATE_NEW_MEMBER, PLAY_STATE_NEW_AD_WEB})
    private @interface PlayState {}

    /**
     * Read only in the NEW_AD log line of initNotificationView; both hold the text "null" until
     * something assigns them.
     */
    private String contentId = "null";
    private String logId = "null";

    /**
     * Taken from the active user in realmUserModelCallback and used as the content text of every
     * notification, so it is null for any notification built before that callback has run.
     */
    private String userEmail;

    /**
     * Created and registered in onCreate and unregistered in onDestroy; the same instance must be
     * passed to both calls.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Assigned in notificationThread; initNotificationView and the ad branch read it, so no
     * notification can be built before that runnable has run. The locale change in the ad branch
     * stays on this object and affects later builds too.
     */
    private Resources resources;

    /**
     * Both stay null until the inject call in onCreate; every method that reads them runs after
     * it.
     */
    @Inject SharedPreferences sharedPreferences;
    @Inject DatabaseManager databaseManager;
    /**
     * Set in onCreate to the RetargetingManager singleton and given this service and its context.
     */
    RetargetingManager retargetingManager;
    /**
     * Only assigned in initNotificationChannels on API 26 and up; clearNotifications relies on it,
     * so on older releases clearing does nothing.
     */
    NotificationManager notificationManager;

    private Realm realm;

    /**
     * Live Realm objects and results; each holds change listeners that removeRealmChangeListeners
     * detaches before the Realm closes.
     */
    private UserModel userModel;
    private AdContentModel adContentModel;
    private RealmResults<AdContentModel> adContentModels;
    private RealmResults<NewsModel> newsModels;
    private RealmResults<TeamMemberModel> teamMemberModels;

    /**
     * Stays false until the first valid user load, which registers the other listeners once; later
     * user changes only refresh userEmail.
     */
    private boolean isListenersReady;

    /**
     * Replaced on every onStartCommand and used only to post notificationThread.
     */
    private Handler handler;
    /**
     * Baseline for realmNewsCallback; zero means no count has been seen yet, so the first load
     * never raises a news notification.
     */
    private long prevTotalNewsCount = 0;
    /**
     * Size of the new-team-members result at the previous callback, compared with the next size to
     * spot additions and the list emptying.
     */
    private long prevNewTeamMembersCount = 0;

    /**
     * firstStart makes the first non-empty team callback only record the highest member id;
     * maxTeamMemberId is compared with later maxima to detect newer members.
     */
    private boolean firstStart = true;
    private long maxTeamMemberId = 0;

    /**
     * Used only by the LocationManager path in startLocationListener and stopLocationListener.
     */
    private LocationListener locationListener;
    private LocationManager locationManager;

    /**
     * A fix must be at least this much newer than the last accepted one (50 000 ms) before
     * makeUseOfNewLocation accepts it.
     */
    public static long MIN_GEO_TIME_DIFF_MILLIS = 50 * 1000;

    /**
     * Taken from the RetargetingManager singleton when the service object is constructed, before
     * onCreate sets its context; startLocationServicesAPI later replaces only this field's
     * callback, not the manager's.
     */
    private FusedLocationProviderClient flpClient = RetargetingManager.getInstance().getFlpClient();
    private LocationCallback locationCallback = RetargetingManager.getInstance().getLocationCallback();

    /**
     * Stamped with the current time whenever no unseen ad remains.
     */
    private long lastAdViewTime;

    @Override
    public void onCreate() {

        super.onCreate();

        // Injection must come first: sharedPreferences and databaseManager are used by the channel
        // setup below and by every later callback.
        GlobusApplication.get(this)
                .initNotificationForegroundServiceComponent(this)
                .inject(this);

        broadcastReceiver = new ScreenReceiver();

        registerScreenBroadcastReceiver();

        // Opened here on the service's main thread; async queries built on it deliver their
        // listeners to that thread's looper.
        realm = Realm.getDefaultInstance();

        retargetingManager = RetargetingManager.getInstance();
        retargetingManager.setContext(getBaseContext());
        retargetingManager.setNotificationForegroundService(this);

        // Channels must exist before any notification is posted on API 26 and up, and creating
        // them reads sharedPreferences for the ringtone, so this follows injection.
        initNotificationChannels();
        // Starts the scheduler alongside this service if it is not already running.
        startSchedulerService(this);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onDestroy() {

        Log.d(TAG, "onDestroy: ");
        Log.d("~~~", "onDestroy: ");
        FileUtils.writeLog("--== NotificationForegroundService: onDestroy: ==-- " + "\n\n" + Arrays.toString(Thread.currentThread().getStackTrace()));

        // Location updates are removed before the fused callback and Realm go away, so no fix
        // reaches a torn-down service.
        stopLocationServicesAPI();

        clearNotifications();

        // Leaves the foreground and removes its notification, then asks the system to stop the
        // service, removing location updates once more.
        stop();
        unregisterScreenBroadcastReceiver();
        // Listeners are removed while the Realm is still open, since the live results they hang on
        // belong to that instance.
        removeRealmChangeListeners();
        realm.close();

        // Released only after the Realm work is done; the injected fields are not used after this
        // point.
        GlobusApplication.get(this).releaseNotificationForegroundServiceComponent();

        // Cleared again after teardown, catching anything posted while the steps above ran.
        clearNotifications();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // startId is 1 for the first start of this instance; any later start, or a start with
        // PREFS_APP_LOGGED_IN false (the default), requests a stop. stopSelf only queues that
        // stop, so the rest of this method still runs for this call.
        if (startId > 1 || !sharedPreferences.getBoolean("PREFS_APP_LOGGED_IN", false)) {
            Log.d(TAG, "onStartCommand: going to stop service");
            stopSelf();
        }

        Log.d("~~~", "NotificationService starting");
        FileUtils.writeLog("NotificationService starting");

        // The intent can be null when the system restarts a sticky service, hence the check before
        // reading the extra.
        if (intent != null && intent.getBooleanExtra("FORCE_AD_UPDATE_TIMER", false))
            RetargetingManager.getInstance().initTimer();

        Utils.writeImportantLog("News NotifService.onStartCommand()");

        // Service callbacks run on the main thread, so this Handler posts notificationThread to
        // the main looper, after this method returns.
        handler = new Handler();
        handler.post(notificationThread);

        // Asks the system to recreate the service after it is killed; the restart delivers a null
        // intent, which the code above allows for.
        return START_STICKY;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; only startService is meant to reach this service, and
        // bindService would throw here.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private void start(Notification notification) {
        Log.d(TAG, "start: ");
        // Promotes the service with the given notification under FOREGROUND_ID; on API 26 and up
        // the notification's channel must already exist.
        startForeground(FOREGROUND_ID, notification);
    }

    private void stop() {
        Log.d(TAG, "stop: ");
        // Passing true also removes the foreground notification before the stop request.
        stopForeground(true);
        stopSelf();

        stopLocationServicesAPI();
    }

    private void registerScreenBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Only screen on and off broadcasts reach ScreenReceiver; it must be unregistered in
        // onDestroy with the same instance.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unregisterScreenBroadcastReceiver() {
        unregisterReceiver(broadcastReceiver);
    }

    private void executeNotificationUpdateAsync(@PlayState int playState) {

        // Logs the five callers above this method; index 0 of the trace is the getStackTrace call
        // itself, so the trace must be at least six frames deep.
        Log.d(TAG, "executeNotificationUpdateAsync: " + playState + ", call from: " + "\n" +
                Thread.currentThread().getStackTrace()[1].getClassName() +"."+ Thread.currentThread().getStackTrace()[1].getMethodName() + "\n" +
                Thread.currentThread().getStackTrace()[2].getClassName() +"."+ Thread.currentThread().getStackTrace()[2].getMethodName() + "\n" +
                Thread.currentThread().getStackTrace()[3].getClassName() +"."+ Thread.currentThread().getStackTrace()[3].getMethodName() + "\n" +
                Thread.currentThread().getStackTrace()[4].getClassName() +"."+ Thread.currentThread().getStackTrace()[4].getMethodName() + "\n" +
                Thread.currentThread().getStackTrace()[5].getClassName() +"."+ Thread.currentThread().getStackTrace()[5].getMethodName());

        // Waiting state: the status notification is shown with notify, not startForeground, and
        // location tracking starts so a move can trigger a new ad request.
        if (playState == PLAY_STATE_WAIT) {

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.notify(FOREGROUND_ID, initNotificationView(playState));

            // Posted to the main looper so starting and the stop posted from the ad branch run in
            // posting order on one thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    startLocationServicesAPI();
                }
            });
        }

        else if (playState == PLAY_STATE_NEW_FEED) {
            // News and team notifications are built on the calling thread and posted under their
            // own ids, without touching foreground state or location.
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.notify(NEWS_NOTIF_ID, initNotificationView(playState));
        }

        else if (playState == PLAY_STATE_NEW_MEMBER) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.notify(TEAM_NOTIF_ID, initNotificationView(playState));
        }

        else {
            // PLAY_STATE_NEW_AD and any other state. Built on the main thread, as every other
            // notification is, so the shared resources are never changed while another is built.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The locale comes from PREFS_LOCALE, falling back to the system language, so
                    // a stored "de" gives new Locale("de") and the ad title string resolves in
                    // that language.
                    String locale = sharedPreferences.getString("PREFS_LOCALE", Resources.getSystem().getConfiguration().locale.getLanguage());
                    Configuration configuration = resources.getConfiguration();
                    configuration.locale = new Locale(locale);
                    resources.updateConfiguration(configuration, null);

                    // startForeground here promotes the service with the ad notification,
                    // replacing the waiting one under FOREGROUND_ID.
                    start(initNotificationView(playState));
                }
            });

            // Location tracking stops once an unseen ad is shown; it starts again when the state
            // returns to waiting.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    stopLocationServicesAPI();
                }
            });
        }
    }

    private void initListeners() {

        Utils.writeImportantLog("News NotifService.initListeners:");

        addOnAdContentChangeListener();
        addOnTeamMembersChangeListener();
        addOnNewsChangeListener();
    }

    private Notification initNotificationView(@PlayState int playState) {

        // Every build, whatever the state, also calls initTimerMin on RetargetingManager, so
        // posting any notification has that timer side effect.
        RetargetingManager.getInstance().initTimerMin();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, chooseChannel(playState));
        // Auto-cancel removes the notification when tapped; together with setOngoing(false) the
        // user can swipe it away unless the system keeps it for a foreground service.
        builder.setAutoCancel(true);

        builder.setOngoing(false);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Color.parseColor needs a #RRGGBB or #AARRGGBB value in that string resource and
            // throws IllegalArgumentException otherwise.
            builder.setColor(Color.parseColor(resources.getString(R.string.color_primary)));
            builder.setSmallIcon(R.drawable.ic_stat_notif);
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis());
        }

        builder.setCustomHeadsUpContentView(null);

        switch (playState) {
            case PLAY_STATE_WAIT: {

                Utils.writeImportantLog("New notification: Pending ad");

                CharSequence title = resources.getString(R.string.notification_title_wait_ad_content);
                // No action means request code 0 and a plain open of the main activity.
                builder.setContentTitle(title)
                        .setContentText(userEmail)
                        .setContentIntent(initNavigationMainActivityIntent(null));
                break;
            }
            case PLAY_STATE_NEW_AD: {

                Utils.writeImportantLog("New notification: New ad" + "\n" + "contentId: " + contentId + ", logId: " + logId + "\n\n");

                CharSequence title = resources.getString(R.string.notification_title_ad_content_updated);
                // Vibrates with {500, 500} only when vibration is enabled.
                builder.setContentTitle(title)
                        .setContentText(userEmail)
                        .setContentIntent(initAdShowActivity());

                if (sharedPreferences.getBoolean("PREFS_SOUND_STATE", true))
                    builder.setSound(getRingtone());

                if (sharedPreferences.getBoolean("PREFS_VIBRATION_STATE", true)) {
                    Log.d(TAG, "initNotificationView: setVibrate");
                    builder.setVibrate(new long[] { 500, 500 });
                }

                // Marks an ad as active in RetargetingManager before deciding how to show it; the
                // team listener reads this flag.
                RetargetingManager.getInstance().setNewAdActive(true);

                // With a suitable screen state the ad activity is opened at once and the pending
                // flag cleared; otherwise the flag records that it still has to be shown.
                if (Utils.isScreenStateSafe(getBaseContext())) {
                    startAdShowActivity();
                    RetargetingManager.getInstance().setNeedToShowAdActivity(false);
                } else
                     RetargetingManager.getInstance().setNeedToShowAdActivity(true);
                break;
            }
            case PLAY_STATE_NEW_FEED: {

                Utils.writeImportantLog("New notification: news");

                FabricEventsSender.getInstance().sendNewsReceivedEvent();
                CharSequence title = resources.getString(R.string.notification_title_news_feed_updated);
                builder.setContentTitle(title)
                        .setContentText(userEmail)
                        .setContentIntent(initNavigationMainActivityIntent("ACTION_NEWS"))
                        .setAutoCancel(true);

                if (sharedPreferences.getBoolean("PREFS_SOUND_STATE", true))
                    builder.setSound(getRingtone());

                if (sharedPreferences.getBoolean("PREFS_VIBRATION_STATE", true)) {
                    builder.setVibrate(new long[]{500, 500});
                }
                break;
            }
            case PLAY_STATE_NEW_AD_WEB: {
                break;
            }
            case PLAY_STATE_NEW_MEMBER: {

                Utils.writeImportantLog("New notification: new teammate");

                CharSequence title = resources.getString(R.string.notification_title_team_members_updated);
                builder.setContentTitle(title)
                        .setContentText(userEmail)
                        .setContentIntent(initNavigationMainActivityIntent("ACTION_TEAM"))
                        .setAutoCancel(true);

                if (sharedPreferences.getBoolean("PREFS_SOUND_STATE", true))
                    builder.setSound(getRingtone());

                if (sharedPreferences.getBoolean("PREFS_VIBRATION_STATE", true)) {
                    builder.setVibrate(new long[]{500, 500});
                }
                break;
            }
        }

        // PRIORITY_DEFAULT only matters below API 26; from API 26 the channel picked in
        // chooseChannel sets the importance.
        return builder.setPriority(NotificationCompat.PRIORITY_DEFAULT).build();
    }

    private String chooseChannel(@PlayState int playState) {
        Log.d(TAG, "chooseChannel: " + playState);
        // Below API 26 channels do not exist, and the id passed to the builder is ignored.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O)
            return "default";

        else if (playState == PLAY_STATE_WAIT) {
            Log.d(TAG, "chooseChannel: NOTIFICATION_SILENT_CHANNEL_ID");
            return "silent";
        } else if (sharedPreferences.getBoolean("PREFS_SOUND_STATE", true))
            if (sharedPreferences.getBoolean("PREFS_VIBRATION_STATE", true)) {
                Log.d(TAG, "chooseChannel: NOTIFICATION_MAIN_CHANNEL_ID");
                return "s&v";
            }
            else
            {
                Log.d(TAG, "chooseChannel: NOTIFICATION_SOUND_NO_VIBRO_CHANNEL_ID");
                return "SnV";
            }
        else if (sharedPreferences.getBoolean("PREFS_VIBRATION_STATE", true))
        {
            Log.d(TAG, "chooseChannel: NOTIFICATION_VIBRO_NO_SOUND_CHANNEL_ID");
            return "VnS";
        }
        else
        {
            Log.d(TAG, "chooseChannel: NOTIFICATION_SILENT_CHANNEL_NAME");
            return "silent";
        }
    }

    private Uri getRingtone() {
        Log.d(TAG, "getRingtone: ");
        // Uses the ringtone URI stored in PREFS_RINGTONE, or the system default notification sound
        // when none is stored.
        return Uri.parse(sharedPreferences.getString("PREFS_RINGTONE", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString()));
    }

    private PendingIntent initAdShowActivity() {

        Log.d(TAG, "startAdShowActivity: 4");

        Intent intent = new Intent(this, AdShowActivity.class);

        Utils.adShowActivityIntentParams(intent);

      // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces its
      // extras with the ones just set.
      PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // On API 19 exactly the existing PendingIntent is cancelled and a fresh one made from the
        // same intent, so the notification never carries the updated older instance.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            pendingIntent.cancel();
            return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return pendingIntent;
    }

    private PendingIntent initNavigationMainActivityIntent(String action) {

        Intent intent = new Intent(this, NavigationMainActivity.class);
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK replaces
        // whatever task the main activity already had.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (action != null) {
            Log.d(TAG, "News initNavigationMainActivityIntent: action: " + action);
            // The action both tells the activity which screen to open and makes the PendingIntent
            // distinct, because PendingIntents match on action and component but not on extras.
            intent.setAction(action);
            intent.putExtra("act", action);

        }

        // News uses code 3; team and no action share code 0 but still get separate PendingIntents
        // because their actions differ.
        int requestCode = 0;

        if (action != null) {
            switch (action) {
                case "ACTION_NEWS": {
                    requestCode = 3;
                    break;
                }
                case "ACTION_TEAM": {
                    requestCode = 0;
                    break;
                }
            }
        }

        // FLAG_UPDATE_CURRENT keeps one PendingIntent per code and action and refreshes its extras
        // on each build.
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void addOnUserChangeListener() {
        Utils.writeImportantLog("News NotifService: addOnUserChangeListener: ");

        // The listener is moved off the previous user object before it is replaced, so a second
        // call does not leave two listeners firing.
        if (userModel != null && userModel.isManaged())
            userModel.removeChangeListener(realmUserModelCallback);

        // The async query returns at once; realmUserModelCallback fires when the result loads and
        // on every later change to that user.
        userModel = databaseManager.getActiveUserAsync(getRealm());
        userModel.addChangeListener(realmUserModelCallback);
    }

    private void addOnAdContentChangeListener() {

        Log.d(TAG, "addOnAdContentChangeListener: ");

        // Requires userModel to be loaded, which holds because this runs from initListeners,
        // reached only from a valid user callback.
        adContentModels = databaseManager.getNotSeenAdByUserIdAsync(getRealm(), userModel.getUserId());
        // The listener is a lambda with no stored reference, so removeRealmChangeListeners
        // detaches it with removeAllChangeListeners.
        adContentModels.addChangeListener(results -> {

            // Async results can report before loading or after their Realm closes; only loaded,
            // valid results are acted on.
            if (results.isLoaded() && results.isValid()) {

                if (results.size() > 0) {

                    Utils.writeImportantLog("GdeAd? NotifaddOnAdContentChangeListener: !!! NotSeenAds in DB: " + results.size());

                    // Any unseen ad shows the ad notification; adContentModel keeps the first of
                    // them.
                    executeNotificationUpdateAsync(NotificationForegroundService.PLAY_STATE_NEW_AD);
                    adContentModel = results.first();
                } else {
                    // No unseen ads left: the service returns to the waiting notification, which
                    // restarts location tracking, and the active-ad flag is cleared.
                    adContentModel = null;
                    lastAdViewTime = System.currentTimeMillis();

                    executeNotificationUpdateAsync(NotificationForegroundService.PLAY_STATE_WAIT);
                    RetargetingManager.getInstance().setNewAdActive(false);
                }
            }
        });
    }

    private void addOnTeamMembersChangeListener() {

        // Results are the new team members for the active user; realmTeamMembersCallback compares
        // each update with the previous one.
        teamMemberModels = databaseManager.getListOfNewTeamMembersByActiveUserAsync(getRealm());
        teamMemberModels.addChangeListener(realmTeamMembersCallback);
    }

    private void addOnNewsChangeListener() {

        Utils.writeImportantLog("News NotifService: addOnNewsChangeListener: ");

        // Every change to the news list triggers realmNewsCallback, which decides from the total
        // count whether the feed grew.
        newsModels = databaseManager.getListOfNewsAsync(getRealm());
        newsModels.addChangeListener(realmNewsCallback);

    }

    private void removeRealmChangeListeners() {

        Log.d(TAG, "removeRealmChangeListeners: ");

        // Each removal is guarded by null and isManaged, so teardown works whatever listeners were
        // actually set up.
        if (userModel != null && userModel.isManaged())
            userModel.removeChangeListener(realmUserModelCallback);

        if (adContentModel != null && adContentModel.isManaged())
            adContentModel.removeChangeListener(realmAdContentCallback);

        if (adContentModels != null && adContentModels.isManaged())
            adContentModels.removeAllChangeListeners();

        if (teamMemberModels != null && teamMemberModels.isManaged())
            teamMemberModels.removeChangeListener(realmTeamMembersCallback);

        if (newsModels != null && newsModels.isManaged()) {
            Utils.writeImportantLog("News NotifService: removed OnNewsChangeListener: ");
            newsModels.removeChangeListener(realmNewsCallback);
        }
    }

    /**
     * Starts the ad activity only when the screen state allows it and PREFS_AUTOPOPUP_AD is on
     * (default true). The flag is cleared only if the activity was started.
     */
    private void startAdShowActivity() {

        Log.d(TAG, "startAdShowActivity: 5");
        // Opens the activity only when the screen state allows it and PREFS_AUTOPOPUP_AD is true,
        // its default.
        if (Utils.isScreenStateSafe(this) && sharedPreferences.getBoolean("PREFS_AUTOPOPUP_AD", true)) {
            Intent startAdShowActivityIntent = new Intent(this, AdShowActivity.class);
            Utils.adShowActivityIntentParams(startAdShowActivityIntent);
            // A service context can start an activity only with FLAG_ACTIVITY_NEW_TASK, which
            // adShowActivityIntentParams is expected to set.
            startActivity(startAdShowActivityIntent);

            retargetingManager.setNeedToShowAdActivity(false);
            Log.d("~~~", "startAdShowActivity: ");
            FileUtils.writeLog("startAdShowActivity: ");
        }
    }

    private Realm getRealm() {

        // Reopens the default Realm if the field is null or the instance was closed, so the
        // listener setup always gets an open instance.
        if (realm == null || realm.isClosed())
            realm = Realm.getDefaultInstance();

        return realm;
    }

    private void initNotificationChannels() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Runs the reset only the first time: all notifications are cancelled and the four
            // channels deleted, so the recreation below picks up the current settings, such as the
            // ringtone, which a channel keeps once it exists.
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                if (notificationManager != null) {
                    notificationManager.cancelAll();
                    notificationManager.deleteNotificationChannel("s&v");
                    notificationManager.deleteNotificationChannel("silent");
                    notificationManager.deleteNotificationChannel("SnV");
                    notificationManager.deleteNotificationChannel("VnS");
                }
            }

            // Main channel: default importance, vibration on, sound from PREFS_RINGTONE read now,
            // so a later ringtone change needs this setup to run again.
            NotificationChannel notificationChannel = new NotificationChannel("s&v",
                    "Sound and Vibro", NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription("Main notification channel for ads");
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setSound(getRingtone(), audioAttributes);

            notificationManager.createNotificationChannel(notificationChannel);

            // Low importance gives no sound, and secret visibility hides it on the lock screen;
            // used for the waiting notification and when sound and vibration are both off.
            notificationChannel = new NotificationChannel("silent",
                    "silent", NotificationManager.IMPORTANCE_LOW);

            notificationChannel.setDescription("Silent notification channel for news");
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            notificationManager.createNotificationChannel(notificationChannel);

            // Vibration off and no setSound call, so the channel keeps the default notification
            // sound.
            notificationChannel = new NotificationChannel("SnV",
                    "Sound no Vibro", NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription("extra SnV notification channel for news");
            notificationChannel.enableVibration(false);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationManager.createNotificationChannel(notificationChannel);

            // setSound(null, null) removes sound while vibration stays on.
            notificationChannel = new NotificationChannel("VnS",
                    "Vibro no Sound", NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription("extra VnS notification channel for news");
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(null, null);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private void clearNotifications() {

        // The NullPointerException catch keeps teardown going if cancelAll fails.
        if (notificationManager != null) {
            try {
                notificationManager.cancelAll();
            } catch (NullPointerException e) {
                Log.e(TAG, "clearNotifications: ", e);
            }
        }
    }

    @SuppressWarnings("SameParameterValue")
    private void startSchedulerService(Context context) {

        // Checked by class name so a second instance is not started.
        if (!Utils.isMyServiceRunning(context, SchedulerService.class.getCanonicalName())) {
            Utils.writeImportantLog("Starting SchedulerService after boot", false, context);

            Intent intent = new Intent(context, SchedulerService.class);
            intent.setAction("ACTION_START");

            try {
                // startService from the background on API 26 and up throws IllegalStateException;
                // the failure is only logged and this service keeps running.
                context.startService(intent);
            } catch (IllegalStateException e) {
                Utils.writeImportantLog("GdeAd? NotifERROR: Can't start SchedulerService:" + e.getMessage());
            }
        }
    }

    private void startLocationListener() {

        Utils.writeImportantLog(LOCATE + ": startLocationListener");

        if (locationManager == null)
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // A new listener is created on each call, so stopLocationListener removes only the latest
        // one.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                makeUseOfNewLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}

            @Override
            public void onProviderEnabled(String provider) {}

            @Override
            public void onProviderDisabled(String provider) {}
        };

        // Returns without registering when neither fine nor coarse location is granted; either one
        // is enough to continue.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Utils.writeImportantLog(LOCATE + ": no permissions for location");
            return;
        }

        if (locationManager != null) {

            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);

            // Asking for altitude steers the provider match towards ones that report it, such as
            // GPS.
            criteria.setAltitudeRequired(true);

            // Register the listener with the Location Manager to receive location updates
            locationManager.requestLocationUpdates(60 * 1000, 100, criteria, locationListener, getMainLooper());

        } else {
            Utils.writeImportantLog("LOCATE NotifService: LocationManager is null");
        }
    }

    private void makeUseOfNewLocation(Location location) {

        Utils.writeImportantLog(LOCATE + ": makeUseOfNewLocation: " + location.toString());
        Utils.writeImportantLog(LOCATE + ": makeUseOfNewLocation: " + location.getLatitude() + ", " + location.getLongitude());

        // With no earlier accepted fix the time difference is set one past the limit and the
        // distance to 71 m, so the first fix passes both checks.
        long timeDiff = RetargetingManager.getLastLocation() == null ? MIN_GEO_TIME_DIFF_MILLIS + 1 : location.getTime() - RetargetingManager.getLastLocation().getTime();
        float distance = RetargetingManager.getLastLocation() == null ? 71f : location.distanceTo(RetargetingManager.getLastLocation());

        Utils.writeImportantLog(LOCATE + ": makeUseOfNewLocation: timeDiffMillis: " + timeDiff + ", distanceMeters: " + distance);

        // Both limits must hold. Last accepted at t=0 and new fix at t=60 000 ms, 80 m away: 60
        // 000 is at least 50 000 and 80 is at least 70, so it is accepted. The same fix at t=30
        // 000 ms is dropped.
        if (timeDiff >= MIN_GEO_TIME_DIFF_MILLIS && distance >= 70f) {

            Utils.writeImportantLog(LOCATE + ": New location: " + location + "\n" + " starting new ad request");

            // Only accepted fixes become the last location, so later checks measure from the last
            // accepted fix, not the last received one.
            RetargetingManager.setLastLocation(location);

            // Starts the geo timer with 1000, which leads to the new ad request logged above.
            RetargetingManager.getInstance().initGeoTimer(1000);
        }
    }

    private void stopLocationListener() {

        Utils.writeImportantLog(LOCATE + ": stopLocationListener: " + "locationManager!=null " + (locationManager != null) + ", locationListener!=null " + (locationListener != null));

        // Both must be set, which holds only after startLocationListener reached the listener
        // creation.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    private Location getLastKnownLocation() {

        LocationManager mLocationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        Location bestLocation = null;

        // Unlike the other location paths, this needs both permissions and PREFS_LOCATION_UPDATES,
        // which defaults to true.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && sharedPreferences.getBoolean("PREFS_LOCATION_UPDATES", true) && mLocationManager != null) {

            // Checks every enabled provider and skips those with no cached fix.
            for (String provider : mLocationManager.getProviders(true)) {

                Location l = mLocationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                // A smaller accuracy value is a tighter radius, so a 10 m fix replaces a 50 m one;
                // null is returned when no provider has a fix.
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
        }

        if (bestLocation == null)
            Utils.writeImportantLog("LOCATION: null");
        else
            Utils.writeImportantLog("LOCATION " + bestLocation.getProvider() + " (" + bestLocation.getLatitude() + ", " + bestLocation.getLongitude() + "), accuracy: " + bestLocation.getAccuracy() + ", upd_time: " + new Date(bestLocation.getTime()));

        return bestLocation;
    }

    private void startLocationServicesAPI() {

        // Asks for a fix about every 60 000 ms, takes them no faster than every 40 000 ms, and
        // uses balanced power accuracy.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(60 * 1000);
        locationRequest.setFastestInterval(40 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // Falls back to a new client when RetargetingManager did not supply one.
        if (flpClient == null)
            flpClient = new FusedLocationProviderClient(getApplicationContext());

        // Each call replaces locationCallback, so the updates of the one replaced are removed
        // first. stopLocationServicesAPI removes updates only for the callback stored at that
        // moment.
        if (locationCallback != null)
            stopLocationServicesAPI();
        locationCallback = new LocationCallback() {

            final String TAG = LOCATE;

            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Log.d(TAG, "onLocationResult: " + locationResult.toString() + ", locationCallback: " + locationCallback.toString());
                // The newest fix in the batch goes through the same time and distance checks as
                // the LocationManager path.
                makeUseOfNewLocation(locationResult.getLastLocation());
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);

                Log.d(TAG, "onLocationAvailability: " + locationAvailability.toString());
            }
        };

        // Either fine or coarse permission allows the request; with neither, no updates are
        // requested and the new callback just stays stored.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)

            flpClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    private void stopLocationServicesAPI() {
        // Removes updates for the callback stored in the field at call time.
        if (flpClient != null) {
            flpClient.removeLocationUpdates(locationCallback);
        }
    }

    private void initTimer() {}

    /**
     * Runs on the main looper after onStartCommand; resources must be set here before any
     * notification is built, and the user listener then drives all other setup.
     */
    private Runnable notificationThread = new Runnable() {
        @Override
        public void run() {

            Utils.writeImportantLog("News NotifService: notificationThread.run()");

            resources = getResources();

            addOnUserChangeListener();
        }
    };

    private RealmChangeListener<AdContentModel> realmAdContentCallback = new RealmChangeListener<AdContentModel>() {
        @Override
        public void onChange(AdContentModel result) {
            Log.d(TAG, "onChange: Ad");
            // Unloaded or invalid ad objects are ignored.
            if (!result.isLoaded() || !result.isValid())
                return;

            else {
                Log.d(TAG, "onChange: Ad: 2: " + result.toString());

                Utils.writeImportantLog("NotifService.onChange: " + result.toString(), false, NotificationForegroundService.this);

                // seenState 0 means the ad is still unseen and keeps the ad notification; any
                // other value returns to waiting, clears the active-ad flag and requeries unseen
                // ads for the next one.
                if (result.getSeenState() == 0)
                    executeNotificationUpdateAsync(PLAY_STATE_NEW_AD);

                else {
                    lastAdViewTime = System.currentTimeMillis();
                    executeNotificationUpdateAsync(PLAY_STATE_WAIT);
                    RetargetingManager.getInstance().setNewAdActive(false);

                    addOnAdContentChangeListener();
                }
            }
        }
    };

    private RealmChangeListener<RealmResults<NewsModel>> realmNewsCallback = new RealmChangeListener<RealmResults<NewsModel>>() {
        @Override
        public void onChange(RealmResults<NewsModel> element) {

            Utils.writeImportantLog("News NotifService: onChange: start");

            // The count is read from the database, not from element, so the decision rests on all
            // news feeds.
            if (element.isLoaded() && element.isValid())
            {
                long currentTotalNewsCount = databaseManager.countTotalNewsFeeds(getRealm());

                // Taking the maximum keeps the baseline from falling. From 0 to 12 nothing is
                // posted and the baseline becomes 12; then 14 posts a notification; a later 10
                // keeps 14 and posts nothing.
                long totalNewsCount = Math.max(currentTotalNewsCount, prevTotalNewsCount);

                Utils.writeImportantLog("News NotifService: onChange: totalNewsCount: " + totalNewsCount + " , prevTotalNewsCount: " + prevTotalNewsCount + " , element.size(): " + element.size());

                    // A zero baseline means the first load, which only records the count.
                    if (totalNewsCount > prevTotalNewsCount && prevTotalNewsCount != 0) {

                        Utils.writeImportantLog("News NotifService: onChange: FRESH NEWS");

                        executeNotificationUpdateAsync(PLAY_STATE_NEW_FEED);
                    }

                Utils.writeImportantLog("News: prevTotalNewsCount: from " + prevTotalNewsCount + " to " + totalNewsCount);

                prevTotalNewsCount = totalNewsCount;
            }
        }
    };

    private RealmChangeListener<RealmResults<TeamMemberModel>> realmTeamMembersCallback = new RealmChangeListener<RealmResults<TeamMemberModel>>() {
        @Override
        public void onChange(RealmResults<TeamMemberModel> element) {

            Log.d("~~~", "mmbr onChange: 0");
            if (element.isLoaded() && element.isValid()) {
                Log.d("Memberzzz", "onChange: element.size(): " + element.size() + ", prevNewTeamMembersCount: " + prevNewTeamMembersCount);

                // An empty list with no earlier members and no pending or active ad changes
                // nothing except the stored size.
                if (element.size() == 0 && prevNewTeamMembersCount == 0 && !RetargetingManager.getInstance().isNeedToShowAdActivity() && !RetargetingManager.getInstance().isNewAdActive()) {

                    Log.d("~~~", "mmbr onChange: -1");
                } else {
                    Log.d("~~~", "mmbr onChange: 1");
                    long maxId = 0;

                    // The highest member id in this update, or 0 when the list is empty.
                    for (TeamMemberModel model : element) {
                        maxId = Math.max(model.getMemberId(), maxId);
                    }

                    Log.d("~~~", "mmbr onChange: maxId: " + maxId);

                    // The first update that gets past the check above only records the highest id,
                    // here and in RetargetingManager, so members already present never raise a
                    // notification.
                    if (firstStart) {
                        firstStart = false;
                        maxTeamMemberId = maxId;
                        RetargetingManager.getInstance().setMaxMemberId(maxId);
                        Log.d("~~~", "mmbr onChange: maxId: " + maxId);

                    } else if (element.size() > prevNewTeamMembersCount || (element.size() == 0 && prevNewTeamMembersCount > 0) || maxTeamMemberId < maxId) {

                        if (element.size() > 0 || maxTeamMemberId < maxId)
                            executeNotificationUpdateAsync(PLAY_STATE_NEW_MEMBER);
                        else
                            if (prevNewTeamMembersCount == 0 && !RetargetingManager.getInstance().isNeedToShowAdActivity() && !RetargetingManager.getInstance().isNewAdActive()) {
                                // nothing to do
                            }
                    }

                    // When the maximum rises, RetargetingManager gets the previous maximum before
                    // the field moves to the new one; when it falls, for example to 0 as the list
                    // empties, only the field follows.
                    if (maxId > maxTeamMemberId) {
                        RetargetingManager.getInstance().setMaxMemberId(maxTeamMemberId);
                        maxTeamMemberId = maxId;
                        Log.d("~~~", "mmbr onChange: maxTeamMemberId: " + maxTeamMemberId);
                    }
                    else if (maxId < maxTeamMemberId) {
                        maxTeamMemberId = maxId;
                        Log.d("~~~", "mmbr onChange: maxTeamMemberId: " + maxTeamMemberId);
                    }
                }

                // Updated on every valid callback, including the no-change branch.
                prevNewTeamMembersCount = element.size();
            } else {
                Log.d("Memberzzz", "onChange: not loaded or not valid");
            }
        }
    };

    private RealmChangeListener<UserModel> realmUserModelCallback = new RealmChangeListener<UserModel>() {
        @Override
        public void onChange(UserModel element) {

            Utils.writeImportantLog("News NotifService.realmUserModelCallback.onChange()");

            if (element.isLoaded() && element.isValid()) {

                Utils.writeImportantLog("News NotifService.realmUserModelCallback.onChange(), isListenersReady "+ isListenersReady);

                // Every valid change refreshes the email shown in notifications built afterwards.
                userEmail = element.getEmail();

                // Only the first valid load shows the waiting notification and registers the other
                // listeners, which need this user's id.
                if (!isListenersReady) {
                    executeNotificationUpdateAsync(PLAY_STATE_WAIT);
                    isListenersReady = true;
                    initListeners();
                }
            }
        }
    };
}
