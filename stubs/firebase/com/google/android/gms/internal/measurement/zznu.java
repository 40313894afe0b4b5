/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): one group of the SDK's flags, under the shrunk name the app code uses
 * (SessionInstallationProvider's constants). There is no flag server here, so every flag keeps its
 * default: switches are off, numbers are 0.
 */
package com.google.android.gms.internal.measurement;

public final class zznu {

    private zznu() {
    }

    public static boolean zzbi() {
        return false;
    }

    public static boolean zzf() {
        return false;
    }

    public static boolean zzbm() {
        return false;
    }

    public static boolean zzbd() {
        return false;
    }

    public static boolean zzai() {
        return false;
    }

    public static long zzah() {
        return 0L;
    }

    public static long zzo() {
        return 0L;
    }

    public static boolean zzbn() {
        return false;
    }
}
