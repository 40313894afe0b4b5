/*
 * Three banner flows share this listener, and kind picks the flow in every callback. For kinds 1
 * and 2 owner is cast to CollapsibleBannerTask, and for any other kind to GoogleBannerLoadTask.
 * The loaded AdView is shared through the static NativeBannerAdCache.cachedAd. Kinds 2 and up
 * write that field on load and clear it on failure, while kind 1 never touches it. Only the two
 * load callbacks act; the click, open and close callbacks just log.
 */
package com.google.ads.mediation;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdManager;
import app.ads.banner.BannerAdLoader;
import app.ads.banner.CollapsibleBannerTask;
import app.ads.banner.GoogleBannerLoadTask;
import app.ads.banner.NativeBannerAdCache;
import app.ads.banner.PreloadBannerAdLoader;

import helpers.ActivityUtils;

/**
 * App listener (not an SDK class) of the Google banners. kind 1: the banner CollapsibleBannerTask
 * put on screen; on failure the mapped fallback network is tried. kind 2: the preloaded banner of
 * CollapsibleBannerTask, kept in NativeBannerAdCache for the next screen; on failure the mapped
 * fallback is preloaded. kind 3: the preloaded fallback banner of GoogleBannerLoadTask, kept the
 * same way. Mirrors PreloadableBannerListener and NativeBannerAdListener on the Facebook side.
 */
public final class e_2 extends AdListener {
    /**
     * The cast in each callback depends on kind, so an owner of the wrong class for its kind
     * throws ClassCastException at the first load or failure callback.
     */
    public final Object owner;
    public final AdView adView;
    /**
     * Only 1 and 2 have their own branches; every other value takes the default branches, which
     * treat owner as a GoogleBannerLoadTask.
     */
    public final int kind;

    public e_2(Object owner, AdView adView, int kind) {
        this.owner = owner;
        this.adView = adView;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded() {
        // Every kind hides the owner's shimmer once a banner has loaded, so the placeholder gives
        // way to the ad.
        switch (kind) {
            case 1: {
                CollapsibleBannerTask task = (CollapsibleBannerTask) owner;
                AdManager.hideShimmer(task.shimmerLayout);
                ActivityUtils.logDebug("BannerNormalAd", "onAdLoaded: Google Banner");
                return;
            }
            case 2: {
                CollapsibleBannerTask task = (CollapsibleBannerTask) owner;
                // The field is static and single, so the newest loaded view replaces any earlier
                // one, whichever listener stored it.
                NativeBannerAdCache.cachedAd = adView;
                AdManager.hideShimmer(task.shimmerLayout);
                ActivityUtils.logDebug("PreloadBannerAd", "onAdLoaded: Google Banner");
                return;
            }
            default: {
                GoogleBannerLoadTask task = (GoogleBannerLoadTask) owner;
                NativeBannerAdCache.cachedAd = adView;
                AdManager.hideShimmer(task.shimmerLayout);
                ActivityUtils.logDebug("PreloadBannerAdFail", "onAdLoaded: Google Banner");
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 1: {
                CollapsibleBannerTask task = (CollapsibleBannerTask) owner;
                ActivityUtils.logDebug("BannerNormalAd", "onAdFailedToLoad: Google Banner");
                // The failed Google banner is followed by a fallback load into the same container
                // and shimmer, with the task's size and placement.
                BannerAdLoader.loadBannerWithFallback(task.adSize, task.activity, task.container, task.shimmerLayout, task.placement);
                return;
            }
            case 2: {
                CollapsibleBannerTask task = (CollapsibleBannerTask) owner;
                // Cleared first, so the cache holds no view until the fallback preload succeeds.
                NativeBannerAdCache.cachedAd = null;
                ActivityUtils.logDebug("PreloadBannerAd", "onAdFailedToLoad: Google Banner");
                PreloadBannerAdLoader.showAdOnBannerFail(task.adSize, task.activity, task.container, task.shimmerLayout, task.placement);
                return;
            }
            default: {
                GoogleBannerLoadTask task = (GoogleBannerLoadTask) owner;
                NativeBannerAdCache.cachedAd = null;
                // This flow tries no further network, so the shimmer is hidden here; otherwise the
                // placeholder would stay on screen.
                AdManager.hideShimmer(task.shimmerLayout);
                ActivityUtils.logDebug("PreloadBannerAdFail", "onAdFailedToLoad: Google Banner");
                return;
            }
        }
    }

    @Override
    public final void onAdClicked() {
        // The kind is appended so the three flows can be told apart in the log.
        Log.d("BannerAd", "onAdClicked: Google Banner " + kind);
    }

    @Override
    public final void onAdOpened() {
        Log.d("BannerAd", "onAdOpened: Google Banner " + kind);
    }

    @Override
    public final void onAdClosed() {
        Log.d("BannerAd", "onAdClosed: Google Banner " + kind);
    }
}
