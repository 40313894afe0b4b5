// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the SDK flags the app reads.
// With no flag server every flag keeps its default: the optional features are off, and the webview
// start-up retry limit is 3 (as the app's comment on zzjD says).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdz {

    /** Report and retry the webview start-up for signal collection. */
    public static final zzbdq zzjC = new zzbdq("zzjC", Boolean.FALSE);
    /** How many failed webview start-ups are retried. */
    public static final zzbdq zzjD = new zzbdq("zzjD", 3);
    /** Open links in a new task, with custom tabs opted out. */
    public static final zzbdq zzex = new zzbdq("zzex", Boolean.FALSE);
    /** Prepare link intents for the launcher. */
    public static final zzbdq zzew = new zzbdq("zzew", Boolean.FALSE);

    private zzbdz() {
    }

    /** Makes the flags ready to read. There is no flag server to ask, so they stay at their defaults. */
    public static void zza(Context context) {
    }
}
