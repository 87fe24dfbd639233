package com.quavilia.sync;

import android.app.NotificationManager;
import android.content.Context;

import com.quavilia.internal.service.NotificationForegroundService;

/**
 * Handles the notification side of the ads the app receives.
 */
public class AdSyncHandler {

    /**
     * Removes the new-ad notification once the user has acted on the ad. Does nothing without a
     * context.
     */
    public static void clearNotification(Context context) {
        if (context == null) return;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(NotificationForegroundService.NEW_AD_NOTIF_ID);
        }
    }
}
