/*
 * Preloads the next back-press interstitial ahead of time so it can be shown later without
 * waiting. It rotates the same comma-separated sequence as the live back-press path, but with its
 * own pointer "FullscreenPreLoadAdPositionOnBackpress". It also writes the index of the entry just
 * loaded to "ShowFullscreenPreLoadAdPositionOnBackpress". A Facebook preload is kept in the static
 * facebookAd and reported to PreloadAdListener in mode 0, and a Google preload goes to
 * GoogleInterstitialLoadCallback in mode 1. Nothing loads when the config is absent, the sequence
 * is blank, or the back-press mode is neither "1" nor "2".
 */
package ads3;

import helpers.ActivityUtils;
import permission.PermissionPrefs;

import android.app.Activity;
import android.util.Log;

import app.ads.AdManager;

import com.facebook.ads.InterstitialAd;


import app.util.AdUtils;


public abstract class PreloadAds {

    /**
     * Read by PreloadAdListener in mode 0 and not assigned in this file, so it stays null until
     * other code sets it.
     */
    public static Activity preloadActivity = null;
    public static q6.a_2 googleAd = null;
    public static InterstitialAd facebookAd = null;

    public PreloadAds() {
    }

    public static void preloadNextOnBackPress(final Activity activity) {
        String currentAd = "";
        if (AdManager.adConfig == null) {
            return;
        } else {
            String adSequence = AdManager.adConfig.adSequence;

            if (adSequence == null || adSequence.trim().length() <= 0) {
                return;
            }
            // Only the exact strings "1" and "2" enable preloading; null or any other value logs
            // that it is off and returns.
            if (AdManager.adConfig.backPressMode == null ||
                    !(AdManager.adConfig.backPressMode.equals("1") || AdManager.adConfig.backPressMode.equals("2"))) {
                Log.e("PreloadBackButtonAd", "BackButton Preload Ad : Off ");
                return;

            }
        }


                String adSequenceOnBackPress = AdManager.adConfig.adSequence;
                String adsOn = adSequenceOnBackPress;
                if (adsOn != null && !adsOn.trim().equals("")) {
                    // Lowercased only after the blank check, so "G,F" becomes "g","f", but spaces
                    // around the commas are kept.
                    adsOn = adsOn.toLowerCase();
                    String[] splits = adsOn.split(",");
                    if (splits != null && splits.length > 0) {
                        // Example with "g,f": a stored 0 loads "g", saves show index 0 and next 1;
                        // a stored 1 loads "f", saves 1 and 2; a stored 2 wraps to "g", saves 0
                        // and 1.
                        int currentAdPosition = PermissionPrefs.getInt(activity, "FullscreenPreLoadAdPositionOnBackpress");
                        if (currentAdPosition < splits.length) {
                            currentAd = splits[currentAdPosition];
                            ActivityUtils.log("AdIDManage", "getNextPreLoadFullscreenIDForOnBackPress Load: " + currentAd);
                            PermissionPrefs.putInt(activity, "ShowFullscreenPreLoadAdPositionOnBackpress", currentAdPosition);
                            PermissionPrefs.putInt(activity, "FullscreenPreLoadAdPositionOnBackpress", currentAdPosition + 1);

                        } else {
                            currentAd = splits[0];
                            PermissionPrefs.putInt(activity, "ShowFullscreenPreLoadAdPositionOnBackpress", 0);
                            PermissionPrefs.putInt(activity, "FullscreenPreLoadAdPositionOnBackpress", 1);
                            ActivityUtils.log("AdIDManage", "getNextPreLoadFullscreenIDForOnBackPress Load: " + currentAd);
                        }
                    }
                }

                // Unlike the live path there is no fallback call here; a token that matches
                // neither network loads nothing.
                if (currentAd.contains("gs") || currentAd.contains("g")) {
                    loadGooglePreload(activity, AdUtils.getGoogleInterstitialAdId(activity, currentAd));
                } else if (currentAd.equals("f") || currentAd.equals("fs")) {
                    loadFacebookPreload(activity, AdUtils.getFacebookInterstitialAdId(activity, currentAd));
                }


    }

    public static void loadGooglePreload(Activity activity, final String ad_id) {
        if (ad_id != null && ad_id.trim().length() > 0) {
            ActivityUtils.log("PreloadBackButtonAd", "loadGoogleOnBackPressPreloadAd:-------> ");
            d6.g_2 result = new d6.g_2();
            // Mode 1 on the Google callback marks this as the back-press preload.
            GoogleInterstitialLoadCallback listener = new GoogleInterstitialLoadCallback(activity, 1);
            q6.a_2.load(activity, ad_id, new d6.h_2(result), listener);
        } else {
            ActivityUtils.log("PreloadBackButtonAd", "loadGoogleOnBackPressPreloadAd: no ad id found");
        }
    }

    public static void loadFacebookPreload(Activity activity, String ad_id) {
        if (ad_id != null && ad_id.trim().length() > 0) {
            ActivityUtils.log("PreloadBackButtonAd", "loadFacebookOnBackPressPreload:-------> ");
            // Kept in the static field so the loaded ad outlives this call. Each preload replaces
            // the previous reference.
            PreloadAds.facebookAd = new InterstitialAd(activity, ad_id);
            facebookAd.loadAd(facebookAd.buildLoadAdConfig()
                    .withAdListener(new PreloadAdListener(activity, 0))
                    .build());
        } else {
            ActivityUtils.log("PreloadBackButtonAd", "loadFacebookOnBackPressPreload: no ad id found");
        }
    }

}
