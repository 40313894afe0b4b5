// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): banner and native ad events.
// Every event is called on the main thread; the defaults do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
