// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): its logging of failed calls
// across the remote boundary; the messages go to the log as warnings with the exception.
package app.adsutil;

import android.util.Log;

public final class AdLog {

    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void logNotifyFailure(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public static void logRemoteCallFailure(String message, Throwable e) {
        Log.w(TAG, message, e);
    }
}
