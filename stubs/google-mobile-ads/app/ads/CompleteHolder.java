// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): a request whose completion
// callback DispatchRunnable type 20 hands an empty result list. The callback may be null.
package app.ads;

import com.google.android.gms.internal.ads.zzbnd;

public final class CompleteHolder {

    public zzbnd callback;
}
