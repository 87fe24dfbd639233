package com.quavilia.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quavilia.internal.service.AdUpdateService;
import com.quavilia.utils.FileUtils;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.utils.Utils;

public class ScreenReceiver extends BroadcastReceiver {
    private final String TAG = this.getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            boolean isScreenStateSafe = Utils.isScreenStateSafe(context);
            if(isScreenStateSafe) {
                Log.d("~~~", "Screen is off");
                FileUtils.writeLog("Screen is off");
                if(RetargetingManager.getInstance().isNeedToShowAdActivity() || RetargetingManager.getInstance().isNewAdActive()){
                    RetargetingManager.getInstance().startAdShowActivity();
                }
            }
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            Log.d("~~~", "Screen is on");
            FileUtils.writeLog("Screen is on");
            boolean isShowingCCT = RetargetingManager.getInstance().isShowingCCT();
            if(isShowingCCT){
                RetargetingManager.getInstance().initTimerMin();
                RetargetingManager.getInstance().bringActivityOnTopAndCloseTabs(true);
                Utils.writeImportantLog("Screen is on: going to close Tabs", false, context);
            }
        }
    }

    private void startAdUpdateService(Context context) {
        boolean running = Utils.isMyServiceRunning(context, AdUpdateService.class.getCanonicalName());
        Log.d(TAG, "startAdUpdateService: service is running: " + running);
        Utils.isMyServiceRunning(context, AdUpdateService.class.getCanonicalName());
    }
}
