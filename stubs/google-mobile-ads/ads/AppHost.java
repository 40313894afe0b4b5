/*
 * Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the SDK's process-wide
 * holder, as far as its error reporter is used. zzw reports a caught exception with where it was
 * caught; with no reporting server it goes to the log.
 */
package ads;

import android.util.Log;

public final class AppHost {
    public static final AppHost instance = new AppHost();

    public final ErrorReporter errorReporter = new ErrorReporter();

    private AppHost() {
    }

    public static final class ErrorReporter {
        public void zzw(Throwable error, String where) {
            Log.w("Ads", where, error);
        }
    }
}
