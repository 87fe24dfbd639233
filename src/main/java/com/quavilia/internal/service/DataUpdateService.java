/*
 * Refreshes five kinds of account data in the background and stores them in Realm: news, balance,
 * team members, active payment systems and payment history. On its first start the service watches
 * the active user through an async Realm query. The first loaded, valid result, while no round is
 * running, calls updateDatabaseEntities. That method enqueues an OkHttp request for each kind
 * whose next-due time in SharedPreferences has passed, and counts every other kind as done at
 * once. Each callback saves a new due time, posts its Realm write to the main thread and counts
 * its slot. Payment history is requested only from the payment-systems response. When five slots
 * are counted, the service may start SchedulerService, broadcasts and stops.
 */
package com.quavilia.internal.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.DateUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.quavilia.GlobusApplication;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.DataNewsFeedModel;
import com.quavilia.model.DataPaymentHistoryModel;
import com.quavilia.model.DataPaymentSystemModel;
import com.quavilia.model.DataTeamMembersModel;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.utils.FileUtils;
import com.quavilia.utils.Utils;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Class for getting news, balance, team members, payment system and history actual information.
 */

public class DataUpdateService extends Service {
    private final String TAG = getClass().getSimpleName();
    @Inject
    HtmlManager htmlManager;
    @Inject
    DatabaseManager databaseManager;
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * Opened in onCreate on the main thread. Realm instances are thread-confined, so every write
     * triggered from an OkHttp callback is first posted through uiHandler.
     */
    private Realm realm;
    /**
     * Async result of the active-user query. It is held so its change listener stays registered
     * and can be removed, and the callbacks read the user id from it.
     */
    private UserModel userModel;
    /**
     * Bound to the thread that constructs the service, which is the main thread, so posted
     * runnables run where realm was opened.
     */
    private Handler uiHandler = new Handler();
    /**
     * Holds -1 until the first onStartCommand. Any later start sees another value and re-runs the
     * update instead of registering the listener again.
     */
    private int startServiceId = -1;
    /**
     * Captured once in onCreate. Every due-time comparison and every new due time in this
     * service's life is measured from it, not from the clock when a response arrives.
     */
    private long currentTime;
    /**
     * Set by the first valid user change, so later change notifications cannot start a second
     * round.
     */
    private boolean isUpdateInProgress;
    /**
     * Keeps the stop sequence to a single run even if the counter passes five.
     */
    private boolean isUpdateComplete;
    /**
     * Number of requests actually enqueued in the current round; it is only written to the log.
     */
    private int totalRequestedUpdates = 0;
    /**
     * Slots finished or skipped so far. A round has five, and reaching five triggers the stop
     * sequence.
     */
    private int totalUpdatesCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must finish before htmlManager, databaseManager or sharedPreferences is
        // touched.
        GlobusApplication.get(this).initDataUpdateServiceComponent(this).inject(this);
        currentTime = Utils.getGregorianTime();
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        // The listener is removed while the Realm is still open, before it is closed.
        removeRealmChangeListeners();
        realm.close();
        GlobusApplication.get(this).releaseDataUpdateServiceComponent();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On the first start the user listener is registered, and the round begins once the async
        // query loads.
        if (startServiceId == -1) {
            startServiceId = startId;
            addOnUserChangeListener();
        } else {
            // A repeat start during a round re-sends every due request once at least one slot has
            // been counted. Only the requested count restarts at zero; totalUpdatesCount keeps its
            // value.
            if (isUpdateInProgress) {
                if (totalUpdatesCount > 0) {
                    totalRequestedUpdates = 0;
                    updateDatabaseEntities(userModel);
                }
            }
        }
        // The system is not asked to recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started only, never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Called once per finished or skipped slot, from the main thread and from OkHttp callback
     * threads, so it is synchronized: no increment is lost and the final check runs once.
     */
    private synchronized void incrementTotalCounter() {
        totalUpdatesCount++;
        stopUpdateService();
    }

