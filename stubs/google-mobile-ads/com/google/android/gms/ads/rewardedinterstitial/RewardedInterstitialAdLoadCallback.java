// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the result of loading a
// rewarded interstitial. Raw AdLoadCallback, because the app's callbacks override onAdLoaded(Object).
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

@SuppressWarnings("rawtypes")
public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback {
}
