/*
 * Holds one app-wide Locale override and applies it to resource configurations. setLocale must be
 * called first, because both updateConfig methods do nothing while the locale is null. On API 17
 * and above the override goes through each ContextThemeWrapper; below that, the Application's base
 * resources are updated directly.
 */
package com.quavilia.utils;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.ContextThemeWrapper;

import java.util.Locale;

public class LocaleUtils {
    private static Locale sLocale;

    public static void setLocale(Locale locale) {
        sLocale = locale;
        // Passing null clears the override but leaves the JVM default locale as it was.
        if(sLocale != null) {
            Locale.setDefault(sLocale);
        }
    }

    public  static void updateConfig(ContextThemeWrapper wrapper) {
        if(sLocale != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration configuration = new Configuration();
            configuration.setLocale(sLocale);
            // The framework accepts applyOverrideConfiguration only before the wrapper's resources
            // are first used, so this must run early in the wrapper's setup.
            wrapper.applyOverrideConfiguration(configuration);
        }
    }

    /**
     * Only acts below API 17; on newer versions the ContextThemeWrapper overload is the one that
     * applies the locale.
     */
    public static void updateConfig(Application app, Configuration configuration) {
        if(sLocale != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Copy so the passed configuration stays unchanged
            Configuration config = new Configuration(configuration);
            config.locale = sLocale;
            Resources resources = app.getBaseContext().getResources();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

}
