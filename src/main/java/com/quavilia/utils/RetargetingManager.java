package com.quavilia.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.format.DateUtils;

import com.quavilia.GlobusApplication;
import com.quavilia.internal.service.AdUpdateService;
import com.quavilia.internal.service.NotificationForegroundService;
import com.quavilia.view.activity.AdShowActivity;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.activity.RetargetingActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

/**
 * Holds the app-wide state of ad retargeting: the application's context and the context of the
 * service that runs it, the location client, the timers that fetch ads (they are what starts
 * AdUpdateService), the flags of the ad screen and of custom tabs, and the newest team member id.
 */
public class RetargetingManager {

    private static final RetargetingManager INSTANCE = new RetargetingManager();

    /**
     * The regular time between two ad requests.
     */
    private static final long AD_UPDATE_PERIOD_MILLIS = 15 * DateUtils.MINUTE_IN_MILLIS;
    /**
     * The shortest time after the last ad request that initTimerMin waits before the next one.
     */
    private static final long AD_UPDATE_MIN_DELAY_MILLIS = DateUtils.MINUTE_IN_MILLIS;
    /**
     * The wake lock taken to bring the app over the tabs is released by RetargetingActivity, or
     * after this time at the latest.
     */
    private static final long WAKE_LOCK_TIMEOUT_MILLIS = 10 * DateUtils.SECOND_IN_MILLIS;

    /**
     * The last location accepted by NotificationForegroundService; sent with ad requests.
     */
    private static Location lastLocation;

    private Context baseContext;
    private Context context;
    private NotificationForegroundService notificationForegroundService;

    private FusedLocationProviderClient flpClient;
    private final LocationCallback locationCallback = new LocationCallback();

    private Handler timerHandler;
    private volatile boolean timerStarted;
    private volatile long adUpdateRequestTime;

    private volatile boolean needToShowAdActivity;
    private volatile boolean newAdActive;
    private volatile boolean needToShowAdFirstTime = true;
    private volatile boolean startedAdShowActivity;

    private volatile boolean showingCCT;
    private volatile boolean startedTabsAndNotClosed;
    private volatile boolean shouldMinimizeAfterTabs;
    private volatile boolean openActivityForTabs;
    private volatile boolean restartingNavActivity;
    private PowerManager.WakeLock wakeLock;

    private volatile long maxMemberId;

    public static RetargetingManager getInstance() {
        return INSTANCE;
    }

    public Context getBaseContext() {
        return baseContext;
    }

