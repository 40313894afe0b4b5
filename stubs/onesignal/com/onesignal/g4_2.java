/*
 * Stand-in for OneSignal's preferences helper (not served), under the shrunk name the code uses:
 * a = the name of OneSignal's preferences file, f(file, key, default) = the string stored under the
 * key, or the default when nothing is stored or OneSignal has no context yet.
 */
package com.onesignal;

import android.content.Context;

public final class g4_2 {
    public static final String a = "OneSignal";

    public static String f(String prefsName, String key, String defaultValue) {
        Context context = OneSignal.appContext;
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
