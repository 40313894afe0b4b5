/*
 * Receives the result of loading a rewarded interstitial ad for an activity. A failure is logged
 * and AdManager closes the loading dialog. A success attaches an AdCallback, closes the dialog and
 * shows the ad. The MultiCallback passed to show is the object whose onUserEarnedReward sets
 * AdManager.isRewardLoaded.
 */
package app.listeners;

import helpers.ActivityUtils;

import android.app.Activity;

import app.ads.AdManager;
import ads2.AdCallback;

import d6.o_2;

public final class RewardedInterstitialCallback extends z6.b_2 {
    public final Activity activity;

    public RewardedInterstitialCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(o_2 loadAdError) {
        ActivityUtils.logDebug("MasterCommanAdClass", "onAdFailedToLoad: Google RewardedInterstitialAd");
        AdManager.dismissAdDialog(this.activity);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        z6.a_2 rewardedInterstitialAd = (z6.a_2) obj;
        ActivityUtils.logDebug("MasterCommanAdClass", "onAdLoaded: Google RewardedAd");
        rewardedInterstitialAd.setFullScreenContentCallback(new AdCallback(this, 7));
        Activity activity = this.activity;
        AdManager.dismissAdDialog(activity);
        rewardedInterstitialAd.show(activity, new MultiCallback(this));
    }
}
