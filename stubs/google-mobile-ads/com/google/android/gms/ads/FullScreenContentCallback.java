// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): events of a full-screen ad
// (interstitial, app open, rewarded), called on the main thread.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
