package callbacks;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdManager;

import helpers.ActivityUtils;

import nativeads.NativeAdLoader2;

/**
 * Google load listener of the native preload (NativeAdLoader2.showNativeAd): keeps the ad for the
 * next screen and, when the splash screen waits for it, sends the load broadcast. Mirrors
 * PreloadNativeAdListener on the Facebook side.
 */
public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    public final boolean showOnLoad;
    public final Activity activity;

    public NativeAdLoadedCallback(boolean showOnLoad, Activity activity) {
        this.showOnLoad = showOnLoad;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ActivityUtils.logMessage("PreloadNativeAd", "onNativeAdLoaded: Google Native");
        NativeAdLoader2.loadedAd = nativeAd;
        if (showOnLoad) {
            NativeAdLoader2.sendAdLoadOrFailBroadcast(activity, true);
        }
        AdManager.isNativeAdLoaded = true;
        AdManager.nativeAdShowOnLoad = showOnLoad;
    }
}
