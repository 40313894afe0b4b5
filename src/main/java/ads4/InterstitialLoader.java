/*
 * Picks the next interstitial from a comma-separated list in AdManager.adConfig.interstitialIds,
 * rotating through it with a position persisted in PermissionPrefs. It then shows a held ad or
 * loads one behind a loading dialog. showInterstitial must run first because it stores the
 * destination in pendingIntent, which both load methods use when they have no id to load. Each
 * load resets AdManager.isBannerLoaded, replaces the shared shimmer timer with a 30-second
 * AdLoadTimer and passes the chosen list entry on as the ad key.
 */
package ads4;

import helpers.ActivityUtils;
import permission.PermissionPrefs;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.InterstitialAd;


import ads3.AdLoadTimer;
import ads3.FacebookInterstitialAdListener;
import ads3.GoogleInterstitialPreloadCallback;

import app.ads.AdManager;
import app.util.AdUtils;

public abstract class InterstitialLoader {
    /**
     * Static and overwritten on every showInterstitial call, so only the most recent destination
     * is kept.
     */
    public static Intent pendingIntent;
    public static InterstitialAd facebookInterstitial;
    public static q6.a_2 googleInterstitial;

    public static void loadInterstitialForFacebook(Activity getAdActivity, String id, String adKey) {
        String adId = id;
        if (adId != null && adId.trim().length() > 0) {
            AdManager.showAdLoadingDialog(getAdActivity);
            AdManager.isBannerLoaded = false;
            AdManager.cancelShimmerTimer();
            // Mode 5 here versus 4 in the Google path is the only difference between the two
            // timers.
            AdManager.shimmerTimer = new AdLoadTimer(30000, getAdActivity, 5);
            AdManager.shimmerTimer.start();
            ActivityUtils.log("InterstitialLoadDialogAd", "loadInterstitialForFacebook:" + ">>>>>> ");
            InterstitialAd interstitialAd = new InterstitialAd(getAdActivity, adId);
            // Mode 1 and the original list entry reach the listener, where FailAdLoader passes an
            // intent instead.
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialAdListener(getAdActivity, adKey, interstitialAd, 1)).build();
            interstitialAd.loadAd(loadAdConfig);


        } else {
            ActivityUtils.log("InterstitialLoadDialogAd", "loadInterstitialForFacebook: no ad id found");
            // The loading dialog is shown only after the id check, so this branch has none to
            // close and goes straight on with pendingIntent.
            AdManager.startNextActivity(getAdActivity, pendingIntent);
        }

    }//loadInterstitialForFacebook


    public static void loadInterstitialForGoogle(Activity getAdActivity, String id, String adKey) {
        String adId = id;
        if (adId != null && adId.trim().length() > 0) {
            AdManager.showAdLoadingDialog(getAdActivity);
            AdManager.isBannerLoaded = false;
            AdManager.cancelShimmerTimer();
            AdManager.shimmerTimer = new AdLoadTimer(30000, getAdActivity, 4);
            AdManager.shimmerTimer.start();
            ActivityUtils.log("InterstitialLoadDialogAd", "loadInterstitialForGoogle:" + ">>>>>> ");
            d6.g_2 holder = new d6.g_2();
            q6.a_2.load(getAdActivity, adId, new d6.h_2(holder), new GoogleInterstitialPreloadCallback(1, getAdActivity, adKey));

        } else {
            ActivityUtils.log("InterstitialLoadDialogAd", "loadInterstitialForGoogle: no ad id found");
            AdManager.startNextActivity(getAdActivity, pendingIntent);
        }

    }//loadInterstitialForGoogle

    public static void showInterstitial(Activity getAdActivity, Intent intent) {
        pendingIntent = intent;
        // The list is lowercased before splitting, and entries are not trimmed, so spaces around
        // commas stay part of each entry.
        String interstitialAd_Order = AdManager.adConfig.interstitialIds.toLowerCase();
        String nextAdId = "";
        if (interstitialAd_Order != null && !interstitialAd_Order.equals("")) {
            String[] adNetworkArray = interstitialAd_Order.split(",");
            if (adNetworkArray != null && adNetworkArray.length > 0) {
                int adsPosition = PermissionPrefs.getInt(getAdActivity, "InterstitialAdPosition");
                // Round-robin: with three entries and a stored position of 2, the third entry is
                // used and 3 is stored. Next time 3 is out of range, so the first entry is used
                // and 1 is stored, which makes the second entry next.
                if (adsPosition < adNetworkArray.length) {
                    nextAdId = adNetworkArray[adsPosition];
                    ActivityUtils.log("AdIDManage", "getNextInterstitialAdSeq Load: " + nextAdId);
                    PermissionPrefs.putInt(getAdActivity, "InterstitialAdPosition", adsPosition + 1);
                } else {
                    nextAdId = adNetworkArray[0];
                    PermissionPrefs.putInt(getAdActivity, "InterstitialAdPosition", 1);
                    ActivityUtils.log("AdIDManage", "getNextInterstitialAdSeq Load: " + nextAdId);
                }

            }
        }
        // A held Google ad is shown only while AdManager reports its lifecycle started; otherwise
        // the entry is resolved to a Google id and loaded.
        if (nextAdId.contains("")) {
            //load google ad
            if (googleInterstitial != null && AdManager.isLifecycleStarted()) {
                googleInterstitial.show(getAdActivity);
            } else {
                String loadAdId = AdUtils.getGoogleInterstitialAdId(getAdActivity, nextAdId);
                // nextAdId travels to the callback as its ad key alongside the resolved id.
                loadInterstitialForGoogle(getAdActivity, loadAdId, nextAdId);
            }
        } else if (!nextAdId.contains("")) {
            if (nextAdId.equals("")) {
                //load fb ad
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && AdManager.isLifecycleStarted()) {
                    facebookInterstitial.show();
                } else {
                    String loadAdId = AdUtils.getFacebookInterstitialAdId(getAdActivity, "");
                    loadInterstitialForFacebook(getAdActivity, loadAdId, nextAdId);
                }
            } else if (!nextAdId.equals("")) {
                //no known network: continue without an ad
                AdManager.startNextActivity(getAdActivity, intent);
            } else {
                //load fb ad
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && AdManager.isLifecycleStarted()) {
                    facebookInterstitial.show();
                } else {
                    String adId = AdUtils.getFacebookInterstitialAdId(getAdActivity, "");
                    loadInterstitialForFacebook(getAdActivity, adId, nextAdId);
                }
            }
        } else {
            //load google ad
            if (googleInterstitial != null && AdManager.isLifecycleStarted()) {
                googleInterstitial.show(getAdActivity);
            } else {
                String loadAdId = AdUtils.getGoogleInterstitialAdId(getAdActivity, nextAdId);
                loadInterstitialForGoogle(getAdActivity, loadAdId, nextAdId);
            }
        }
    }//showInterstitial
}