    public void setBaseContext(Context baseContext) {
        this.baseContext = baseContext;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The running service that shows the ad notifications; the ad screen is started from it.
     */
    public void setNotificationForegroundService(NotificationForegroundService notificationForegroundService) {
        this.notificationForegroundService = notificationForegroundService;
    }

    /**
     * Made from the application's context on first use; null before GlobusApplication has set it.
     */
    public FusedLocationProviderClient getFlpClient() {
        if (flpClient == null && baseContext != null) {
            flpClient = LocationServices.getFusedLocationProviderClient(baseContext);
        }
        return flpClient;
    }

    /**
     * The callback the location client is handed until the service replaces it with its own.
     */
    public LocationCallback getLocationCallback() {
        return locationCallback;
    }

    public static Location getLastLocation() {
        return lastLocation;
    }

    public static void setLastLocation(Location location) {
        lastLocation = location;
    }

    /*--------------------------------*/
    /*---------- Ad timers -----------*/
    /*--------------------------------*/

    /**
     * Each run asks for an ad and schedules the next run one period later, so once started the
     * timer keeps running; the init methods only move its next run.
     */
    private final Runnable adUpdateTimer = new Runnable() {
        @Override
        public void run() {
            getTimerHandler().postDelayed(this, AD_UPDATE_PERIOD_MILLIS);
            startAdUpdateService();
        }
    };

    private synchronized Handler getTimerHandler() {
        if (timerHandler == null) {
            timerHandler = new Handler(Looper.getMainLooper());
        }
        return timerHandler;
    }

    private void scheduleAdUpdate(long delayMillis) {
        Utils.writeImportantLog("RetargetingManager: next ad request in " + delayMillis + " ms");
        Handler handler = getTimerHandler();
        handler.removeCallbacks(adUpdateTimer);
        handler.postDelayed(adUpdateTimer, delayMillis);
        timerStarted = true;
    }

    /**
     * Asks AdUpdateService for a new ad, unless an ad is still waiting to be seen.
     */
    private void startAdUpdateService() {
        Context serviceContext = getBaseContext();
        if (serviceContext == null) return;
        if (newAdActive) {
            Utils.writeImportantLog("RetargetingManager: an ad is still waiting to be seen, no request");
            return;
        }
        refreshAdUpdateRequestTime();
        try {
            serviceContext.startService(new Intent(serviceContext, AdUpdateService.class));
        } catch (IllegalStateException e) {
            // Since O, a service cannot be started while the app is in the background.
            Utils.writeImportantLog("RetargetingManager: can't start AdUpdateService: " + e.getMessage());
        }
    }

    /**
     * Restarts the timer: the next ad request one full period from now, then every period.
     */
    public void initTimer() {
        scheduleAdUpdate(AD_UPDATE_PERIOD_MILLIS);
    }

    /**
     * Starts the timer if it is not running yet, with the first request as soon as the minimum
     * delay after the last request allows (at once when that has passed). A running timer is left
     * as it is.
     */
    public void initTimerMin() {
        if (timerStarted) return;
        long delay = adUpdateRequestTime + AD_UPDATE_MIN_DELAY_MILLIS - System.currentTimeMillis();
        scheduleAdUpdate(Math.max(0, delay));
    }

    /**
     * Asks for an ad at once; the timer then goes on from this request.
     */
    public void initTimerNow() {
        scheduleAdUpdate(0);
    }

    /**
     * Asks for an ad delayMillis from now, after the device moved; the timer then goes on from
     * that request.
     */
    public void initGeoTimer(long delayMillis) {
        scheduleAdUpdate(delayMillis);
    }

    /**
     * Records now as the time of the last ad request, which initTimerMin measures from.
     */
    public void refreshAdUpdateRequestTime() {
        adUpdateRequestTime = System.currentTimeMillis();
    }

    /*--------------------------------*/
    /*--------- Ad screen ------------*/
    /*--------------------------------*/

    public boolean isNeedToShowAdActivity() {
        return needToShowAdActivity;
    }

    public void setNeedToShowAdActivity(boolean needToShowAdActivity) {
        this.needToShowAdActivity = needToShowAdActivity;
    }

    public boolean isNewAdActive() {
        return newAdActive;
    }

    public void setNewAdActive(boolean newAdActive) {
        this.newAdActive = newAdActive;
    }

    public boolean isNeedToShowAdFirstTime() {
        return needToShowAdFirstTime;
    }

    public void setNeedToShowAdFirstTime(boolean needToShowAdFirstTime) {
        this.needToShowAdFirstTime = needToShowAdFirstTime;
    }

    public void setStartedAdShowActivity(boolean startedAdShowActivity) {
        this.startedAdShowActivity = startedAdShowActivity;
    }

    /**
     * Opens the ad screen unless it is already open or the automatic pop-up is off (the setting is
     * stored under PREFS_AUTOPOPUP_AD, where NotificationForegroundService reads it too).
     */
    public void startAdShowActivity() {
        Context startContext = notificationForegroundService != null ? notificationForegroundService : getBaseContext();
        if (startContext == null || startedAdShowActivity) return;
        SharedPreferences sharedPreferences = GlobusApplication.get(startContext).getAppComponent().sharedPreferences();
        if (!sharedPreferences.getBoolean("PREFS_AUTOPOPUP_AD", true)) return;
        Intent intent = new Intent(startContext, AdShowActivity.class);
        Utils.adShowActivityIntentParams(intent);
        startContext.startActivity(intent);
        startedAdShowActivity = true;
        needToShowAdActivity = false;
        Utils.writeImportantLog("RetargetingManager: startAdShowActivity");
    }

    /**
     * Sends the main screen, which an ad screen opened in the app's task brings up under it, to
     * the background: NavigationMainActivity is brought to the top with ACTIVITY_BACKGROUND.
     */
    public void moveNavActivityToBackground() {
        Context startContext = getBaseContext();
        if (startContext == null) return;
        restartingNavActivity = true;
        Intent intent = new Intent(startContext, NavigationMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ACTIVITY_BACKGROUND", true);
        startContext.startActivity(intent);
    }

    public void setRestartingNavActivity(boolean restartingNavActivity) {
        this.restartingNavActivity = restartingNavActivity;
    }

    /*--------------------------------*/
    /*--------- Custom tabs ----------*/
    /*--------------------------------*/

    public boolean isShowingCCT() {
        return showingCCT;
    }

    public void setShowingCCT(boolean showingCCT) {
        this.showingCCT = showingCCT;
    }

    public boolean isStartedTabsAndNotClosed() {
        return startedTabsAndNotClosed;
    }

    public void setStartedTabsAndNotClosed(boolean startedTabsAndNotClosed) {
        this.startedTabsAndNotClosed = startedTabsAndNotClosed;
    }

    public boolean isShouldMinimizeAfterTabs() {
        return shouldMinimizeAfterTabs;
    }

    public void setShouldMinimizeAfterTabs(boolean shouldMinimizeAfterTabs) {
        this.shouldMinimizeAfterTabs = shouldMinimizeAfterTabs;
    }

    public boolean isOpenActivityForTabs() {
        return openActivityForTabs;
    }

    /**
     * Brings the app over the custom tabs: RetargetingActivity is started in the app's task, and
     * while tabs are open it rebuilds the task from LoginActivity, which closes them.
     * moveToBackground is passed as its ACTIVITY_BACKGROUND extra, which makes it leave at once. A
     * wake lock keeps the device awake until RetargetingActivity has started (wakeUnlock).
     */
    public void bringActivityOnTopAndCloseTabs(boolean moveToBackground) {
        Context startContext = getBaseContext();
        if (startContext == null) return;
        PowerManager powerManager = (PowerManager) startContext.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeUnlock();
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "RetargetingManager:tabs");
            wakeLock.acquire(WAKE_LOCK_TIMEOUT_MILLIS);
        }
        Intent intent = new Intent(startContext, RetargetingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ACTIVITY_BACKGROUND", moveToBackground);
        startContext.startActivity(intent);
    }

    /**
     * Releases the wake lock taken by bringActivityOnTopAndCloseTabs, if it is still held.
     */
    public void wakeUnlock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }

    /*--------------------------------*/
    /*--------- Team members ---------*/
    /*--------------------------------*/

    /**
     * The highest team member id seen before the latest change; team members above it are new.
     */
    public long getMaxMemberId() {
        return maxMemberId;
    }

    public void setMaxMemberId(long maxMemberId) {
        this.maxMemberId = maxMemberId;
    }
}
