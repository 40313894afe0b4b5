// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): a rewarded interstitial ad.
// Loading gives a placeholder on the main thread; show() opens a full-screen placeholder, and closing it
// earns the reward. No network.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.FullScreenPlaceholderAd;
import com.google.android.gms.internal.ads.Placeholders;

public abstract class RewardedInterstitialAd extends FullScreenPlaceholderAd {

    protected RewardedInterstitialAd() {
    }

    /** The app's load callbacks cast the ad to z6.a_2 (this class under its obfuscated name), so that is what they get. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final RewardedInterstitialAdLoadCallback loadCallback) {
        Placeholders.load(adUnitId, loadCallback, z6.a_2::new);
    }

    /** An ad is shown once; a second show fails. The reward comes just before the dismissal. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        showOnce(activity, rewardListener);
    }
}
