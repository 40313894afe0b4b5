/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement,
 * not served): a feature flag of the SDK under the shrunk name the app code uses. There is no flag
 * server here, so it keeps its default: off.
 */
package com.google.android.gms.internal.measurement;

public final class zzom {

    private zzom() {
    }

    public static boolean zza() {
        return false;
    }
}