    // Stops the service once all five update slots have been counted
    private void stopUpdateService() {
        // Any count from five up passes this test; isUpdateComplete then limits the body to one
        // run.
        if (totalUpdatesCount > 4) {
            if (!isUpdateComplete) {
                FileUtils.writeLog("Total updated data[" + totalRequestedUpdates + "]");
                isUpdateComplete = true;
                updateSchedulerService();
                // After 1500 ms on the main thread, a broadcast whose action is this class's
                // canonical name announces the finished round, then the service stops itself.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent(DataUpdateService.class.getCanonicalName());
                            sendBroadcast(intent);
                            stopSelf();
                        } catch (IllegalStateException ex) {
                            Utils.writeImportantLog("Exception: trying stopUpdateService(): " + ex.getMessage());
                        }
                    }
                }, 1500);
            }
        }
    }

    /**
     * Starts SchedulerService with action ACTION_DATA_UPDATE_DELAY, but only when it is not
     * already running. The first entry of getRunningAppProcesses must also have an importance at
     * foreground or more important, since a lower number means more important.
     */
    private void updateSchedulerService() {
        if (!Utils.isMyServiceRunning(this, SchedulerService.class.getCanonicalName())) {
            final Intent intent = new Intent(this, SchedulerService.class);
            intent.setAction("ACTION_DATA_UPDATE_DELAY");
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                if (runningAppProcesses != null && runningAppProcesses.get(0).importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    try {
                        // The start is posted to the main thread. Android O and later reject
                        // background service starts with IllegalStateException, so failures are
                        // logged to Crashlytics instead of crashing.
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    startService(intent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        });
                    } catch (RuntimeException e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        }
    }

    /**
     * Covers two slots, its own and payment history, because history is requested only from inside
     * a successful response here.
     */
    private Callback getActivePaymentSystemsCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // A failed request counts both the payment-systems slot and the history slot that will
            // never be sent.
            incrementTotalCounter();
            incrementTotalCounter();
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                final Gson gson = new Gson();
                String results = response.body().string();
                try {
                    final DataPaymentSystemModel dataPaymentSystemModel = gson
                            .fromJson(results, DataPaymentSystemModel.class);
                    if (dataPaymentSystemModel.getState() == 0) {
                        // For example, a delay of 300 gives currentTime + 300 × 1000 = currentTime
                        // + 300000 ms. A delay of zero or less gives currentTime plus one hour.
                        long time = dataPaymentSystemModel.getDelay() > 0 ?
                                (dataPaymentSystemModel.getDelay() * DateUtils.SECOND_IN_MILLIS) + currentTime :
                                DateUtils.HOUR_IN_MILLIS + currentTime;
                        // Later runs skip this request until the stored time has passed.
                        sharedPreferences.edit().putLong("PREFS_DELAY_PAY_SYSTEMS", time).apply();
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The service may already be destroyed and the Realm closed when
                                // this runs; in that case the history slot is counted instead.
                                if (!realm.isClosed()) {
                                    databaseManager.updateActivePaymentSystemsByActiveUserAsync(realm,
                                            dataPaymentSystemModel.getData(), userModel.getUserId());
                                    // A missing key defaults to currentTime, which passes the <=
                                    // test, so history with no saved time is treated as due.
                                    if (sharedPreferences.getLong("PREFS_DELAY_HISTORY", currentTime)
                                            <= currentTime) {
                                        totalRequestedUpdates++;
                                        // The history callback then counts the history slot.
                                        htmlManager.getPaymentHistoryAsync(userModel).enqueue(callGetPaymentHistoryCallback);
                                    } else {
                                        incrementTotalCounter();
                                    }
                                } else {
                                    incrementTotalCounter();
                                }
                            }
                        });
                    } else {
                        // With a non-zero state, history is not requested, so its slot is counted
                        // here.
                        incrementTotalCounter();
                    }
                } catch (Exception e) {
                    Utils.writeImportantLog("DataUpdateService: getActivePaymentSystemsCallback: " + e.getLocalizedMessage());
                    FileUtils.writeLog(results);
                    // On a parse failure the history slot is counted here.
                    incrementTotalCounter();
                }
            } else {
                response.close();
                incrementTotalCounter();
            }
            // Counts the payment-systems slot itself, after whichever branch above ran.
            incrementTotalCounter();
        }
    };
    /**
     * Counts the news slot exactly once, either on failure or after any response.
     */
    private Callback getNewsCallback = new Callback() {
        private UserModel userModel = DataUpdateService.this.userModel;

        @Override
        public void onFailure(Call call, IOException e) {
            incrementTotalCounter();
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                Gson gson = new Gson();
                String result = "";
                try {
                    result = response.body().string();
                    Utils.writeImportantLog("News getNewsCallback OnResponse(): \n\n");
                    final DataNewsFeedModel dataNewsFeedModel = gson
                            .fromJson(result, DataNewsFeedModel.class);
                    // Same due-time rule as the other callbacks: the delay in seconds from
                    // currentTime, or one hour when the delay is not positive.
                    if (dataNewsFeedModel.getState() == 0) {
                        long time = dataNewsFeedModel.getDelay() > 0 ?
                                (dataNewsFeedModel.getDelay() * DateUtils.SECOND_IN_MILLIS) + currentTime :
                                DateUtils.HOUR_IN_MILLIS + currentTime;
                        sharedPreferences.edit().putLong("PREFS_DELAY_NEWS", time).apply();
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!realm.isClosed()) {
                                    databaseManager.updateNewsAsync(realm, dataNewsFeedModel.getData());
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    FileUtils.writeLog("getNewsCallback exception: " + e.getMessage() + ",  " + result);
                }
            }
            // An unsuccessful response's body is left unread, so it is closed here.
            response.close();
            incrementTotalCounter();
        }
    };
    /**
     * Counts the payment-history slot; this callback is only enqueued from
     * getActivePaymentSystemsCallback.
     */
    private Callback callGetPaymentHistoryCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            incrementTotalCounter();
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                Gson gson = new Gson();
                String result = response.body().string();
                try {
                    final DataPaymentHistoryModel dataPaymentHistoryModel = gson
                            .fromJson(result, DataPaymentHistoryModel.class);
                    if (dataPaymentHistoryModel.getState() == 0) {
                        long time = dataPaymentHistoryModel.getDelay() > 0 ?
                                (dataPaymentHistoryModel.getDelay() * DateUtils.SECOND_IN_MILLIS) + currentTime :
                                DateUtils.HOUR_IN_MILLIS + currentTime;
                        sharedPreferences.edit().putLong("PREFS_DELAY_HISTORY", time).apply();
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!realm.isClosed()) {
                                    databaseManager.updatePaymentHistoryByActiveUserAsync(realm,
                                            dataPaymentHistoryModel.getData(), userModel.getUserId());
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // An unparseable body is logged, and the slot is still counted below.
                    FileUtils.writeLog(result);
                }
            }
            response.close();
            incrementTotalCounter();
        }
    };
    /**
     * Counts the team-members slot and stores the list under the active user's id.
     */
    private Callback getTeamMembersCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            incrementTotalCounter();
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                Gson gson = new Gson();
                String result = response.body().string();
                Log.d("Memberzzz", "onResponse: " + result);
                try {
                    final DataTeamMembersModel dataTeamMembersModel = gson
                            .fromJson(result, DataTeamMembersModel.class);
                    if (dataTeamMembersModel.getState() == 0) {
                        long time = dataTeamMembersModel.getDelay() > 0 ?
                                (dataTeamMembersModel.getDelay() * DateUtils.SECOND_IN_MILLIS) + currentTime :
                                DateUtils.HOUR_IN_MILLIS + currentTime;
                        sharedPreferences.edit().putLong("PREFS_DELAY_TEAM", time).apply();
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!realm.isClosed()) {
                                    databaseManager.updateTeamMembersByActiveUserAsync(realm,
                                            dataTeamMembersModel.getData(), userModel.getUserId());
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    FileUtils.writeLog(result);
                }
            }
            response.close();
            incrementTotalCounter();
        }
    };
    /**
     * Counts the balance slot. The body is parsed as a UserModel, and its balance, bonus and
     * frozen values update the active user.
     */
    private Callback getBalanceCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            incrementTotalCounter();
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                final Gson gson = new Gson();
                String result = response.body().string();
                try {
                    // This local UserModel shadows the field; only its three amounts are written
                    // to Realm.
                    final UserModel userModel = gson.fromJson(result, UserModel.class);
                    if (userModel.getState() == 0) {
                        long time = userModel.getDelay() > 0 ?
                                (userModel.getDelay() * DateUtils.SECOND_IN_MILLIS) + currentTime :
                                DateUtils.HOUR_IN_MILLIS + currentTime;
                        sharedPreferences.edit().putLong("PREFS_DELAY_BALANCE", time).apply();
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!realm.isClosed()) {
                                    databaseManager.updateActiveUserBalanceAsync(realm,
                                            userModel.getBalance(), userModel.getBonus(),
                                            userModel.getFrozen());
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    FileUtils.writeLog(result);
                }
            }
            response.close();
            incrementTotalCounter();
        }
    };
    /**
     * Fires when the async user query loads and on later changes. Only a loaded, valid
     * notification arriving while no round runs starts one.
     */
    private RealmChangeListener<UserModel> realmUserCallback = new RealmChangeListener<UserModel>() {
        @Override
        public void onChange(UserModel userModel) {
            if (userModel.isLoaded() && userModel.isValid()) {
                if (!isUpdateInProgress) {
                    isUpdateInProgress = true;
                    updateDatabaseEntities(userModel);
                }
            }
        }
    };

    /**
     * getActiveUserAsync returns before the data is loaded, so the round starts from the listener,
     * not from here.
     */
    private void addOnUserChangeListener() {
        userModel = databaseManager.getActiveUserAsync(realm);
        userModel.addChangeListener(realmUserCallback);
    }

    private void removeRealmChangeListeners() {
        // userModel stays null until the first start, and listeners can only be removed from
        // managed objects.
        if (userModel != null && userModel.isManaged()) {
            userModel.removeChangeListener(realmUserCallback);
        }
    }

    /**
     * Decides four requests by comparing each saved due time with currentTime; history is chained
     * from payment systems. Each skipped request is counted at once, so the five counts arrive
     * whether or not anything is sent.
     */
    private void updateDatabaseEntities(UserModel userModel) {
        Utils.writeImportantLog("News DataUpdateService updateDatabaseEntities():\n" + new Date(sharedPreferences.getLong("PREFS_DELAY_NEWS", currentTime)) + " <=? " + new Date(currentTime));
        if (sharedPreferences.getLong("PREFS_DELAY_NEWS", currentTime) <= currentTime) {
            totalRequestedUpdates++;
            // The news request sends the highest stored news id, or 0 when getMaxNewsId returns
            // null.
            Number maxId = databaseManager.getMaxNewsId(realm);
            htmlManager.getNewsAsync(userModel,
                    maxId != null ? maxId.longValue() : 0).enqueue(getNewsCallback);
        } else {
            incrementTotalCounter();
        }
        if (sharedPreferences.getLong("PREFS_DELAY_BALANCE", currentTime)
                <= currentTime) {
            totalRequestedUpdates++;
            htmlManager.getBalanceAsync(userModel).enqueue(getBalanceCallback);
        } else {
            incrementTotalCounter();
        }
        if (sharedPreferences.getLong("PREFS_DELAY_TEAM", currentTime)
                <= currentTime) {
            totalRequestedUpdates++;
            htmlManager.getTeamMembersAsync(userModel).enqueue(getTeamMembersCallback);
        } else {
            incrementTotalCounter();
        }
        // Payment systems and payment history count as two update slots
        if (sharedPreferences.getLong("PREFS_DELAY_PAY_SYSTEMS", currentTime)
                <= currentTime) {
            totalRequestedUpdates++;
            htmlManager.getActivePaymentSystemsAsync(userModel)
                    .enqueue(getActivePaymentSystemsCallback);
        } else {
            // Skipping payment systems also means history is never requested, so both slots are
            // counted here.
            incrementTotalCounter();
            incrementTotalCounter();
        }
    }
}
