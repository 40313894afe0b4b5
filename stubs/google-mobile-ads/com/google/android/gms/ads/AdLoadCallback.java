// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the result of loading a
// full-screen ad, called on the main thread.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
