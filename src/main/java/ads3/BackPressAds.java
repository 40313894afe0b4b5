/*
 * Picks the next ad network for a back-press interstitial by rotating through the comma-separated
 * sequence in AdManager.adConfig, then starts a live load on that network. The position persists
 * in PermissionPrefs under "AdPostionOnFullscreenBackpress", so each call advances one entry and
 * wraps to the start after the last. Either loader shows the loading dialog, clears j_2.e and
 * replaces AdManager.shimmerTimer with a 30-second AdLoadTimer before requesting the ad. A token
 * that names no network, or an empty ad id, ends in j_2.a(activity) instead.
 */
package ads3;

import helpers.ActivityUtils;
import permission.PermissionPrefs;

import android.app.Activity;

import app.ads.AdManager;

import com.facebook.ads.InterstitialAd;
import com.facebook.appevents.j_2;


import app.util.AdUtils;


public abstract class BackPressAds {


    public static void loadBackPressAd(final Activity activity) {
        String currentAd = "";
        String adSequenceOnBackPress = AdManager.adConfig.adSequence.toLowerCase();
        String adsOn = adSequenceOnBackPress;
        if (adsOn != null && !adsOn.trim().equals("")) {
            String[] splits = adsOn.split(",");
            if (splits != null && splits.length > 0) {
                // Stored index of the entry to load now. For example, with sequence "g,f,fs" and a
                // stored 1, this call loads "f" and stores 2.
                int currentAdPosition = PermissionPrefs.getInt(activity, "AdPostionOnFullscreenBackpress");
                if (currentAdPosition < splits.length) {
                    currentAd = splits[currentAdPosition];
                    ActivityUtils.log("AdIDManage", "getFullscreenAdSequenceOnBackPress Load: " + currentAd);
                    PermissionPrefs.putInt(activity, "AdPostionOnFullscreenBackpress", currentAdPosition + 1);
                } else {
                    // The stored index is past the end, for example 3 with three entries or after
                    // the sequence got shorter, so the rotation restarts at entry 0 and stores 1
                    // for the next call.
                    currentAd = splits[0];
                    PermissionPrefs.putInt(activity, "AdPostionOnFullscreenBackpress", 1);
                    ActivityUtils.log("AdIDManage", "getFullscreenAdSequenceOnBackPress Load: " + currentAd);
                }
            }

        }

        // contains("g") already covers "gs", so any token holding a g goes to Google, while
        // Facebook needs an exact "f" or "fs". Tokens are not trimmed, so " f" from "g, f" matches
        // neither and falls to j_2.a, as does the empty token left by a blank sequence.
        if (currentAd.contains("gs") || currentAd.contains("g")) {
            loadGoogleOnBackPress(activity, AdUtils.getGoogleInterstitialAdId(activity, currentAd), currentAd);
        } else if (currentAd.equals("f") || currentAd.equals("fs")) {
            loadFacebookOnBackPress(activity, AdUtils.getFacebookInterstitialAdId(activity, currentAd), currentAd);
        } else {
            j_2.a(activity);
        }
    }


    public static void loadGoogleOnBackPress(final Activity activity, String ad_id, final String currentAD) {

        if (ad_id != null && ad_id.trim().length() > 0) {
            AdManager.showAdLoadingDialog(activity);

            j_2.e = false;
            AdManager.cancelShimmerTimer();
            // The old timer is cancelled first because the shared field is overwritten here.
            AdManager.shimmerTimer = new AdLoadTimer(30000L, activity, 2).start();

            d6.g_2 result = new d6.g_2();
            // Mode 0 callback, given the token so the result can be tied to the sequence entry.
            GoogleInterstitialPreloadCallback listener = new GoogleInterstitialPreloadCallback(0, activity, currentAD);
            q6.a_2.load(activity, ad_id, new d6.h_2(result), listener);
        } else {
            ActivityUtils.log("LoadBackButtonProgressAd", "loadGoogleInterstitialOnBackPress: no ad id found");
            j_2.a(activity);
        }

    }


    public static void loadFacebookOnBackPress(final Activity activity, String ad_id, String currentAD) {

        if (ad_id != null && ad_id.trim().length() > 0) {
            AdManager.showAdLoadingDialog(activity);
            j_2.e = false;
            AdManager.cancelShimmerTimer();
            AdManager.shimmerTimer = new AdLoadTimer(30000L, activity, 3).start();
            InterstitialAd interstitialAd = new InterstitialAd(activity, ad_id);
            // The listener gets the ad object itself, since the Facebook ad is shown from that
            // instance once loaded.
            FacebookInterstitialAdListener listener = new FacebookInterstitialAdListener(activity, currentAD, interstitialAd, 0);
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(listener)
                            .build());

        } else {
            ActivityUtils.log("LoadBackButtonProgressAd", "loadFacebookInterstitialOnBackPress: no ad id found");
            j_2.a(activity);
        }
    }


}
