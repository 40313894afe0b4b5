// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the result of loading an
// interstitial. It extends the raw AdLoadCallback because the app's callbacks override onAdLoaded(Object).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

@SuppressWarnings("rawtypes")
public abstract class InterstitialAdLoadCallback extends AdLoadCallback {
}
