package com.quavilia.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the browser that opens Custom Tabs.
 */
public class CustomTabsHelper {

    /**
     * The service a browser that supports Custom Tabs offers.
     */
    private static final String ACTION_CUSTOM_TABS_CONNECTION =
            "android.support.customtabs.action.CustomTabsService";

    /**
     * Found once; later calls answer from here.
     */
    private static String sPackageNameToUse;

    /**
     * The package of a browser that supports Custom Tabs: the default browser when it does, else
     * the first one that does; null when none does.
     */
    public static String getPackageNameToUse(Context context) {
        if (sPackageNameToUse != null) return sPackageNameToUse;

        PackageManager packageManager = context.getPackageManager();
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultViewHandlerInfo = packageManager.resolveActivity(activityIntent, 0);
        String defaultViewHandlerPackageName = defaultViewHandlerInfo != null && defaultViewHandlerInfo.activityInfo != null
                ? defaultViewHandlerInfo.activityInfo.packageName : null;

        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(activityIntent, 0)) {
            Intent serviceIntent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }

        if (packagesSupportingCustomTabs.isEmpty()) {
            sPackageNameToUse = null;
        } else if (packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
            sPackageNameToUse = defaultViewHandlerPackageName;
        } else {
            sPackageNameToUse = packagesSupportingCustomTabs.get(0);
        }
        return sPackageNameToUse;
    }
}
