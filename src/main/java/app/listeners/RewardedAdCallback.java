/*
 * Receives the result of loading a rewarded ad for an activity. A failure is logged and AdManager
 * closes the loading dialog. A success attaches a full-screen AdCallback, closes the same dialog,
 * and then shows the ad with an ActivityDelegate that wraps this callback.
 */
package app.listeners;

import helpers.ActivityUtils;

import android.app.Activity;

import app.ads.AdManager;
import ads2.AdCallback;

import d6.o_2;

import diary.ActivityDelegate;

public final class RewardedAdCallback extends y6.d_2 {

    public final Activity activity;

    public RewardedAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(o_2 loadAdError) {
        ActivityUtils.logDebug("MasterCommanAdClass", "onAdFailedToLoad: Google RewardedAd");
        AdManager.dismissAdDialog(this.activity);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        y6.c_2 rewardedAd = (y6.c_2) obj;
        ActivityUtils.logDebug("MasterCommanAdClass", "onAdLoaded: Google RewardedAd");
        rewardedAd.setFullScreenContentCallback(new AdCallback(this, 8));
        Activity activity = this.activity;
        // The loading dialog closes before show is called, so it is gone when the ad appears.
        AdManager.dismissAdDialog(activity);
        rewardedAd.show(activity, new ActivityDelegate(this));
    }
}
