/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK's environment as the deferred-deep-link check uses it; zza is the app's context,
 * zzj the SDK's logger.
 */
package app.installation;

import android.content.Context;

public final class AppEnvironment {
    private final Context context;
    private final Logger logger;

    public AppEnvironment(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    public Context zza() {
        return context;
    }

    public Logger zzj() {
        return logger;
    }
}
