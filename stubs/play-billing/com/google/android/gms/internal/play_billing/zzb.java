// Stand-in for Play Billing's internal logging and bundle helper (com.google.android.gms.internal.play_billing.zzb),
// which is not served. Written from its callers: log lines and reading the response code / debug message of a
// service answer bundle.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {

    private zzb() {
    }

    /** Logs an informational line. */
    public static void zzj(String tag, String message) {
        Log.i(tag, message);
    }

    /** Logs a warning. */
    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs a warning together with the exception that caused it. */
    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /**
     * The RESPONSE_CODE of a service answer. A missing bundle counts as ERROR (6); a bundle without the key
     * counts as OK (0).
     */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzk(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        }
        zzk(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The DEBUG_MESSAGE of a service answer, or "" when there is none. */
    public static String zzg(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }
}
