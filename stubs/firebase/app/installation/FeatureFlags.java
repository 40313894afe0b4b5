/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served), under the shrunk name the app's receiver uses: the flags that turn on the handling of the
 * "triggers available" and "batches available" broadcasts. There is no flag server, so both are off.
 */
package app.installation;

import app.measurement.Flags;

public final class FeatureFlags {
    public static final Flags.Flag TRIGGERS_AVAILABLE = new Flags.Flag("enable_triggers_available", false);
    public static final Flags.Flag BATCHES_AVAILABLE = new Flags.Flag("enable_batches_available", false);

    private FeatureFlags() {
    }
}
