/*
 * Recovers from a fullscreen ad that failed to show by showing or loading a replacement
 * interstitial before moving on to the next activity. showAdOnFullscreenFail maps the failed id to
 * a replacement key, then either shows an interstitial already held in a static field or hands a
 * resolved id to loadGoogleAd or loadFacebookAd. Each load clears AdManager.isBannerLoaded and
 * starts an AdFailTimer. If nothing else sets the flag within 30 seconds, that timer dismisses the
 * dialog and opens the next activity. With a blank id, the next activity starts at once.
 */
package ads4;

import helpers.ActivityUtils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.InterstitialAd;


import ads3.FacebookInterstitialAdListener;
import ads3.GoogleInterstitialPreloadCallback;

import app.ads.AdManager;
import app.util.AdUtils;


public abstract class FailAdLoader {
    /**
     * Static, so a held ad is shared by every caller; the Facebook one is shown only when it is
     * non-null, reports isAdLoaded, and AdManager reports its lifecycle started.
     */
    public static InterstitialAd facebookInterstitial;
    public static q6.a_2 googleInterstitial;

    public static void loadFacebookAd(Activity getAdActivity, Intent intent, String adId) {
        if (adId != null && adId.trim().length() > 0) {
            // The flag must be cleared before the timer starts, since AdFailTimer only continues
            // to the next activity while it is false.
            AdManager.isBannerLoaded = false;
            // Cancelling first leaves a single shimmer timer running once the field is
            // overwritten.
            AdManager.cancelShimmerTimer();
            AdManager.shimmerTimer = new AdFailTimer(getAdActivity, intent, 0);
            AdManager.shimmerTimer.start();
            ActivityUtils.log("AdFailMethod", "loadFacebookAdOnOldAdFail:" + ">>>>>> ");
            InterstitialAd interstitialAd = new InterstitialAd(getAdActivity, adId);
            // The listener receives mode 2 and the destination intent; the load outcome arrives
            // there, not in this method.
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialAdListener(getAdActivity, intent, interstitialAd, 2)).build();
            interstitialAd.loadAd(loadAdConfig);
        } else {
            ActivityUtils.log("AdFailMethod", "loadFacebookAdOnOldAdFail: no ad id found");
            // A null or blank id skips loading: the dialog is dismissed and navigation proceeds
            // without waiting for any timer.
            AdManager.dismissAdDialog(getAdActivity);
            AdManager.startNextActivity(getAdActivity, intent);
        }

    }
    public static void loadGoogleAd(Activity getAdActivity, Intent intent, String adId) {

        if (adId != null && adId.trim().length() > 0) {
            AdManager.isBannerLoaded = false;
            AdManager.cancelShimmerTimer();
            // Mode 1 only changes the timer's log label; its finish behaviour matches the Facebook
            // path.
            AdManager.shimmerTimer = new AdFailTimer(getAdActivity, intent, 1);
            AdManager.shimmerTimer.start();
            ActivityUtils.log("AdFailMethod", "loadGoogleAdOnOldGoogleAdFail:" + ">>>>>> ");
            d6.g_2 holder = new d6.g_2();
            // The callback is given mode 2 plus the activity and intent, the same mode the
            // Facebook listener gets.
            q6.a_2.load(getAdActivity, adId, new d6.h_2(holder), new GoogleInterstitialPreloadCallback(2, getAdActivity,intent));

        } else {
            ActivityUtils.log("AdFailMethod", "loadGoogleAdOnOldGoogleAdFail: no ad id found");
            AdManager.dismissAdDialog(getAdActivity);
            AdManager.startNextActivity(getAdActivity, intent);
        }

    }
    public static void showAdOnFullscreenFail(Activity getAdActivity, Intent intent, String failAdId) {
        // The replacement key chooses the branch below and is passed to AdUtils when resolving the
        // Google id.
        String loadNewAdId_Key = AdUtils.findMappedAdIdThree(failAdId);
        Log.e("AdFailMethod", "showAdOnFullscreenFail Fail AD: " + failAdId + "  Load New Ad: " + loadNewAdId_Key);
        ActivityUtils.showLog(getAdActivity, "showOnFailAd Fail AD: " + failAdId + "  Load New Ad: " + loadNewAdId_Key);


        if (loadNewAdId_Key.contains("")) {
            //load google ad
            if (googleInterstitial != null && AdManager.isLifecycleStarted()) {
                googleInterstitial.show(getAdActivity);
            } else {
                String adId_Google = AdUtils.getGoogleInterstitialAdId(getAdActivity,loadNewAdId_Key);
                loadGoogleAd(getAdActivity, intent, adId_Google);
            }
        } else if (!loadNewAdId_Key.contains("")) {
            if (loadNewAdId_Key.equals("")) {
                //load fb ad
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && AdManager.isLifecycleStarted()) {
                    facebookInterstitial.show();
                } else {
                    String adId_Facebook = AdUtils.getFacebookInterstitialAdId(getAdActivity, "");
                    loadFacebookAd(getAdActivity, intent, adId_Facebook);
                }
            } else if (!loadNewAdId_Key.equals("")) {
                //no known network: continue without an ad
                AdManager.saveLoadClickTime(getAdActivity);
                // In this fallback no ad is shown: the click time is saved, then the dialog and
                // shimmer timer are cleared before the next activity opens.
                AdManager.dismissAdDialog(getAdActivity);
                AdManager.cancelShimmerTimer();
                AdManager.startNextActivity(getAdActivity, intent);
            } else {
                //load fb ad
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && AdManager.isLifecycleStarted()) {
                    facebookInterstitial.show();
                } else {
                    String adId_Facebook = AdUtils.getFacebookInterstitialAdId(getAdActivity, "");
                    loadFacebookAd(getAdActivity, intent, adId_Facebook);
                }
            }
        } else {
            //load google ad
            if (googleInterstitial != null && AdManager.isLifecycleStarted()) {
                googleInterstitial.show(getAdActivity);
            } else {
                String adId_Google = AdUtils.getGoogleInterstitialAdId(getAdActivity, loadNewAdId_Key);
                loadGoogleAd(getAdActivity, intent, adId_Google);
            }
        }
    }
}//class end
