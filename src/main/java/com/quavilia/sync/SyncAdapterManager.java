package com.quavilia.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.quavilia.internal.service.AdUpdateService;
import com.quavilia.utils.FileUtils;

/**
 * Schedules the periodic ad sync: AdUpdateService started through AlarmManager.
 */
public class SyncAdapterManager {

    /**
     * The request code SchedulerService uses (REQUEST_CODE_AD_UPDATE) to cancel the ad update alarm,
     * so its cancelAdUpdateService stops this sync too.
     */
    private static final int REQUEST_CODE_AD_UPDATE = 78253;

    private final Context context;

    public SyncAdapterManager(Context context) {
        this.context = context;
    }

    /**
     * Starts AdUpdateService every periodSeconds, the first time one period from now. A second call
     * replaces the earlier schedule.
     */
    public void beginPeriodicSync(int periodSeconds) {
        long periodMillis = periodSeconds * 1000L;
        FileUtils.writeSyncLog("SyncAdapterManager: beginPeriodicSync: every " + periodSeconds + " s");
        PendingIntent pendingIntent = PendingIntent.getService(context, REQUEST_CODE_AD_UPDATE,
                new Intent(context, AdUpdateService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + periodMillis,
                    periodMillis, pendingIntent);
        }
    }
}
