/*
 * Static helpers that send ad-code messages to Logcat at info, error or debug level; each passes
 * the message through String.valueOf, so a null message logs as the text null.
 */
package app.adtools;

import android.util.Log;

/** The ads code's log, under the tag "Ads". */
public final class AdLog {
    public static final String TAG = "Ads";

    private AdLog() {
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * Also writes the throwable's stack trace after the message.
     */
    public static void error(String message, Throwable error) {
        Log.e(TAG, String.valueOf(message), error);
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
