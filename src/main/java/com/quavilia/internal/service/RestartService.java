/*
 * Started service that brings NotificationForegroundService back. The first start spawns a thread
 * that starts it with FORCE_AD_UPDATE_TIMER set, unless it is already running, and then stops this
 * service.
 */
package com.quavilia.internal.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.quavilia.utils.FileUtils;
import com.quavilia.utils.Utils;

public class RestartService extends Service {
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds -1 until the first start; later starts do nothing while this instance lives.
     */
    private int startServiceId = -1;
    private Runnable restartThread = new Runnable() {
        @Override
        public void run() {
            startNotificationForegroundService();
            // The service stops itself even when no start was needed.
            stopSelf();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (startServiceId == -1) {
            startServiceId = startId;
            // The running-service check and the start happen off the main thread.
            Thread thread = new Thread(restartThread);
            thread.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private void startNotificationForegroundService() {
        if (!Utils.isMyServiceRunning(getBaseContext(), NotificationForegroundService.class.getCanonicalName())) {
            Log.d(TAG, "RestartService: starting NotificationForegroundService");
            FileUtils.writeLog("RestartService: starting NotificationForegroundService");
            final Intent intent = new Intent(getBaseContext(), NotificationForegroundService.class);
            intent.putExtra("FORCE_AD_UPDATE_TIMER", true);
            startService(intent);
        }
    }
}
