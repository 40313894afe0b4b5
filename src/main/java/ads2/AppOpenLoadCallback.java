/*
 * Receives the outcome of a load started by AppOpenAdManager.loadAd. Success stores the ad and
 * clears the loading flags, and failure allows one retry through the shared adConfig.retriedOnce
 * flag. For example, a first failure sets retriedOnce to true and reloads with the mapped id; a
 * second failure finds it true, resets it to false and stops.
 */
package ads2;

import helpers.ActivityUtils;

import android.util.Log;

import app.ads.AdManager;

import app.util.AdUtils;

import com.test.secretdairy.MyApplication;

import d6.o_2;

public final class AppOpenLoadCallback extends f6.a_2 {

    public final AppOpenAdManager manager;
    public final String adUnitId;

    public AppOpenLoadCallback(AppOpenAdManager manager, String adUnitId) {
        this.manager = manager;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(o_2 loadAdError) {
        ActivityUtils.log("GoogleAppOpenAdManager", "3 loadAppOpenAd: Google AppOpenAd onAdFailedToLoad:   " + loadAdError.b);
        // Cleared before any retry so the loadAd call below passes its single-load guard.
        AppOpenAdManager.isLoading = false;
        if (AdManager.adConfig.retriedOnce) {
            AdManager.adConfig.isAppOpenLoading = false;
            Log.e("GoogleAppOpenAdManager", "6 loadAppOpenAd: 2 time done: " + adUnitId);
            AdManager.adConfig.retriedOnce = false;
        } else {
            AdManager.adConfig.retriedOnce = true;
            // A retry needs retryOnFail to be non-blank and not "0". Otherwise the flags are reset
            // and loading stops.
            if (AdManager.adConfig.retryOnFail.trim().length() > 0
                    && !AdManager.adConfig.retryOnFail.equals("0")) {
                Log.e("GoogleAppOpenAdManager", "4 loadAppOpenAd: onAdFailedToLoad: " + adUnitId);
                String oneId = AdUtils.findMappedAdIdOne(adUnitId);
                String googleId = AdUtils.getGoogleAppOpenAdId(MyApplication.instance, oneId);
                manager.loadAd(googleId, oneId);
            } else {
                AdManager.adConfig.isAppOpenLoading = false;
                AdManager.adConfig.retriedOnce = false;
            }
        }
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        f6.b_2 ad = (f6.b_2) loadedAd;
        ActivityUtils.log("GoogleAppOpenAdManager", "2 loadAppOpenAd: App Open Loaded ad");
        // Once set, AppOpenAdManager.loadAd skips new loads until a dismissal clears it.
        AppOpenAdManager.appOpenAd = ad;
        AppOpenAdManager.isLoading = false;
        AdManager.adConfig.isAppOpenLoading = false;
        AdManager.adConfig.retriedOnce = false;
        AppOpenAdManager.appOpenAd = ad;
    }
}
