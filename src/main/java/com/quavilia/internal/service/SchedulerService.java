/*
 * Keeps the repeating AlarmManager schedules for RestartService and DataUpdateService in step with
 * the action the service is started with. The first start of a logged-in user hands the action to
 * a one-off worker thread. That thread takes one time snapshot, runs the matching start, stop or
 * reschedule step, and then stops the service. Update due times live in SharedPreferences.
 * Stopping writes them all as now, and rescheduling reads them back to pick the earliest upcoming
 * one as the next data update time.
 */
package com.quavilia.internal.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.quavilia.GlobusApplication;
import com.quavilia.utils.Constants;
import com.quavilia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Сервис служит для планирования обновления данных о кошельке, обучении, командах и т.д.
 * Так же планирует периодический запуск сервиса RestartService
 */
public class SchedulerService extends Service {

    /**
     * Request codes keep the PendingIntents apart; a cancel only matches an alarm if it uses the
     * same code and target service as the call that set it.
     */
    private static final int REQUEST_CODE_RESTART = 78251;
    private static final int REQUEST_CODE_DATA_UPDATE = 78252;
    private static final int REQUEST_CODE_AD_UPDATE = 78253;

    private final String TAG = getClass().getSimpleName();

    /**
     * Snapshot taken once per worker run so every due time computed in that run compares against
     * the same moment; it is also passed directly as an AlarmManager.RTC trigger time.
     */
    private long currentTime;
    /**
     * Stays -1 until the first start command of a logged-in user, so only that command starts a
     * worker thread and later ones are ignored until the service is recreated.
     */
    private int startServiceId = -1;

    /**
     * Filled by the injection in onCreate; onStartCommand reads it, so it relies on onCreate
     * having run first.
     */
    @Inject
    SharedPreferences sharedPreferences;

