package com.facebook.appevents;

import android.app.Activity;

import ads3.BackPressAds;
import ads3.PreloadAds;

import app.ads.AdManager;
import app.util.AdUtils;

import app.config.AdConfig;

/**
 * The app's back-press handler (an app class under an obfuscated name): Back on a screen shows the back-press interstitial when the ad config asks for
 * one, and the screen is left through a(Activity) once the ad is closed, fails or times out. With no
 * ad config, for subscribers or inside the ad click interval, the screen is left at once.
 */
public final class j_2 {

    /**
     * True once the screen has been left for the current back-press ad. The ad loaders clear it when
     * they start a load, and a late ad or timer then checks it so the screen is left only once.
     */
    public static boolean e;

    /** Leaves the screen after the back-press ad, or without one. */
    public static void a(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /** Back pressed on a screen. */
    public static void e(Activity activity) {
        AdConfig adConfig = AdManager.adConfig;
        if (adConfig == null || AdUtils.isSubscribed(activity) || !AdManager.isAdTimeoutElapsed(activity)
                || adConfig.adSequence == null || adConfig.adSequence.trim().length() <= 0
                || adConfig.adSequence.equals("0")) {
            a(activity);
            return;
        }
        // Modes "1" and "2" show the ad preloaded for Back when there is one. Without one, mode "1"
        // leaves at once and mode "2" loads an ad now; both start the preload for the next Back.
        if ("1".equals(adConfig.backPressMode) || "2".equals(adConfig.backPressMode)) {
            PreloadAds.preloadActivity = activity;
            if (PreloadAds.googleAd != null) {
                PreloadAds.googleAd.show(activity);
                return;
            }
            if (PreloadAds.facebookAd != null && PreloadAds.facebookAd.isAdLoaded()) {
                PreloadAds.facebookAd.show();
                return;
            }
            PreloadAds.preloadNextOnBackPress(activity);
            if ("1".equals(adConfig.backPressMode)) {
                a(activity);
                return;
            }
        }
        BackPressAds.loadBackPressAd(activity);
    }
}
