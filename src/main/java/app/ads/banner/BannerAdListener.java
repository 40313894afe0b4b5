/*
 * Receives Google Mobile Ads banner callbacks and routes each one by the type code fixed at
 * construction. Types 0 and 1 are created by GoogleBannerLoadTask with itself as owner. On load or
 * failure they stop that task's shimmer placeholder and log under a tag for that type. Any other
 * type expects a ShimmerFrameLayout owner and, on failure, updates shared native-ad flags in
 * AppUtils and AdManager. Click, close and open events are only logged for types 0 and 1 and go to
 * the AdListener defaults otherwise.
 */
package app.ads.banner;

import helpers.ActivityUtils;

import android.util.Log;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdManager;

import utils.AppUtils;

public final class BannerAdListener extends AdListener {

    /**
     * Either the GoogleBannerLoadTask that created this listener (types 0 and 1) or the
     * ShimmerFrameLayout to hide (any other type). Callbacks cast it according to type, so a
     * mismatched owner and type throw ClassCastException.
     */
    public final Object owner;
    public final int type;

    public BannerAdListener(Object owner, int i) {
        this.type = i;
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        switch (this.type) {
            case 0:
                Log.d("BannerAdFail", "onAdClicked: Google Banner");
                return;
            case 1:
                Log.d("ListBannerAdFailMethod", "onAdClicked: Google Banner");
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.type) {
            case 0:
                Log.d("BannerAdFail", "onAdClosed: Google Banner");
                return;
            case 1:
                Log.d("ListBannerAdFailMethod", "onAdClosed: Google Banner");
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            case 0:
                // The shimmer is hidden on failure as well as on load, so the placeholder stops
                // animating even when no ad arrives.
                AdManager.hideShimmer(((GoogleBannerLoadTask) this.owner).shimmerLayout);
                ActivityUtils.logDebug("BannerAdFail", "onAdFailedToLoad: Google Banner");
                return;
            case 1:
                AdManager.hideShimmer(((GoogleBannerLoadTask) this.owner).shimmerLayout);
                ActivityUtils.logDebug("ListBannerAdFailMethod", "onAdFailedToLoad: Google Banner");
                return;
            default:
                // Both flags are static. Setting nativeAdFailed and clearing
                // AdManager.nativeAdLoading changes state that every caller of those classes sees.
                AppUtils.nativeAdFailed = true;
                AdManager.hideShimmerLayout((ShimmerFrameLayout) this.owner);
                ActivityUtils.logDebug("NativeAdAfterFailNativeAd", "onAdFailedToLoad: Google Native");
                ActivityUtils.logDebug("NativeAdAfterFailNativeAd", "viewPagerAds onAdFailedToLoad: 0000");
                AdManager.nativeAdLoading = false;
                return;
        }
    }


    @Override
    public final void onAdLoaded() {
        switch (this.type) {
            case 0:
                AdManager.hideShimmer(((GoogleBannerLoadTask) this.owner).shimmerLayout);
                ActivityUtils.logDebug("BannerAdFail", "onAdLoaded: Google Banner");
                return;
            case 1:
                AdManager.hideShimmer(((GoogleBannerLoadTask) this.owner).shimmerLayout);
                ActivityUtils.logDebug("ListBannerAdFailMethod", "onAdLoaded: Google Banner");
                return;
            default:
                // For other types a successful load leaves the shimmer untouched; only a failure
                // hides it here.
                super.onAdLoaded();
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.type) {
            case 0:
                Log.d("BannerAdFail", "onAdOpened: Google Banner");
                return;
            case 1:
                Log.d("ListBannerAdFailMethod", "onAdOpened: Google Banner");
                return;
            default:
                super.onAdOpened();
                return;
        }
    }
}
