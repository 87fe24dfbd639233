/*
 * Job that opens LoginActivity in a new task when NotificationForegroundService is not running on
 * Android O or later. On older versions it only logs.
 */
package com.quavilia.internal.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.quavilia.utils.Utils;
import com.quavilia.view.activity.LoginActivity;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NotifServiceStarter extends JobService {
    private final String TAG = getClass().getSimpleName();

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "onStartJob: 0");
        Log.d(TAG, "onStartJob: 1");
        // Both conditions must hold, so below O the activity is never started.
        if (!Utils.isMyServiceRunning(this, NotificationForegroundService.class.getCanonicalName())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, LoginActivity.class);
            // Needed to start an activity from a non-activity context such as this service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        Log.d(TAG, "onStartJob: 3");
        // All the work above is done, so false tells the scheduler the job has finished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d(TAG, "onStopJob: ");
        // false means the job is not rescheduled when it is stopped early.
        return false;
    }
}
