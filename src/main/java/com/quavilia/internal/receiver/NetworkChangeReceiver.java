package com.quavilia.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quavilia.internal.service.AdUpdateService;
import com.quavilia.utils.Utils;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private final String TAG = this.getClass().getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private void startAdUpdateService(Context context){
        boolean serviceRunning = Utils.isMyServiceRunning(context, AdUpdateService.class.getCanonicalName());
        if(!serviceRunning){
            Log.i(TAG, "startAdUpdateService: from NetworkReceiver");
        }
    }
}
