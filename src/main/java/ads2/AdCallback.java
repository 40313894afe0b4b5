/*
 * Routes full-screen ad callbacks for ten ad flows through one class, choosing the flow by kind
 * and casting param to that flow's holder type. a() runs the dismissal steps: it clears the flow's
 * cached ad in shared static state, records the click time, dismisses the ad dialog and then moves
 * on or reloads. b() handles a failed show, mostly by logging and reusing a(), and c() only logs.
 * Every branch reads or writes statics on AppOpenAdManager, AdManager and the loader classes, so
 * those must be set before a callback fires.
 */
package ads2;

import helpers.ActivityUtils;

import android.content.Intent;
import android.util.Log;

import com.facebook.appevents.j_2;
import com.test.secretdairy.MyApplication;

import d6.n_2;

import app.ads.AdManager;

import app.util.AdUtils;

import ads3.GoogleInterstitialLoadCallback;
import ads3.GoogleInterstitialPreloadCallback;
import ads3.PreloadAds;

import ads4.FailAdLoader;
import ads4.InterstitialLoader;
import ads4.InterstitialPreloader;

import app.listeners.AppOpenAdCallback;
import app.listeners.RewardedAdCallback;
import app.listeners.RewardedInterstitialCallback;

import app.listeners.AdEventListener;

public final class AdCallback extends n_2 {

    /**
     * Picks the branch in a(), b() and c(). Values 0 to 8 have their own cases, and every other
     * value takes the default, app-open-on-start path.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: AppOpenAdManager for 0, GoogleInterstitialLoadCallback for
     * 1 and 6, GoogleInterstitialPreloadCallback for 2, 4 and 5, RewardedInterstitialCallback for
     * 7, RewardedAdCallback for 8 and AppOpenAdCallback otherwise. Kind 3 never reads it. A
     * mismatch throws ClassCastException when the branch runs.
     */
    public final Object param;

    public AdCallback(Object param, int kind) {
        this.kind = kind;
        this.param = param;
    }

    /**
     * Runs the steps the log lines tag as dismissal. b() calls it for kinds 1 to 6, so these steps
     * also run when such an ad fails to show.
     */
    @Override
    public final void a() {
        switch (kind) {
            case 0:
                // Clearing the cached ad and flags first lets the loadAd call below pass its
                // guard, which starts a load only when appOpenAd is null and
                // AppOpenAdManager.isLoading is false. Resetting retriedOnce gives the next load
                // its one retry.
                AppOpenAdManager.appOpenAd = null;
                AppOpenAdManager.isShowing = false;
                AdManager.adConfig.isAppOpenLoading = false;
                AdManager.adConfig.retriedOnce = false;
                // nextId is mapped to the id handed to the loader. nextId itself goes to
                // AppOpenLoadCallback as the key for a retry mapping.
                String nextId = AdUtils.getNextAppOpenAdId(MyApplication.instance);
                String googleId = AdUtils.getGoogleAppOpenAdId(MyApplication.instance, nextId);
                ((AppOpenAdManager) param).loadAd(googleId, nextId);
                break;
            case 1:
                ActivityUtils.log("LoadAdOnFailBackButtonAd", "loadGoogleInterstitialAdOnFail onAdDismissedFullScreenContent: Google InterstitialAd");
                GoogleInterstitialLoadCallback loadParam = (GoogleInterstitialLoadCallback) param;
                // Kinds 1 and 2 differ only in the holder type and log tag; neither clears a
                // cached ad here.
                AdManager.saveLoadClickTime(loadParam.activity);
                AdManager.dismissAdDialog(loadParam.activity);
                j_2.a(loadParam.activity);
                break;
            case 2:
                Log.d("LoadBackButtonProgressAd", "onAdDismissedFullScreenContent: Google InterstitialAd");
                GoogleInterstitialPreloadCallback preloadParam = (GoogleInterstitialPreloadCallback) param;
                AdManager.saveLoadClickTime(preloadParam.activity);
                AdManager.dismissAdDialog(preloadParam.activity);
                j_2.a(preloadParam.activity);
                break;
            case 3:
                Log.d("PreloadBackButtonAd", "onAdDismissedFullScreenContent: Google loadPreloadGoogleOnBackPress");
                // Uses PreloadAds.preloadActivity rather than param, so that static must point at
                // a live activity. The cached ad is nulled before the next preload starts.
                PreloadAds.googleAd = null;
                AdManager.saveLoadClickTime(PreloadAds.preloadActivity);
                PreloadAds.preloadNextOnBackPress(PreloadAds.preloadActivity);
                j_2.a(PreloadAds.preloadActivity);
                break;
            case 4:
                ActivityUtils.log("AdFailMethod", "onAdDismissedFullScreenContent: Google InterstitialAd");
                // The cached ad is dropped once used. The follow-up Intent comes from
                // failCallback.extra, which must hold an Intent or null, or the cast throws.
                FailAdLoader.googleInterstitial = null;
                GoogleInterstitialPreloadCallback failCallback = (GoogleInterstitialPreloadCallback) param;
                AdManager.saveLoadClickTime(failCallback.activity);
                AdManager.dismissAdDialog(failCallback.activity);
                AdManager.startNextActivity(failCallback.activity, (Intent) failCallback.extra);
                break;
            case 5:
                Log.d("InterstitialLoadDialogAd", "onAdDismissedFullScreenContent: Google InterstitialAd");
                // Same steps as kind 4, but the Intent comes from the
                // InterstitialLoader.pendingIntent static rather than from the callback.
                InterstitialLoader.googleInterstitial = null;
                GoogleInterstitialPreloadCallback loaderCallback = (GoogleInterstitialPreloadCallback) param;
                AdManager.saveLoadClickTime(loaderCallback.activity);
                AdManager.dismissAdDialog(loaderCallback.activity);
                AdManager.startNextActivity(loaderCallback.activity, InterstitialLoader.pendingIntent);
                break;
            case 6:
                Log.d("InterstitialPreloadAdMethod", "onAdDismissedFullScreenContent: Google InterstitialAd");
                // Unlike kinds 1 to 5, no dialog is dismissed on this path.
                InterstitialPreloader.googlePreloadAd = null;
                GoogleInterstitialLoadCallback preloaderCallback = (GoogleInterstitialLoadCallback) param;
                AdManager.saveLoadClickTime(preloaderCallback.activity);
                // Preloads the next ad before moving on. The next activity comes from
                // InterstitialPreloader statics, not from preloaderCallback.
                InterstitialPreloader.preloadInterstitialAd(preloaderCallback.activity);
                AdManager.startNextActivity(InterstitialPreloader.preloadActivity, InterstitialPreloader.pendingIntent);
                break;
            case 7:
                Log.d("MasterCommanAdClass", "Ad was dismissed.");
                RewardedInterstitialCallback rewardedInterstitialCallback = (RewardedInterstitialCallback) param;
                // AdManager.adEventListener must be set; it receives isRewardLoaded as it
                // stands at dismissal.
                AdManager.dismissAdDialog(rewardedInterstitialCallback.activity);
                ((AdEventListener) AdManager.adEventListener).onAdClosed(AdManager.isRewardLoaded);
                break;
            case 8:
                Log.d("MasterCommanAdClass", "Ad was dismissed.");
                // Mirrors kind 7 for rewarded ads. A null AdManager.adEventListener throws
                // NullPointerException on dismissal.
                RewardedAdCallback rewardedCallback = (RewardedAdCallback) param;
                AdManager.dismissAdDialog(rewardedCallback.activity);
                ((AdEventListener) AdManager.adEventListener).onAdClosed(AdManager.isRewardLoaded);
                break;
            default:
                // Unlike kind 0, this path leaves appOpenAd as it is and starts no reload. It only
                // clears isShowing and hands the stored activity and intent to
                // moveToNextActivityDelayed.
                AppOpenAdManager.isShowing = false;
                ActivityUtils.log("MasterCommanAdClass", "showAppOpenAdonStartActivity: close ad app_open_onstart");
                AppOpenAdCallback appOpenParam = (AppOpenAdCallback) param;
                AdManager.moveToNextActivityDelayed(appOpenParam.activity, appOpenParam.intent);
                break;
        }
    }

