package com.quavilia.utils;

import android.content.Context;

/**
 * Holds the app-wide state of ad retargeting: the application's context and the context of the
 * service that runs it.
 */
public class RetargetingManager {

    private static final RetargetingManager INSTANCE = new RetargetingManager();

    private Context baseContext;
    private Context context;

    public static RetargetingManager getInstance() {
        return INSTANCE;
    }

    public Context getBaseContext() {
        return baseContext;
    }

    public void setBaseContext(Context baseContext) {
        this.baseContext = baseContext;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
