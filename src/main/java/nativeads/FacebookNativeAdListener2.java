/*
 * Receives the load callbacks for one Facebook native ad created by
 * NativeAdPreloader.loadFacebookNativeAd. On success it puts that ad into
 * NativeAdLoader2.loadedAd, so the next showNativeAd call renders it, and it sets
 * AdManager.isInitialized. On error it raises the shared failure flags. Clicks, impressions and
 * media downloads are only logged.
 */
package nativeads;

import app.ads.AdManager;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import helpers.ActivityUtils;

import utils.AppUtils;

public final class FacebookNativeAdListener2 implements NativeAdListener {
    /**
     * Kept because the callback's Ad argument is ignored; this is the object published on success.
     */
    public final NativeAd nativeAd;

    public FacebookNativeAdListener2(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d("PreloadNativeAdOnFail", "onAdClicked: Facebook Native");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        ActivityUtils.log("PreloadNativeAdOnFail", "onAdLoaded: Facebook Native");
        // Stores the constructor's ad rather than the callback argument, replacing whatever
        // showNativeAd would otherwise render again.
        NativeAdLoader2.loadedAd = nativeAd;
        ActivityUtils.log("PreloadNativeAdOnFail", "viewPagerAds onAdLoaded: 0");
        AdManager.isInitialized = true;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        ActivityUtils.log("PreloadNativeAdOnFail", "onError: Facebook Native");
        // loadedAd is left untouched here, so an ad loaded earlier remains available to
        // showNativeAd.
        AppUtils.nativeAdLoadFailed = true;
        ActivityUtils.log("PreloadNativeAdOnFail", "viewPagerAds onError: 0");
        AdManager.isInitialized = false;
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("PreloadNativeAdOnFail", "onLoggingImpression: Facebook Native");
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.d("PreloadNativeAdOnFail", "onMediaDownloaded: Facebook Native");
    }
}