    /**
     * Handles a failed show. Kinds 0, 7 and 8 only reset state, and kinds 1 to 6 call a(). The
     * default logs adError.b and then does what a()'s default does.
     */
    @Override
    public final void b(d6.a_2 adError) {
        switch (kind) {
            case 0:
                // Clears the ad and isShowing but, unlike a(), starts no reload and leaves the
                // loading flags untouched.
                AppOpenAdManager.appOpenAd = null;
                AppOpenAdManager.isShowing = false;
                break;
            case 1:
                // Kinds 1 to 6 log and then run the same steps as on dismissal.
                ActivityUtils.log("LoadAdOnFailBackButtonAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
                a();
                break;
            case 2:
                ActivityUtils.log("LoadBackButtonProgressAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
                a();
                break;
            case 3:
                ActivityUtils.log("PreloadBackButtonAd", "onAdFailedToShowFullScreenContent: Google loadPreloadGoogleOnBackPress");
                a();
                break;
            case 4:
                ActivityUtils.log("AdFailMethod", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
                a();
                break;
            case 5:
                ActivityUtils.log("InterstitialLoadDialogAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
                a();
                break;
            case 6:
                ActivityUtils.log("InterstitialPreloadAdMethod", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
                a();
                break;
            case 7:
                Log.d("MasterCommanAdClass", "Ad failed to show.");
                // The reward flag is dropped without calling the listener, so onAdClosed is not
                // reached on this path.
                AdManager.isRewardLoaded = false;
                break;
            case 8:
                Log.d("MasterCommanAdClass", "Ad failed to show.");
                AdManager.isRewardLoaded = false;
                break;
            default:
                ActivityUtils.log("MasterCommanAdClass", "showAppOpenAdonStartActivity: Fail 1 app_open_onstart" + adError.b);
                AppOpenAdManager.isShowing = false;
                AppOpenAdCallback appOpenParam = (AppOpenAdCallback) param;
                AdManager.moveToNextActivityDelayed(appOpenParam.activity, appOpenParam.intent);
                break;
        }
    }

    /**
     * Only logs. Kind 0 and the default branch do nothing.
     */
    @Override
    public final void c() {
        switch (kind) {
            case 1:
                Log.d("LoadAdOnFailBackButtonAd", "onAdShowedFullScreenContent: Google InterstitialAd");
                break;
            case 2:
                Log.d("LoadBackButtonProgressAd", "onAdShowedFullScreenContent: Google InterstitialAd");
                break;
            case 3:
                Log.d("PreloadBackButtonAd", "onAdShowedFullScreenContent: Google loadPreloadGoogleOnBackPress");
                break;
            case 4:
                Log.d("AdFailMethod", "onAdShowedFullScreenContent: Google InterstitialAd");
                break;
            case 5:
                Log.d("InterstitialLoadDialogAd", "onAdShowedFullScreenContent: Google InterstitialAd");
                break;
            case 6:
                Log.d("InterstitialPreloadAdMethod", "onAdShowedFullScreenContent: Google InterstitialAd");
                break;
            case 7:
                Log.d("MasterCommanAdClass", "Ad was shown.");
                break;
            case 8:
                Log.d("MasterCommanAdClass", "Ad was shown.");
                break;
            default:
                break;
        }
    }
}
