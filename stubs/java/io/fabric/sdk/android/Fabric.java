/*
 * Stand-in for Fabric (io.fabric.sdk.android:fabric), which no registry serves. It only records
 * the kits the app starts; the reporting service behind them is not rebuilt here.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "kit started: " + kit.getClass().getSimpleName());
        }
    }
}
