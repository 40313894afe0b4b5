// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): callback of an asynchronous
// result - zzb gets the result, zza the failure.
package com.google.android.gms.internal.ads;

public interface zzgea {

    void zza(Throwable throwable);

    void zzb(Object result);
}
