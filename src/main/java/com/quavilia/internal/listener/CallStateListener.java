package com.quavilia.internal.listener;

import android.content.Context;
import android.telephony.PhoneStateListener;

import com.quavilia.GlobusApplication;
import com.quavilia.utils.Utils;

/**
 * Records the phone's call state in the application, so the ad screen is not put over a call.
 */
public class CallStateListener extends PhoneStateListener {

    private final Context context;

    public CallStateListener(Context context) {
        this.context = context;
    }

    /**
     * state is one of TelephonyManager.CALL_STATE_IDLE, CALL_STATE_RINGING, CALL_STATE_OFFHOOK.
     */
    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        Utils.writeImportantLog("CallStateListener: call state " + state);
        GlobusApplication.get(context).setAppCallState(state);
    }
}
