/*
 * IntentService whose onHandleIntent is empty, so any intent delivered to it is received on the
 * worker thread and produces no effect.
 */
package com.quavilia.utils;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

public class TransitionIntentService extends IntentService {
  private static final String TAG = "TransitionIntentService";

  public TransitionIntentService(String name) {
    super(name);
  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
  }
}
