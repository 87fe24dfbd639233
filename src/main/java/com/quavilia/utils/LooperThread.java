/*
 * HandlerThread that runs posted Runnables on its own looper; call start() and then
 * prepareHandler() before postTask, because handler stays null until then.
 */
package com.quavilia.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class LooperThread extends HandlerThread
{

 private Handler handler;

 public LooperThread(String name)
 {
  super(name);
 }

 public void postTask(Runnable task)
 {
  handler.post(task);
 }

 public void prepareHandler()
 {
  handler = new Handler(getLooper());
 }
}
