/*
 * Facebook interstitial listener shared by two preload paths, chosen by the mode given at
 * construction: 0 for the back-press preload started in PreloadAds, any other value for
 * InterstitialPreloader. Mode 0 works through the static PreloadAds.preloadActivity rather than
 * its own activity field. Other modes use the field together with InterstitialPreloader's static
 * ad, activity and pending intent. Most callbacks only log. Errors and dismissals record the time
 * through AdManager.saveLoadClickTime, and a dismissal also requests the next preload so another
 * ad is ready for the following show.
 */
package ads3;

import helpers.ActivityUtils;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.j_2;

import ads4.InterstitialPreloader;

import app.ads.AdManager;

public final class PreloadAdListener implements InterstitialAdListener {
    /**
     * 0 selects the back-press branch in every callback; any other value takes the default branch.
     */
    public final int mode;
    public final Activity activity;

    public PreloadAdListener(Activity anActivity, int mode) {
        this.mode = mode;
        this.activity = anActivity;

    }

    @Override
    public final void onAdLoaded(Ad ad) {
        switch (this.mode) {
            case 0:
                ActivityUtils.log("PreloadBackButtonAd", "onAdLoaded: Facebook InterstitialAd");
                ActivityUtils.showMessage(this.activity, "onAdLoaded:PreloadOnBackPress Facebook InterstitialAd");
                return;
            default:
                ActivityUtils.log("InterstitialPreloadAdMethod", "onAdLoaded: Facebook InterstitialAd");
                ActivityUtils.showMessage(this.activity, "onAdLoaded:Preload Facebook InterstitialAd");
                return;
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        switch (this.mode) {
            case 0:
                // Mode 0 records against PreloadAds.preloadActivity, not this.activity. That
                // static starts as null in PreloadAds and nothing in this listener sets it.
                AdManager.saveLoadClickTime(PreloadAds.preloadActivity);
                ActivityUtils.log("PreloadBackButtonAd", "onError: Facebook InterstitialAd");
                return;
            default:
                AdManager.saveLoadClickTime(this.activity);
                ActivityUtils.log("InterstitialPreloadAdMethod", "onError: Facebook InterstitialAd");
                return;
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        switch (this.mode) {
            case 0:
                Log.d("PreloadBackButtonAd", "onAdClicked: Facebook InterstitialAd");
                return;
            default:
                Log.d("InterstitialPreloadAdMethod", "onAdClicked: Facebook InterstitialAd");
                return;
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        switch (this.mode) {

            case 0:
                Log.d("PreloadBackButtonAd", "onLoggingImpression: Facebook InterstitialAd");
                return;
            default:
                Log.d("InterstitialPreloadAdMethod", "onLoggingImpression: Facebook InterstitialAd");
                return;
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        switch (this.mode) {

            case 0:
                Log.d("PreloadBackButtonAd", "onInterstitialDisplayed: Facebook InterstitialAd:loadPreloadFacebookOnBackPress");
                return;
            default:
                Log.d("InterstitialPreloadAdMethod", "onInterstitialDisplayed: Facebook InterstitialAd");
                return;
        }
    }


    @Override
    public final void onInterstitialDismissed(Ad ad) {
        switch (this.mode) {

            case 0:
                Log.d("PreloadBackButtonAd", "onInterstitialDismissed: Facebook InterstitialAd:loadPreloadFacebookOnBackPress");
                // Order matters: the time is recorded, then the next back-press preload is
                // requested, which advances the rotation stored in preferences, and only then does
                // j_2.a run on the same activity.
                AdManager.saveLoadClickTime(PreloadAds.preloadActivity);
                PreloadAds.preloadNextOnBackPress(PreloadAds.preloadActivity);
                j_2.a(PreloadAds.preloadActivity);
                return;
            default:
                Log.d("InterstitialPreloadAdMethod", "onInterstitialDismissed: Facebook InterstitialAd");
                // The displayed ad is destroyed before a replacement is preloaded. The pending
                // intent saved in InterstitialPreloader is then launched from its stored activity,
                // so navigation resumes only after the ad is closed.
                InterstitialPreloader.facebookPreloadAd.destroy();
                AdManager.saveLoadClickTime(this.activity);
                InterstitialPreloader.preloadInterstitialAd(this.activity);
                AdManager.startNextActivity(InterstitialPreloader.preloadActivity, InterstitialPreloader.pendingIntent);
                return;
        }
    }


}
