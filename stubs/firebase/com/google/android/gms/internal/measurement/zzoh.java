/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): one group of the SDK's flags, under the shrunk name the app code uses
 * (SessionInstallationProvider's constants). There is no flag server here, so every flag keeps its
 * default: switches are off, numbers are 0.
 */
package com.google.android.gms.internal.measurement;

public final class zzoh {

    private zzoh() {
    }

    public static boolean zzc() {
        return false;
    }

    public static boolean zzd() {
        return false;
    }
}
