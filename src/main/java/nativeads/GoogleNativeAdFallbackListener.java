/*
 * Google ad listener that reacts only to a failed load. It sets AppUtils.isAdFailed, passes its
 * stored container, activity, id, type and shimmer to NativeAdLoader.loadNativeAd to try the next
 * mapped network, and clears AdManager.isInitialized.
 */
package nativeads;

import helpers.ActivityUtils;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import utils.AppUtils;

import app.ads.AdManager;

public final class GoogleNativeAdFallbackListener extends AdListener {
    public final Activity activity;
    public final LinearLayout container;
    public final ShimmerFrameLayout shimmerLayout;
    public final String adId;
    public final String adType;

    public GoogleNativeAdFallbackListener(LinearLayout container, Activity activity, String adId, String adType, ShimmerFrameLayout shimmerLayout) {
        this.container = container;
        this.activity = activity;
        this.adId = adId;
        this.adType = adType;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AppUtils.isAdFailed = true;
        // The loader remaps adType, so a failed Google load can fall through to Facebook or end
        // with the shimmer hidden.
        NativeAdLoader.loadNativeAd(container, activity, adId, adType, shimmerLayout);
        ActivityUtils.logEvent("NativeNormalAdMethod", "viewPagerAds onAdFailedToLoad: 00");
        AdManager.isInitialized = false;
    }
}
