package com.quavilia.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.quavilia.internal.listener.CallStateListener;

/**
 * This class provides receiving event when phone call is made
 */
public class CallReceiver extends BroadcastReceiver {
    /**
     * The one listener registered; each broadcast replaces it, so call events are handled once.
     */
    private static CallStateListener callStateListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(telephonyManager != null) {
            if(callStateListener != null) {
                telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            }
            callStateListener = new CallStateListener(context);
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
