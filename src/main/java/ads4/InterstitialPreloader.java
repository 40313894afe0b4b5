/*
 * Loads an interstitial ahead of time, with no dialog, timer or navigation. preloadInterstitialAd
 * runs only when an interstitial list exists and preloadType is "1" or "2". It takes the next list
 * entry through its own persisted rotation and hands the resolved id to the Facebook or Google
 * preload method. The Facebook path keeps the ad in facebookPreloadAd and reports through
 * PreloadAdListener; the Google path passes a GoogleInterstitialLoadCallback and stores nothing
 * here.
 */
package ads4;

import helpers.ActivityUtils;
import permission.PermissionPrefs;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.InterstitialAd;


import ads3.GoogleInterstitialLoadCallback;
import ads3.PreloadAdListener;

import app.ads.AdManager;
import app.util.AdUtils;

public abstract class InterstitialPreloader {
    public static InterstitialAd facebookPreloadAd;
    public static q6.a_2 googlePreloadAd;
    public static Activity preloadActivity;
    public static Intent pendingIntent;

    public static void loadInterstitialFacebookPreloadAd(Activity getAdActivity, String id) {
        String adId = id;
        if (adId != null && adId.trim().length() > 0) {
            ActivityUtils.log("InterstitialPreloadAdMethod", "loadInterstitialFacebookPreloadAd:" + "-------> ");
            // The static field is replaced before loading, so any earlier preloaded Facebook ad is
            // dropped from it even if this load fails.
            facebookPreloadAd = new InterstitialAd(getAdActivity, adId);
            // PreloadAdListener receives only the activity and mode 1; no intent is involved in
            // preloading.
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = facebookPreloadAd.buildLoadAdConfig().withAdListener(new PreloadAdListener(getAdActivity, 1)).build();
            facebookPreloadAd.loadAd(loadAdConfig);
        } else {
            // A blank id only logs; nothing is loaded and no state changes.
            ActivityUtils.log("InterstitialPreloadAdMethod", "loadInterstitialFacebookPreloadAd: no ad id found");
        }

    }//loadInterstitialFacebookPreloadAd
    public static void loadInterstitialGooglePreloadAd(Activity getAdActivity, String id) {
        String adId = id;
        if (adId != null && adId.trim().length() > 0) {
            ActivityUtils.log("InterstitialPreloadAdMethod", "loadInterstitialGooglePreloadAd:" + "-------> ");
            d6.g_2 holder = new d6.g_2();
            // The callback gets the activity and mode 2; googlePreloadAd is not assigned in this
            // method.
            q6.a_2.load(getAdActivity, adId, new d6.h_2(holder), new GoogleInterstitialLoadCallback(getAdActivity, 2));
        } else {
            ActivityUtils.log("InterstitialPreloadAdMethod", "loadInterstitialGooglePreloadAd: no ad id found");
        }

    }//loadInterstitialGooglePreloadAd

    public static void preloadInterstitialAd(Activity getAdActivity) {
        if (AdManager.adConfig != null && AdManager.adConfig.interstitialIds != null && AdManager.adConfig.interstitialIds.trim().length() > 0) {
            // Any other preloadType, including null, turns preloading off and logs it; an empty or
            // missing list instead returns silently.
            if (AdManager.adConfig.preloadType != null && (AdManager.adConfig.preloadType.equals("1") || AdManager.adConfig.preloadType.equals("2"))) {
                String interstitialAd_Order = AdManager.adConfig.interstitialIds.toLowerCase();
                String nextAdId = "";
                if (interstitialAd_Order != null && !interstitialAd_Order.equals("")) {
                    String[] adNetworkArray = interstitialAd_Order.split(",");
                    if (adNetworkArray != null && adNetworkArray.length > 0) {
                        // This rotation uses its own key, separate from InterstitialAdPosition, so
                        // preloading and showing advance independently.
                        int adsPosition = PermissionPrefs.getInt(getAdActivity, "InterstitialPreLoadAdPosition");
                        if (adsPosition < adNetworkArray.length) {
                            nextAdId = adNetworkArray[adsPosition];
                            ActivityUtils.log("AdIDManage", "getNextPreLoadInterstitialLoadAd Load: " + nextAdId);
                            // ShowInterstitialPreLoadAdPosition records the index actually
                            // preloaded, one behind the load pointer. Preloading index 2 stores 2
                            // and 3; after a wrap, index 0 stores 0 and 1.
                            PermissionPrefs.putInt(getAdActivity, "ShowInterstitialPreLoadAdPosition", adsPosition);
                            PermissionPrefs.putInt(getAdActivity, "InterstitialPreLoadAdPosition", adsPosition + 1);
                        } else {
                            nextAdId = adNetworkArray[0];
                            PermissionPrefs.putInt(getAdActivity, "ShowInterstitialPreLoadAdPosition", 0);
                            PermissionPrefs.putInt(getAdActivity, "InterstitialPreLoadAdPosition", 1);
                            ActivityUtils.log("AdIDManage", "getNextPreLoadInterstitialLoadAd Load: " + nextAdId);
                        }
                    }
                }
                String adId;
                // Each branch returns right after starting a load, and an entry matching neither
                // network preloads nothing.
                if (nextAdId.contains("") || nextAdId.contains("")) {
                    adId = AdUtils.getGoogleInterstitialAdId(getAdActivity, nextAdId);
                    loadInterstitialGooglePreloadAd(getAdActivity, adId);
                    return;
                } else if (nextAdId.equals("") || nextAdId.equals("")) {
                    adId = AdUtils.getFacebookInterstitialAdId(getAdActivity, "");
                    loadInterstitialFacebookPreloadAd(getAdActivity, adId);
                    return;
                } else {
                    //no known network: nothing to preload
                    return;
                }

            } else {
                Log.e("InterstitialPreloadAdMethod", "Normal Preload Ad : Off ");
            }
        }

    }//preloadInterstitialAd

}//end class
