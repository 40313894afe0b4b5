/*
 * Stand-in for the Facebook core SDK's Utility (not served), under the shrunk name the app code
 * uses; the shrinker merged material's MaterialAttributes.resolveBoolean into it as R, which goes
 * to the served material class.
 *   n: a bundle value in seconds (a long or a numeric string) as a date after base; 0 never
 *      expires; missing or unreadable gives null.
 *   E: whether a string is null or empty.
 *   C: whether data processing is restricted: the stored data-processing options (a setting that
 *      nothing in the app writes) name "LDU".
 */
package com.facebook.internal;

import android.content.Context;
import android.os.Bundle;

import com.facebook.u_2;
import com.google.android.material.resources.MaterialAttributes;

import java.util.Date;

public final class j0_2 {
    private j0_2() {
    }

    public static Date n(Bundle bundle, String key, Date base) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get(key);
        long seconds;
        if (value instanceof Long) {
            seconds = (Long) value;
        } else if (value instanceof String) {
            try {
                seconds = Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
        if (seconds == 0) {
            return new Date(Long.MAX_VALUE);
        }
        return new Date(base.getTime() + seconds * 1000L);
    }

    public static boolean E(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean C() {
        String options = u_2.a().getSharedPreferences("com.facebook.sdk.DataProcessingOptions", Context.MODE_PRIVATE)
                .getString("data_processing_options", "");
        return options.contains("LDU");
    }

    public static boolean R(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
