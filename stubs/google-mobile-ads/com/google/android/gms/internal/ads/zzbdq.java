// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): one SDK flag, with its key and
// the value it has while no flag server says otherwise (there is none here).
package com.google.android.gms.internal.ads;

public final class zzbdq {

    public final String key;
    public final Object defaultValue;

    public zzbdq(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
