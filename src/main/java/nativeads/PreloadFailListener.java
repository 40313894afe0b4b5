/*
 * Handles a failed Google preload request: it flags AppUtils.adRequestFailed and sends a broadcast
 * through NativeAdLoader2 with false when showOnLoad is set. It then asks NativeAdPreloader to
 * retry for the same container and placement, and records the outcome in AdManager. Only
 * onAdFailedToLoad is overridden.
 */
package nativeads;

import helpers.ActivityUtils;

import android.app.Activity;
import android.widget.LinearLayout;

import app.ads.AdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import utils.AppUtils;

public final class PreloadFailListener extends AdListener {

    /**
     * showOnLoad decides whether the failure is broadcast; it is copied into
     * AdManager.nativeAdShowOnLoad either way.
     */
    public final boolean showOnLoad;
    public final Activity activity;
    public final LinearLayout container;
    public final String placement;

    public PreloadFailListener(boolean showOnLoad, Activity activity, LinearLayout container, String placement) {
        this.showOnLoad = showOnLoad;
        this.activity = activity;
        this.container = container;
        this.placement = placement;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppUtils.adRequestFailed = true;
        if (this.showOnLoad) {
            NativeAdLoader2.sendAdLoadOrFailBroadcast(activity, false);
        }
        NativeAdPreloader.retryNativeAdOnFail(container, activity, placement);
        ActivityUtils.logMessage("PreloadNativeAd", "viewPagerAds onAdFailedToLoad: 000");
        AdManager.isNativeAdLoaded = false;
        AdManager.nativeAdShowOnLoad = showOnLoad;

    }
}
