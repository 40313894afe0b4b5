/*
 * Stand-in for ML Kit's internals (mlkit common, not served): zza is the SDK's bookkeeping step after a
 * model resource was let go (TaskRunner opcode 10). This build keeps no ML Kit statistics, so there is
 * nothing to record.
 */
package com.google.android.gms.internal.mlkit_common;

public final class zzrr {

    private zzrr() {
    }

    public static void zza() {
    }
}
