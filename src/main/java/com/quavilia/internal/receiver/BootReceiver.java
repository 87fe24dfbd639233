package com.quavilia.internal.receiver;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.quavilia.internal.service.NotifServiceStarter;
import com.quavilia.internal.service.NotificationForegroundService;
import com.quavilia.internal.service.SchedulerService;
import com.quavilia.utils.FileUtils;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.LoginActivity;

public class BootReceiver extends BroadcastReceiver {
    private final String TAG = getClass().getSimpleName();
    private final int JOB_ID = 234;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)
                || intent.getAction().equals(Intent.ACTION_REBOOT)
                || intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            FileUtils.writeLog("Recieved BOOT_COMPLETE");
            Log.i(TAG, "Recieved BOOT_COMPLETE");
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            boolean isLoggedIn = sharedPreferences.getBoolean("PREFS_APP_LOGGED_IN", false);
            if (isLoggedIn) {
                startNotificationForegroundService(context);
            }
            startApp(context);
        }
    }

    private void startSchedulerService(Context context) {
        boolean isRunning = Utils.isMyServiceRunning(context, SchedulerService.class.getCanonicalName());
        if(!isRunning){
            Utils.writeImportantLog("Starting SchedulerService after boot", false, context);
            Intent schedulerServiceIntent = new Intent(context, SchedulerService.class);
            schedulerServiceIntent.setAction("ACTION_START");
            context.startService(schedulerServiceIntent);
        }
    }

    private void startApp(Context context) {
        Utils.writeImportantLog("Starting App after boot", false, context);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startAppMinimized(Context context){
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startMain);
    }

    private void startNotificationForegroundService(Context context) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            boolean serviceRunning = Utils.isMyServiceRunning(context, NotificationForegroundService.class.getCanonicalName());
            if(!serviceRunning) {
                Utils.writeImportantLog("Starting NotificationForegroundService after boot", false, context);
                Intent serviceIntent = new Intent(context, NotificationForegroundService.class);
                serviceIntent.putExtra("FORCE_AD_UPDATE_TIMER", true);
                context.startService(serviceIntent);
            }
        }else {
            ComponentName serviceComponent = new ComponentName(context, NotifServiceStarter.class);
            JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, serviceComponent);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setRequiresDeviceIdle(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setRequiresBatteryNotLow(true);
            }
            JobInfo jobInfo = builder.build();
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if(jobScheduler != null) {
                int result = jobScheduler.schedule(jobInfo);
                if (result == JobScheduler.RESULT_FAILURE) {
                    Utils.writeImportantLog("Can't schedule NotifServiceStarter: RESULT_FAILURE");
                }
            }else {
                Utils.writeImportantLog("Can't schedule NotifServiceStarter: JobScheduler is null");
            }
        }
    }
}
