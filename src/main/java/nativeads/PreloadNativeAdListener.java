/*
 * Handles a Facebook preload request for the NativeAd it was built with. On load it stores that ad
 * in NativeAdLoader2.loadedAd and marks AdManager as loaded. On error it flags the failure and
 * asks NativeAdPreloader to retry for the same container and placement. In both cases the outcome
 * is broadcast only when showOnLoad is true, and showOnLoad is copied into
 * AdManager.nativeAdShowOnLoad. Click, impression and media callbacks only log.
 */
package nativeads;

import helpers.ActivityUtils;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import app.ads.AdManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import utils.AppUtils;

public final class PreloadNativeAdListener implements NativeAdListener {

    public final boolean showOnLoad;
    public final Activity activity;
    public final LinearLayout container;
    public final String placement;
    /**
     * The instance whose request this listener serves; onAdLoaded stores this field rather than
     * the callback's Ad argument, keeping the concrete NativeAd type.
     */
    public final NativeAd nativeAd;

    public PreloadNativeAdListener(boolean showOnLoad, Activity activity, LinearLayout container, String placement, NativeAd nativeAd) {
        this.showOnLoad = showOnLoad;
        this.activity = activity;
        this.container = container;
        this.placement = placement;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdClicked(Ad facebookNativeAd) {
        Log.d("PreloadNativeAd", "onAdClicked: Facebook Native");
    }

    @Override
    public final void onAdLoaded(Ad facebookNativeAd) {
        ActivityUtils.logMessage("PreloadNativeAd", "onAdLoaded: Facebook Native");
        // The ad is stored before the success broadcast is sent, so a receiver of that broadcast
        // can already find it.
        NativeAdLoader2.loadedAd = nativeAd;
        if (showOnLoad) {
            NativeAdLoader2.sendAdLoadOrFailBroadcast(activity, true);
        }
        ActivityUtils.logMessage("PreloadNativeAd", "viewPagerAds onAdLoaded: 000");
        AdManager.isNativeAdLoaded = true;
        AdManager.nativeAdShowOnLoad = showOnLoad;
    }

    @Override
    public final void onError(Ad facebookNativeAd, AdError adError) {
        ActivityUtils.logMessage("PreloadNativeAd", "onError: Facebook Native");
        AppUtils.adRequestFailed = true;
        if (showOnLoad) {
            NativeAdLoader2.sendAdLoadOrFailBroadcast(activity, false);
        }
        // Unlike onAdLoaded, nothing is written to NativeAdLoader2.loadedAd here, so any ad stored
        // earlier stays in place.
        NativeAdPreloader.retryNativeAdOnFail(container, activity, placement);
        ActivityUtils.logMessage("PreloadNativeAd", "viewPagerAds onError: 000");
        AdManager.isNativeAdLoaded = false;
        AdManager.nativeAdShowOnLoad = showOnLoad;
    }

    @Override
    public final void onLoggingImpression(Ad facebookNativeAd) {
        Log.d("PreloadNativeAd", "onLoggingImpression: Facebook Native");
    }

    @Override
    public final void onMediaDownloaded(Ad facebookNativeAd) {
        Log.d("PreloadNativeAd", "onMediaDownloaded: Facebook Native");
    }
}