    public SchedulerService() {
        Log.d(TAG, "SchedulerService: ");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        // Injection has to finish here, before onStartCommand reads sharedPreferences; the
        // component built here is released again in onDestroy.
        GlobusApplication.get(this)
                .initSchedulerServiceComponent(this)
                .inject(this);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        GlobusApplication.get(this)
                .releaseSchedulerServiceComponent();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // Without the logged-in flag nothing is scheduled or cancelled and the service ends at
        // once.
        if (!sharedPreferences.getBoolean("PREFS_APP_LOGGED_IN", false)) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        Log.d(TAG, "onStartCommand: ");
        // Only the first start since creation spawns work; starts arriving while that thread runs
        // are dropped, and because the worker stops the service, a later start gets a fresh
        // instance with -1 again.
        if (startServiceId == -1) {
            this.startServiceId = startId;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    currentTime = Utils.getGregorianTime();
                    // A null intent, or one without an action, falls back to a full start; an
                    // unknown action does nothing but still stops the service.
                    if (intent != null && intent.getAction() != null) {
                        switch (intent.getAction()) {
                            case "ACTION_STOP":
                                stopAlarmManager();
                                break;
                            case "ACTION_START":
                                startAlarmManager();
                                break;
                            case "ACTION_DATA_UPDATE_DELAY":
                                updateDataAlarmManager();
                                break;
                            case "ACTION_AD_UPDATE_DELAY":
                                updateAdAlarmManager();
                                break;
                        }
                    } else {
                        startAlarmManager();
                    }
                    // stopSelf without a start id ends the service regardless of starts that
                    // arrived meanwhile, which leads to onDestroy and the component release.
                    stopSelf();
                }
            }).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; a bind request throws here.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Перезапускает сервис, отвечающий за обновление данных (баланс, новости, история, информация о команде, доступные платежные системы)
     */
    private void updateDataAlarmManager() {
        Log.d(TAG, "updateDataAlarmManager: ");
        // Registering with the same request code and target replaces the existing data update
        // alarm rather than adding a second one.
        initDataUpdateServiceAlarm(calculateUpdateDelay());
    }

    private void updateAdAlarmManager() {
    }

    /**
     * Первоначальный запуск планировщика задач. Планирует запуск RestartService и DataUpdateService
     */
    private void startAlarmManager() {
        Log.d(TAG, "startAlarmManager: ");
        initRestartServiceAlarm();
        // A trigger time of 0 lies in the past, so AlarmManager fires the first data update
        // straight away and then repeats about hourly.
        initDataUpdateServiceAlarm(0);
    }

    /**
     * Отменяет запуски через AlarmManager (RestartService, DataUpdateService)
     */
    private void stopAlarmManager() {
        Log.d(TAG, "stopAlarmManager: ");

        // Writing now into every due time means a later calculateUpdateDelay finds them past and
        // moves each to its own run time plus one hour.
        resetUpdateDelay();
        // Устанавливаем все даты обновления информации на текущее время.

        cancelRestartService();
        cancelDataUpdateService();
    }

    private void resetUpdateDelay() {
        Log.d(TAG, "resetUpdateDelay: ");
        sharedPreferences.edit().putLong("PREFS_DELAY_BALANCE", currentTime).apply();
        sharedPreferences.edit().putLong("PREFS_DELAY_NEWS", currentTime).apply();
        sharedPreferences.edit().putLong("PREFS_DELAY_TEAM", currentTime).apply();
        sharedPreferences.edit().putLong("PREFS_DELAY_HISTORY", currentTime).apply();
        sharedPreferences.edit().putLong("PREFS_DELAY_PAY_SYSTEMS", currentTime).apply();
    }

    /**
     * При перезагрузке устройства, сервис обновления данных запускается с задержкой, поэтому считаем когда прошлое обновление должно было произойти
     *
     * @return время следующего запуска сервиса
     */
    private long calculateUpdateDelay() {
        Log.d(TAG, "calculateUpdateDelay: ");
        // Past or missing due times become one hour after now; example: now 10,000,000 ms with
        // stored 9,000,000 and 12,000,000 gives 13,600,000 and 12,000,000, so the result is
        // 12,000,000. Missing keys read as this default without being stored.
        long standardDelay = currentTime + 3600000L;
        List<Long> listDelay = new ArrayList<>();
        for (int i = 0; i < Constants.PREFS_DELAY_ARRAY.length; i++) {
            long delay = sharedPreferences.getLong(Constants.PREFS_DELAY_ARRAY[i], standardDelay);
            if (delay < currentTime) {
                // A past due time is moved forward and saved, so the next calculation does not see
                // it as overdue again.
                sharedPreferences.edit().putLong(Constants.PREFS_DELAY_ARRAY[i], standardDelay).apply();
                listDelay.add(standardDelay);
            } else {
                listDelay.add(delay);
            }
        }
        // Starts from the first entry, so PREFS_DELAY_ARRAY must hold at least one key; the loop
        // then keeps the smallest positive value.
        long delay = listDelay.get(0);
        for (int i = 0; i < listDelay.size(); i++) {
            if (listDelay.get(i) > 0 && listDelay.get(i) < delay) {
                delay = listDelay.get(i);
            }
        }
        return delay;
    }

    /**
     * Отменяет запуск сервиса RestartService
     */
    private void cancelRestartService() {
        Log.d(TAG, "cancelRestartService: ");
        PendingIntent intent = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_RESTART, new Intent(this, RestartService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(intent);
        // Besides removing the alarm, cancelling the PendingIntent itself invalidates it for any
        // other holder.
        intent.cancel();
    }

    /**
     * Останавливет сервис, отвечающий за обновление данных
     */
    private void cancelDataUpdateService() {
        Log.d(TAG, "cancelDataUpdateService: ");
        PendingIntent intent = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_DATA_UPDATE, new Intent(this, DataUpdateService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(intent);
        intent.cancel();
    }

    /**
     * Останавливет сервис, отвечающий за получение рекламы
     */
    private void cancelAdUpdateService() {
        Log.d(TAG, "cancelAdUpdateService: ");
        PendingIntent intent = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_AD_UPDATE, new Intent(this, AdUpdateService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(intent);
        intent.cancel();
    }

    /**
     * Устанавливает периодический запуск сервиса RestartService
     */
    private void initRestartServiceAlarm() {
        Log.d(TAG, "initRestartServiceAlarm: ");
        Intent intent = new Intent(this, RestartService.class);
        // FLAG_UPDATE_CURRENT reuses the PendingIntent matched by code and target, so repeated
        // starts replace the alarm instead of stacking copies.
        PendingIntent pendingIntent = PendingIntent.getService(this, REQUEST_CODE_RESTART, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Service.ALARM_SERVICE);
        // RTC does not wake the device; the first run is about five minutes after the snapshot,
        // then roughly every half hour, and the system may batch and shift each run.
        alarmManager.setInexactRepeating(AlarmManager.RTC, currentTime + 300000, AlarmManager.INTERVAL_HALF_HOUR, pendingIntent);
    }

    private void initAdUpdateServiceAlarm(long delay) {
        Log.d(TAG, "initAdUpdateServiceAlarm: " + delay);
    }

    /**
     * Устанавливает сервис, отвечающий за обновление данных, с определенным интервалом работы
     */
    private void initDataUpdateServiceAlarm(long delay) {
        Log.d(TAG, "initDataUpdateServiceAlarm: ");
        Intent intent = new Intent(this, DataUpdateService.class);
        PendingIntent pendingIntent = PendingIntent.getService(this, REQUEST_CODE_DATA_UPDATE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Service.ALARM_SERVICE);
        // delay is an absolute wall-clock trigger time, not an interval; runs then repeat about
        // hourly.
        alarmManager.setInexactRepeating(AlarmManager.RTC, delay, AlarmManager.INTERVAL_HOUR, pendingIntent);
    }
}
