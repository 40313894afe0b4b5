/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement,
 * not served): one group of the SDK's feature flags, under the shrunk name the app code uses. There
 * is no flag server here, so every flag keeps its default: off. zza is whether the app is told of
 * newly available triggers (ActionReceiver); the others are handed out by LoginHelper kinds 24-28.
 */
package com.google.android.gms.internal.measurement;

public final class zzoy {

    private zzoy() {
    }

    public static boolean zza() {
        return false;
    }

    public static boolean zzb() {
        return false;
    }

    public static boolean zzd() {
        return false;
    }

    public static boolean zze() {
        return false;
    }

    public static boolean zzi() {
        return false;
    }

    public static boolean zzk() {
        return false;
    }
}
