package com.quavilia.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

/**
 * Observes the whole app's lifecycle (ProcessLifecycleOwner) and logs when the app comes to the
 * foreground and when it goes to the background. Its generated _LifecycleAdapter makes the calls.
 */
public class ForegroundBackgroundListener implements LifecycleObserver {

    private final Context context;

    public ForegroundBackgroundListener(Context context) {
        this.context = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void start() {
        Utils.writeImportantLog("LFCL app in the foreground", false, context);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stop() {
        Utils.writeImportantLog("LFCL app in the background", false, context);
    }
}
