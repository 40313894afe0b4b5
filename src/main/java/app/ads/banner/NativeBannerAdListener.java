/*
 * Receives Facebook native banner load callbacks for a preload started by PreloadBannerAdLoader.
 * On success the listener stores its own NativeBannerAd, not the callback's argument, in
 * NativeBannerAdCache.cachedAd. On error it clears that slot, so a later reader sees either the
 * latest loaded ad or null. Both paths stop the shimmer, and click, impression and media events
 * are only logged.
 */
package app.ads.banner;

import helpers.ActivityUtils;
import app.ads.AdManager;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class NativeBannerAdListener implements NativeAdListener {
    public final ShimmerFrameLayout shimmerLayout;
    public final NativeBannerAd nativeBannerAd;

    public NativeBannerAdListener(ShimmerFrameLayout shimmerLayout,
                                  NativeBannerAd nativeBannerAd) {
        this.shimmerLayout = shimmerLayout;
        this.nativeBannerAd = nativeBannerAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only one ad is kept, so a later successful load overwrites the earlier one.
        NativeBannerAdCache.cachedAd = nativeBannerAd;

        AdManager.hideShimmer(shimmerLayout);

        ActivityUtils.log("PreloadBannerAdFail", "onAdLoaded: Facebook Native Banner");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        NativeBannerAdCache.cachedAd = null;

        AdManager.hideShimmer(shimmerLayout);

        ActivityUtils.log("PreloadBannerAdFail", "onError: Facebook Native Banner");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("PreloadBannerAdFail", "onAdClicked: Facebook Native Banner");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("PreloadBannerAdFail", "onLoggingImpression: Facebook Native Banner");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d("PreloadBannerAdFail", "onMediaDownloaded: Facebook Native Banner");
    }
}
