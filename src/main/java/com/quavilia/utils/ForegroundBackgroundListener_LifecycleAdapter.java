/*
 * Lifecycle adapter that forwards a LifecycleOwner's ON_START and ON_STOP events to the receiver's
 * start() and stop() methods. The lifecycle library calls callMethods for each event, and when a
 * MethodCallsLogger is passed, a method runs only if the logger approves that call.
 */
package com.quavilia.utils;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ForegroundBackgroundListener_LifecycleAdapter implements GeneratedAdapter {
    final ForegroundBackgroundListener mReceiver;

    ForegroundBackgroundListener_LifecycleAdapter(ForegroundBackgroundListener receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing is dispatched on the onAny pass; only the event-specific pass reaches start() or
        // stop().
        if (onAny) return;
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("start", 1)) {
                mReceiver.start();
            }
            return;
        } else if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                mReceiver.stop();
            }
            return;
        }
    }
}
