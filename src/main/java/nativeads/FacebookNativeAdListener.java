/*
 * Facebook native ad callback in the fallback chain. A load of this listener's own valid ad fills
 * the container through NativeAdHelper. An error marks the load failed and asks
 * NativeAdLoader.loadNativeAd to try the network mapped from adType. AppUtils.isAdFailed and
 * AdManager.isInitialized record the outcome.
 */
package nativeads;

import helpers.ActivityUtils;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

import utils.AppUtils;

import app.ads.AdManager;

public final class FacebookNativeAdListener implements NativeAdListener {
    public final Activity activity;
    public final LinearLayout container;
    public final ShimmerFrameLayout shimmerLayout;
    public final NativeAd facebookAd;
    public final String adId;
    public final String adType;

    public FacebookNativeAdListener(LinearLayout container, Activity activity, String adId, String adType, ShimmerFrameLayout shimmerLayout, NativeAd facebookAd) {
        this.container = container;
        this.activity = activity;
        this.adId = adId;
        this.adType = adType;
        this.shimmerLayout = shimmerLayout;
        this.facebookAd = facebookAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d("NativeNormalAdMethod", "onMediaDownloaded: Facebook Native");

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        ActivityUtils.logEvent("NativeNormalAdMethod", "onError: Facebook Native");
        AppUtils.isAdFailed = true;
        // The retry reuses the same container and shimmer, and the loader remaps adType, so the
        // retry may land on another network.
        NativeAdLoader.loadNativeAd(container, activity, adId, adType, shimmerLayout);
        ActivityUtils.logEvent("NativeNormalAdMethod", "viewPagerAds onError: 00");
        AdManager.isInitialized = false;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The shared ad reference and the shimmer change before the check below, so they are
        // updated even when this callback is for a stale or invalidated ad.
        NativeAdHelper.loadedAd = ad;
        AdManager.hideShimmerLayout(shimmerLayout);
        ActivityUtils.logEvent("NativeNormalAdMethod", "onAdLoaded: Facebook Native");
        // Only the ad this listener was built for, and only while it is still valid, is shown.
        // Anything else leaves the container and isInitialized as they were.
        if (facebookAd == null || facebookAd != ad || facebookAd.isAdInvalidated()) {
            return;
        }

        ActivityUtils.logEvent("NativeNormalAdMethod", "viewPagerAds onAdLoaded: 00");
        AdManager.isInitialized = true;
        NativeAdHelper.populateFacebookView(facebookAd, activity, container, adId);

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("NativeNormalAdMethod", "onAdClicked: Facebook Native");

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("NativeNormalAdMethod", "onLoggingImpression: Facebook Native");

    }
}
