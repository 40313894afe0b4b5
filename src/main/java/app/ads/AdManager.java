/*
 * Static ad coordinator for an Android app. It decides whether to show an interstitial on
 * navigation, an app open ad at start, rewarded ads, and native or banner ads, which go into an
 * activity's adsLayout and shimmerLayout views. The ad entry points first skip subscribed users
 * (AdUtils.isSubscribed) and then read the shared AdConfig stored by setAdConfig; with no config,
 * most paths fall back to plain navigation or do nothing. The loading dialog, shimmer timer and
 * load flags are static, so the loader and listener classes can read and change them between
 * calls. The file also holds saved-state lifecycle helpers, a Facebook SDK feature-usage tracker
 * and attribute-id arrays.
 */
package app.ads;

import helpers.ActivityUtils;
import permission.PermissionPrefs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.u_2;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.internal.p_2;
import com.facebook.internal.r_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.facebook.t0_2;
import com.test.secretdairy.Activity.SplashActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.installation.TaskRunner;

import app.util.AdUtils;

import app.listeners.AdEventListener;
import app.listeners.RewardedAdCallback;
import app.listeners.RewardedInterstitialCallback;
import app.listeners.AppOpenAdCallback;

import app.ads.banner.BannerAdLoader2;
import app.ads.banner.CollapsibleBannerTask;
import app.ads.banner.NativeBannerAdCache;
import app.ads.banner.PreloadableBannerListener;

import ads4.FailAdLoader;
import ads4.InterstitialLoader;
import ads4.InterstitialPreloader;

import nativeads.AdLoadTimer;
import nativeads.NativeAdHelper;
import nativeads.NativeAdLoader2;

import utils.AppUtils;

import app.config.AdConfig;

import app.core.t_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import m1.v0_2;

import org.json.JSONArray;

/**
 * Never instantiated in the shown code; every member is static, so all callers share one ad state
 * per process.
 */
public abstract class AdManager {
     /**
      * Shared by every method below; null until setAdConfig runs, and null checks send most paths
      * to their no-ad branch.
      */
     public static AdConfig adConfig;
     /**
      * Gates trackFacebookFeatureUsage; while false that method does nothing.
      */
     public static boolean loggingEnabled;
     public static boolean isAdShowing = false;
      /**
       * Cleared at the start of each rewarded and rewarded-interstitial load, so the callbacks can
       * set it again once a new ad arrives.
       */
      public static boolean isRewardLoaded = false;
    public static boolean isBannerLoaded = false;
    public static boolean isAdLoading;
    /**
     * At most one AdLoadTimer is kept here; cancelShimmerTimer stops and clears it before
     * showNativeAdWithFallback starts another.
     */
    public static CountDownTimer shimmerTimer;
    /**
     * One shared dialog reference; each showAdLoadingDialog call replaces it, and dismissAdDialog
     * acts only on the latest one.
     */
    public static Dialog adDialog;
    public static AdEventListener adEventListener;
    // Native ad state shared with the native listeners: isInitialized is set when a native ad has
    // loaded (cleared when it fails), isNativeAdLoaded/nativeAdShowOnLoad follow the preload and
    // nativeAdLoading is cleared when a list native ad fails.
    public static boolean isInitialized;
    public static boolean isNativeAdLoaded;
    public static boolean nativeAdShowOnLoad;
    public static boolean nativeAdLoading;
    public static final t_2 modeOneHandler = new t_2(1);
    public static final t_2 modeTwoHandler = new t_2(2);

    /**
     * Stores the config globally, so call this before any config-driven method. It also logs the
     * adCodeVersion string resource.
     */
    public static void setAdConfig(AdConfig adConfig, Context context) {
        Log.e("MasterCommanAdClass", "adCodeVersion: " + context.getResources().getString(R.string.adCodeVersion));
        AdManager.adConfig = adConfig;
    }

    /**
     * Shows an interstitial and then navigates, or navigates at once. An ad is tried only for a
     * non-subscribed user, once the click interval has passed and when the frequency counter comes
     * round. Every path that shows no ad and has not handed over to a loader ends in
     * startNextActivity.
     */
    public static void showInterstitialAd(Activity activity, Intent intent) {
        boolean isSubscribed = AdUtils.isSubscribed(activity);

        if (!isSubscribed && isAdTimeoutElapsed(activity)) {
            int position;
            // Frequency counter kept in InterstitialAdPriority. With frequency 3: stored 0 gives 1
            // (store 1, no ad), stored 1 gives 2 (store 2, no ad), stored 2 gives 3, which equals
            // the frequency, so it stores 0 and marks an ad. A null config or a frequency of 0
            // never marks an ad.
            if (AdManager.adConfig != null && AdManager.adConfig.interstitialAdFrequency > 0) {
                position = PermissionPrefs.getInt(activity, "InterstitialAdPriority");
                int nextCount = position + 1;
                ActivityUtils.log("AdIDManage", "getInterstitialRandomNumber: " + nextCount);
                if (nextCount == AdManager.adConfig.interstitialAdFrequency) {
                    PermissionPrefs.putInt(activity, "InterstitialAdPriority", 0);
                    position = 1;
                } else {
                    // A stored value already above the frequency, e.g. 4 after the frequency drops
                    // to 3, gives 5, which resets the counter to 0 without an ad.
                    if (nextCount > AdManager.adConfig.interstitialAdFrequency) {
                        nextCount = 0;
                    }
                    PermissionPrefs.putInt(activity, "InterstitialAdPriority", nextCount);                    position = 0;
                }
            } else {
                position = 0;
            }
            // From here position is only a flag, 1 meaning this call should try an ad. Below, the
            // variable is reused as a sequence index.
            if (position != 0) {
                // A null or blank interstitialAdSequence skips every ad branch and falls through
                // to plain navigation.
                if (AdManager.adConfig != null && AdManager.adConfig.interstitialAdSequence != null && AdManager.adConfig.interstitialAdSequence.trim().length() > 0) {
                    // Modes "1" and "2" use ads preloaded by InterstitialPreloader. Any other mode
                    // loads on demand through InterstitialLoader at the end of this block.
                    if (AdManager.adConfig.interstitialPreloadMode.equals("1") || AdManager.adConfig.interstitialPreloadMode.equals("2")) {
                        // The activity and target intent are placed in InterstitialPreloader's
                        // shared fields before any preloaded ad is shown or any fallback runs.
                        InterstitialPreloader.preloadActivity = activity;
                        InterstitialPreloader.pendingIntent = intent;
                        String sequence = "";
                        String lowerSequence = AdManager.adConfig.interstitialAdSequence.toLowerCase();
                        if (lowerSequence != null && !lowerSequence.equals("")) {

                            String sequenceEntries[] = lowerSequence.split(",");
                            if (sequenceEntries != null && sequenceEntries.length > 0) {

                                // This method only reads ShowInterstitialPreLoadAdPosition. An
                                // index past the end falls back to the first entry: with sequence
                                // "g,f", stored 1 picks "f" and stored 2 picks "g".
                                position = PermissionPrefs.getInt(activity, "ShowInterstitialPreLoadAdPosition");
                                if (position < sequenceEntries.length) {
                                    sequence = sequenceEntries[position];
                                    ActivityUtils.log("AdIDManage", "getShowPreLoadInterstitialLoadAd Load: " + sequence);
                                } else {
                                    sequence = sequenceEntries[0];
                                    ActivityUtils.log("AdIDManage", "getShowPreLoadInterstitialLoadAd Load: " + sequence);
                                }
                            }
                        }
                        // A Google preloaded ad is shown when present. Without one, mode "2" loads
                        // live through InterstitialLoader, and mode "1" drops to the fallback
                        // after this if/else.
                        if (sequence.equals("g") || sequence.equals("gs")) {

                            if (InterstitialPreloader.googlePreloadAd != null) {
                                InterstitialPreloader.googlePreloadAd.show(activity);
                                return;
                            }

                            if (AdManager.adConfig.interstitialPreloadMode.equals("2")) {
                                ActivityUtils.log("InterstitialPreloadAdMethod", "Show Trial Class Ad");
                                ActivityUtils.showToast(activity, "Show Trial Class Ad");

                                InterstitialLoader.showInterstitial(activity, intent);
                                return;
                            }
                        } else if (sequence.equals("f") || sequence.equals("fs")) {


                            // A Facebook preloaded ad counts only when it exists and reports
                            // isAdLoaded.
                            if (InterstitialPreloader.facebookPreloadAd != null && InterstitialPreloader.facebookPreloadAd.isAdLoaded()) {
                                InterstitialPreloader.facebookPreloadAd.show();
                                return;
                            }
                            if (AdManager.adConfig.interstitialPreloadMode.equals("2")) {
                                ActivityUtils.log("InterstitialPreloadAdMethod", "Show Trial Class Ad");
                                ActivityUtils.showToast(activity, "Show Trial Class Ad");

                                InterstitialLoader.showInterstitial(activity, intent);
                                return;
                            }
                        } else {
                            // An unrecognised network letter shows nothing now; it starts a new
                            // preload and navigates straight away.
                            InterstitialPreloader.preloadInterstitialAd(activity);
                            startNextActivity(activity, intent);
                            return;
                        }

                        // Reached only in mode "1" with no preloaded ad ready. A new preload
                        // starts, the loading dialog covers the screen, and FailAdLoader takes
                        // over showing a fallback ad and navigating.
                        InterstitialPreloader.preloadInterstitialAd(activity);
                        showAdLoadingDialog(activity);

                        FailAdLoader.showAdOnFullscreenFail(activity, intent, sequence);
                        return;
                    }


                    // Modes other than "1" and "2" skip preloading entirely.
                    InterstitialLoader.showInterstitial(activity, intent);
                    return;
                }
            }

        }

        startNextActivity(activity, intent);
    }

    /**
     * Returns true when no positive adClickIntervalSeconds is set, when no click time has been
     * saved, or when the saved time fails to parse. Otherwise the elapsed whole seconds must be
     * strictly greater than the interval: with interval 30 and a save at 10:00:00, 10:00:30 gives
     * false and 10:00:31 gives true.
     */
    public static boolean isAdTimeoutElapsed(Context context) {
        if (AdManager.adConfig == null || AdManager.adConfig.adClickIntervalSeconds <= 0) {
            return true;
        }
        Date savedDate;
        Date currentDate;
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_pref_av", 0);
        String savedTime = sharedPreferences.getString("MyTimeClick", "");
        // The getString default is returned when saveLoadClickTime has never run, so the first ad
        // is not throttled.
        if (savedTime != null && savedTime.equals("")) {
            return true;
        } else {
            try {

                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                savedDate = timeFormat.parse(savedTime);
                // The current time is formatted and then parsed back, so both dates have
                // whole-second precision before they are subtracted.
                currentDate = timeFormat.parse(AdManager.getCurrentTime());
                return ((currentDate.getTime() - savedDate.getTime()) / 1000) > AdManager.adConfig.adClickIntervalSeconds;
            } catch (ParseException e) {
                Log.e("MasterCommanAdClass", "isLoadAdInTimeBase: ");
                return true;
            }
        }
    }

    /**
     * Writes the time that isAdTimeoutElapsed measures from. commit writes synchronously, so a
     * check made right after sees the new value.
     */
    public static void saveLoadClickTime(Activity activity) {


        String currentTime = AdManager.getCurrentTime();
        Log.e("MasterCommanAdClass", "setLoadClickAdInTimeBase: " + currentTime);
        SharedPreferences.Editor edit = activity.getSharedPreferences("my_pref_av", 0).edit();
        edit.putString("MyTimeClick", currentTime).commit();
    }

    /**
     * Second-resolution timestamp in the default locale. The same pattern must be used for saving
     * and parsing, or isAdTimeoutElapsed hits its ParseException branch.
     */
    public static String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String format = timeFormat.format(date);
        Log.e("MasterCommanAdClass", "getCurrentTime: " + format);
        return format;
    }

    /**
     * A blank id only logs. Otherwise the reward flag is cleared, the loading dialog is shown, and
     * the load is started with a RewardedAdCallback that receives the result for this activity.
     */
    public static void loadRewardedAd(Activity activity, String adId) {
        if (adId == null || adId.trim().length() <= 0) {
            ActivityUtils.log("MasterCommanAdClass", "loadAdmobRewardVideoAd: no ad id found");
        } else {
            isRewardLoaded = false;
            AdManager.showAdLoadingDialog(activity);
            RewardedAdCallback callback = new RewardedAdCallback(activity);

            e6.b_2 adRequest = new e6.b_2(new e6.a_2());
            y6.c_2.load(activity, adId, adRequest, callback);
        }
    }

    /**
     * Native ad placement with a cached-ad path. The default views are looked up only when both
     * arguments are null, so passing just one leaves the other null.
     */
    public static void showNativeAdWithFallback(Activity activity, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout, String adsSize) {

        boolean isSubscribed = AdUtils.isSubscribed(activity);
        if (!isSubscribed) {
            boolean canShowNativeAd = AdUtils.shouldShowNativeAdPriority(activity);

            if (canShowNativeAd) {

                if (linearLayout == null && shimmerFrameLayout == null) {
                    linearLayout = activity.findViewById(R.id.adsLayout);
                    shimmerFrameLayout = activity.findViewById(R.id.shimmerLayout);
                }

                // Preload path, taken only when nativeAdPreload is positive.
                if (adConfig != null && adConfig.nativeAdPreload > 0) {

                    boolean showShimmer = adConfig.nativeAdShimmerType == 2;
                    // When AdUtils asks for a new request, the cached ad is dropped first, so the
                    // display block below is skipped and a fresh load follows.
                    boolean noCacheAd = AdUtils.shouldCallNewAdRequest(activity);
                    if (noCacheAd) {
                        NativeAdHelper.loadedAd = null;
                    }
                    if (NativeAdHelper.loadedAd != null) {
                        // Shimmer type 2 shows the placeholder and hands display to an AdLoadTimer
                        // built from the same views. Any other type hides the placeholder and
                        // shows the cached ad at once.
                        if (showShimmer) {
                            cancelShimmerTimer();
                            showNativeAdShimmer(shimmerFrameLayout);
                            shimmerTimer = new AdLoadTimer(shimmerFrameLayout, activity, adsSize, linearLayout).start();
                        } else {
                            hideShimmerLayout(shimmerFrameLayout);
                            NativeAdHelper.showNativeAd(activity, linearLayout, adsSize);
                        }
                    }

                    // Returns only when a cached ad was shown; every other case reaches
                    // loadNativeAd.
                    if (NativeAdHelper.loadedAd != null && !noCacheAd) {

                        return;
                    }
                }

                NativeAdHelper.loadNativeAd(activity, linearLayout, shimmerFrameLayout, adsSize);
                return;
            }

            // Reached when the priority check refuses a native ad; the shared flag records that
            // native ads are off for this screen.
            AppUtils.isNativeAdDisabled = true;
        }
    }

    /**
     * Delegates to NativeAdLoader2 when allowed. When the priority check refuses, it marks native
     * ads disabled and, if asked, broadcasts a failed outcome so waiting screens are not left
     * pending. Subscribed users get neither an ad nor a broadcast.
     */
    public static void showNativeAd(Activity activity, String callFrom, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout, boolean sendBroadcast) {
        boolean noAds = AdUtils.isSubscribed(activity);
        if (!noAds) {
             boolean canShowAd = AdUtils.shouldShowNativeAdPriority(activity);
            if (canShowAd) {
                if (linearLayout == null && shimmerFrameLayout == null) {
                    linearLayout = activity.findViewById(R.id.adsLayout);
                    shimmerFrameLayout = activity.findViewById(R.id.shimmerLayout);
                }
                NativeAdLoader2.showNativeAd(activity, callFrom, linearLayout, shimmerFrameLayout, sendBroadcast);
            } else {
                AppUtils.isNativeAdDisabled = true;
                if (sendBroadcast) {
                    NativeAdLoader2.sendAdLoadOrFailBroadcast(activity, false);
                }
            }
        }
    }

    /**
     * Does nothing when there is no config or fullScreenNativeAd is 0. It does not check
     * subscription or priority, and it always requests the broadcast, tagged "FULL".
     */
    public static void showFullScreenNativeAd(Activity activity, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout) {
        if (AdManager.adConfig == null || AdManager.adConfig.fullScreenNativeAd == 0) {
            return;
        }
        if (linearLayout == null && shimmerFrameLayout == null) {
            linearLayout = activity.findViewById(R.id.adsLayout);
            shimmerFrameLayout = activity.findViewById(R.id.shimmerLayout);
        }
        NativeAdLoader2.showNativeAd(activity, "FULL", linearLayout, shimmerFrameLayout, true);
    }

    /**
     * Builds a new full-screen, transparent, non-cancelable dialog on every call. It is shown only
     * when the activity is neither finishing nor destroyed, since showing a dialog on a dead
     * window fails.
     */
    public static void showAdLoadingDialog(Activity activity) {
        adDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setContentView(R.layout.ad_may_occur_dialog);
        adDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = adDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        adDialog.getWindow().setAttributes(layoutParams);

        if (AdManager.adConfig != null && AdManager.adConfig.adDialogHideNavigation > 0) {
            // 2 is View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, which hides the navigation bar while the
            // dialog is up.
            adDialog.getWindow().getDecorView().setSystemUiVisibility(2);
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (adDialog != null && !adDialog.isShowing()) {
                adDialog.show();
            }
        }
    }

    /**
     * Skips dismissal when the activity is gone, as its window no longer exists; the dialog
     * reference is kept either way.
     */
    public static void dismissAdDialog(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
    }

    /**
     * Same flow as loadRewardedAd, but the result goes to a RewardedInterstitialCallback.
     */
    public static void loadRewardedInterstitialAd(Activity activity, String adId) {
        if (adId == null || adId.trim().length() <= 0) {
            ActivityUtils.log("MasterCommanAdClass", "loadAdmobRewardVideoAd: no ad id found");
        } else {
            isRewardLoaded = false;
            AdManager.showAdLoadingDialog(activity);
            RewardedInterstitialCallback callback = new RewardedInterstitialCallback(activity);

              d6.h_2 adRequest = new d6.h_2(new d6.g_2());
               z6.a_2.load(activity, adId, adRequest, callback);

        }

    }

    /**
     * Navigation driven by intent extras. A null intent does nothing and leaves the activity open.
     * IS_SCREEN_FINISH true finishes without starting the intent. A start for result keeps the
     * current activity, so that it receives the result; a plain start finishes it only when
     * FINISH_MY_ACTIVITY is true.
     */
    public static void startNextActivity(Activity activity, Intent intent) {
        if (intent != null) {
            // We check if the calling Base Activity asks for finishing it
            boolean isFinishCurrentActivity = intent.getBooleanExtra("IS_SCREEN_FINISH", false);
            if (!isFinishCurrentActivity) {
                boolean needToCallOnActivityResult = intent.getBooleanExtra("MANAGE_ON_ACTIVITY_REQUEST", false);
                if (needToCallOnActivityResult) {
                    // If the calling base activity implements function onActivityResult
                    int requestCode = intent.getIntExtra("REQUEST_HANDLE", 0);
                    activity.startActivityForResult(intent, requestCode);
                    return;
                } else {
                    activity.startActivity(intent);
                    // We check if the calling Base Activity asks for finishing it
                    boolean finishCurrentActivity = intent.getBooleanExtra("FINISH_MY_ACTIVITY", false);
                    if (!finishCurrentActivity) {
                        return;
                    }
                }
            }

            activity.finish();
        }
    }

    /**
     * A blank ad id or a subscribed user goes straight to the failure path, which may retry or
     * navigate. Otherwise the load starts on the application context, and an AppOpenAdCallback
     * keeps the activity, intent and screen for later.
     */
    public static void showAppOpenAd(Activity activity, Intent intent, String adId, String screen) {
        if (adId == null || adId.trim().length() <= 0 || AdUtils.isSubscribed(activity)) {
            ActivityUtils.log("MasterCommanAdClass", "showAppOpenAdonStartActivity: 3103");
            showAppOpenAdOnFail(activity, intent, screen);
            return;
        }

        AppOpenAdCallback callback = new AppOpenAdCallback(activity, intent, screen);

        d6.g_2 requestBuilder = new d6.g_2();


        d6.h_2 adRequest = new d6.h_2(requestBuilder);

        f6.b_2.load(activity.getApplicationContext(), adId, adRequest, 1, callback);

    }

    /**
     * Allows one retry. The first failure sets appOpenAdFailHandled, maps the current screen to
     * another app open sequence with AdUtils.findMappedAdIdOne and retries with its Google id. If
     * that retry fails, the flag is already set, so control reaches navigation instead of retrying
     * forever.
     */
    public static void showAppOpenAdOnFail(Activity activity, Intent intent, String currentScreen) {
        if (AdManager.adConfig != null && AdManager.adConfig.appOpenAdFailHandled) {
            ActivityUtils.log("MasterCommanAdClass", "showAppOpenAdOnFailInStartScreen: 3110");
        } else {
            if (AdManager.adConfig != null) {
                AdManager.adConfig.appOpenAdFailHandled = true;
            }
            // With no config the flag cannot be set, so this goes straight to delayed navigation.
            // An empty or "0" sequence means no app open fallback is configured.
            if (AdManager.adConfig == null || AdManager.adConfig.appOpenAdSequence.trim().length() <= 0 || AdManager.adConfig.appOpenAdSequence.equals("0")) {
                ActivityUtils.log("MasterCommanAdClass", "showAppOpenAdOnFailInStartScreen: 3104");
                AdManager.moveToNextActivityDelayed(activity, intent);
                return;
            } else {
                ActivityUtils.log("MasterCommanAdClass", "showAppOpenAdOnFailInStartScreen: 3105");
                String appOpenAdSequence = AdUtils.findMappedAdIdOne(currentScreen);
                // An empty mapping for this screen ends the retry chain and falls through to
                // navigation.
                if (appOpenAdSequence.trim().length() > 0) {
                    ActivityUtils.log("MasterCommanAdClass", "showAppOpenAdOnFailInStartScreen: 3107");
                    String appOpenAdId = AdUtils.getGoogleAppOpenAdId(activity, appOpenAdSequence);
                    showAppOpenAd(activity, intent, appOpenAdId, appOpenAdSequence);

                    return;
                } else {
                    ActivityUtils.log("MasterCommanAdClass", "showAppOpenAdOnFailInStartScreen: 3106");
                }
            }
        }
        AdManager.moveToNextActivityDelayed(activity, intent);
    }

    /**
     * The activity must be a SplashActivity, otherwise the cast throws ClassCastException. When
     * its shouldNavigate is false nothing is posted, so no navigation happens.
     */
    public static void moveToNextActivityDelayed(Activity activity, Intent intent) {

        boolean isAllowNavigation = ((SplashActivity) activity).shouldNavigate;

        if (isAllowNavigation) {
            // Posts a TaskRunner carrying the intent and activity, with the literal 12, to run on
            // the main thread after 500 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(intent, activity, 12), 500);
        } else {
            Log.e("MasterCommanAdClass", "moveToNextActivity: back click active");
        }

    }

    /**
     * The first letter test that matches decides. A priority containing "g" needs a non-empty
     * AdMob banner id; otherwise one containing "f" needs a non-empty Facebook banner/native id.
     * For "fg" the AdMob id is checked. A null config, a null or "0" priority, or no match returns
     * false.
     */
    public static boolean hasValidAdIds() {
        if (AdManager.adConfig == null) {
            return false;
        }
        String priority = AdManager.adConfig.adPriority;
        if (priority != null && !priority.equals("0")) {
            if (AdManager.adConfig.adPriority.contains("g")) {
                String adMobBannerId = AdManager.adConfig.adMobBannerId;
                return adMobBannerId != null && !adMobBannerId.equals("");
            }
            if (AdManager.adConfig.adPriority.contains("gs")) {
                String adMobBannerId = AdManager.adConfig.adMobBannerId;
                return adMobBannerId != null && !adMobBannerId.equals("");
            }
            if (AdManager.adConfig.adPriority.contains("f")) {
                String facebookBannerNativeAdId = AdManager.adConfig.facebookBannerNativeAdId;
                return facebookBannerNativeAdId != null && !facebookBannerNativeAdId.equals("");
            }
            if (AdManager.adConfig.adPriority.contains("fs")) {
                String facebookBannerNativeAdId = AdManager.adConfig.facebookBannerNativeAdId;
                return facebookBannerNativeAdId != null && !facebookBannerNativeAdId.equals("");
            }
        }
        return false;
    }

    /**
     * Loads a banner for the next sequence entry. A Google banner is used when the entry contains
     * "g", and a Facebook native banner only for exactly "f" or "fs". With no network, no usable
     * sequence or an unmatched entry, the layout and placeholder are hidden. When the priority
     * check refuses, the views are left as they are.
     */
    public static void showNormalBannerAd(Activity activity, boolean isShowAlways) {
        boolean noAds = AdUtils.isSubscribed(activity);
        if (!noAds) {

            boolean canShowAd = AdUtils.shouldShowBannerAdPriority(activity);

            if (canShowAd) {

                LinearLayout bannerAdLayout = activity.findViewById(R.id.adsLayout);
                ShimmerFrameLayout shimmerFrameLayout = activity.findViewById(R.id.shimmerLayout);
                // A network connection and a bannerAdSequence that is non-blank and not "0" are
                // both required before any banner load.
                if (ActivityUtils.isNetworkAvailable(activity) && AdManager.adConfig != null
                        && AdManager.adConfig.bannerAdSequence != null && AdManager.adConfig.bannerAdSequence.trim().length() > 0 && !AdManager.adConfig.bannerAdSequence.equals("0")) {
                    // AdUtils picks which entry of the banner sequence this call uses.
                    String sequence = AdUtils.getNextBannerAdId(activity);
                    if (sequence.contains("gs") || sequence.contains("g")) {
                        String googleAdMobBannerId = AdUtils.getGoogleBannerAdId(activity, sequence);

                        BannerAdLoader2.loadGoogleBannerAd(bannerAdLayout, activity, googleAdMobBannerId, sequence, shimmerFrameLayout, isShowAlways);
                        return;
                    } else if (sequence.equals("f")) {
                        String fbBanner = AdUtils.getFacebookBannerNativeAdId(activity, sequence);
                        BannerAdLoader2.loadNativeBannerForFacebookAd(activity, bannerAdLayout, shimmerFrameLayout, fbBanner, sequence);
                        return;
                    } else if (sequence.equals("fs")) {
                        String fbBanner = AdUtils.getFacebookBannerNativeAdId(activity, sequence);
                        BannerAdLoader2.loadNativeBannerForFacebookAd(activity, bannerAdLayout, shimmerFrameLayout, fbBanner, sequence);
                        return;
                    } else {
                        ActivityUtils.log("BannerNormalAd", "showNormalBannerAd: No Match Sequnce");
                    }
                } else {
                    ActivityUtils.log("BannerNormalAd", "showNormalBannerAd: Empty Sequnce");
                }
                bannerAdLayout.setVisibility(View.GONE);
                hideShimmer(shimmerFrameLayout);
            }

        }
    }

    /**
     * Shows the banner held in NativeBannerAdCache, if any, and then always starts a new load for
     * the next sequence entry. The new load is handled by CollapsibleBannerTask or
     * PreloadableBannerListener, which receive this layout.
     */
    public static void loadPreloadBannerAd(Activity activity) {

        boolean noAds = AdUtils.isSubscribed(activity);
        if (!noAds) {
            boolean canShowAd = AdUtils.shouldShowBannerAdPriority(activity);
            if (canShowAd) {
                LinearLayout linearLayout = activity.findViewById(R.id.adsLayout);
                ShimmerFrameLayout shimmerFrameLayout = activity.findViewById(R.id.shimmerLayout);
                hideShimmer(shimmerFrameLayout);

                if (NativeBannerAdCache.cachedAd != null) {
                    // When the cached object is a d6.k_2, it is cast and moved from its current
                    // parent into this layout.
                    if (NativeBannerAdCache.cachedAd instanceof d6.k_2) {
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.removeAllViews();
                        // A view can have only one parent, and addView throws
                        // IllegalStateException otherwise. So the old parent is hidden and gives
                        // the view up first.
                        if (((d6.k_2) NativeBannerAdCache.cachedAd).getParent() != null) {
                            ((ViewGroup) ((d6.k_2) NativeBannerAdCache.cachedAd).getParent()).setVisibility(View.GONE);
                            ((ViewGroup) ((d6.k_2) NativeBannerAdCache.cachedAd).getParent()).removeView(((d6.k_2) NativeBannerAdCache.cachedAd));
                        }
                        linearLayout.addView(((d6.k_2) NativeBannerAdCache.cachedAd));

                    } else if (NativeBannerAdCache.cachedAd instanceof NativeBannerAd) {
                        linearLayout.setVisibility(View.VISIBLE);
                        NativeBannerAd nativeBannerAd = (NativeBannerAd) NativeBannerAdCache.cachedAd;
                        // Drops the old view registration before the ad is bound to freshly
                        // inflated views below.
                        nativeBannerAd.unregisterView();

                        // Add the AdChoices icon
                        linearLayout.setVisibility(View.VISIBLE);
                        NativeAdLayout adView = new NativeAdLayout(activity);
                        LinearLayout bannerView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_facebook, adView, false);

                        // Needs a non-null config and a colour string that Color.parseColor
                        // accepts, otherwise it throws IllegalArgumentException.
                        bannerView.setBackgroundColor(Color.parseColor(AdManager.adConfig.nativeBannerBackgroundColor));
                        adView.addView(bannerView);
                        linearLayout.addView(adView);

                        RelativeLayout adChoicesContainer = bannerView.findViewById(R.id.ad_choices_container);
                        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, adView);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);


                        TextView nativeAdTitle = bannerView.findViewById(R.id.native_ad_title);
                        TextView nativeAdSocialContext = bannerView.findViewById(R.id.native_ad_social_context);
                        MediaView nativeAdIconView = bannerView.findViewById(R.id.native_icon_view);
                        Button nativeAdCallToAction = bannerView.findViewById(R.id.native_ad_call_to_action);

                        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                        nativeAdCallToAction.setVisibility(
                                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

                        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());

                        // Only the title and the call-to-action button respond to clicks; the icon
                        // view is passed separately as the media view.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);

                        nativeBannerAd.registerViewForInteraction(
                                bannerView, nativeAdIconView, clickableViews);
                    }

                }


                if (ActivityUtils.isNetworkAvailable(activity) && AdManager.adConfig != null
                        && AdManager.adConfig.bannerAdSequence != null && AdManager.adConfig.bannerAdSequence.trim().length() > 0 && !AdManager.adConfig.bannerAdSequence.equals("0")) {
                    String sequence = AdUtils.getNextBannerAdId(activity);
                    if (sequence.contains("gs") || sequence.contains("g")) {
                        String adMobBannerId = AdUtils.getGoogleBannerAdId(activity, sequence);
                        if (adMobBannerId != null && adMobBannerId.trim().length() > 0) {
                            linearLayout.setVisibility(View.VISIBLE);
                            // Posting runs the banner task on the UI thread after the layout's
                            // pending work. The layout is made visible first so it can be
                            // measured.
                            linearLayout.post(
                                    new CollapsibleBannerTask(shimmerFrameLayout, activity, linearLayout, adMobBannerId, false, sequence, 1)
                            );
                            return;
                        }
                        // A missing AdMob id hides the layout, including any cached ad placed
                        // above, and no load starts.
                        linearLayout.setVisibility(View.GONE);
                        ActivityUtils.log("PreloadBannerAd", "loadGooglePreloadAdForBanner: no ad id found");
                        return;
                    } else if (sequence.equals("f")) {
                        String fbBannerAdId = AdUtils.getFacebookBannerNativeAdId(activity, sequence);
                        if (fbBannerAdId != null && fbBannerAdId.trim().length() > 0) {
                            showShimmerForBanner(shimmerFrameLayout);
                            NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, fbBannerAdId);
                            NativeAdListener listener = new PreloadableBannerListener(activity, linearLayout, sequence, shimmerFrameLayout, nativeBannerAd);
                            NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build();
                            nativeBannerAd.loadAd(loadAdConfig);
                            return;
                        }
                        linearLayout.setVisibility(View.GONE);
                        ActivityUtils.log("PreloadBannerAd", "loadFacebookPrelaodAdForNativeBanner: no ad id found");
                        return;
                    } else if (sequence.equals("fs")) {
                        String fbBannerAdId = AdUtils.getFacebookBannerNativeAdId(activity, sequence);
                        if (fbBannerAdId != null && fbBannerAdId.trim().length() > 0) {
                            showShimmerForBanner(shimmerFrameLayout);
                            NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, fbBannerAdId);
                            NativeAdListener listener = new PreloadableBannerListener(activity, linearLayout, sequence, shimmerFrameLayout, nativeBannerAd);
                            NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build();
                            nativeBannerAd.loadAd(loadAdConfig);
                            return;
                        }
                        linearLayout.setVisibility(View.GONE);
                        ActivityUtils.log("PreloadBannerAd", "loadFacebookPrelaodAdForNativeBanner: no ad id found");
                        return;
                    } else {
                        ActivityUtils.log("PreloadBannerAd", "loadPreloadBannerAd: No Match Sequnce");
                    }
                } else {
                    ActivityUtils.log("PreloadBannerAd", "loadPreloadBannerAd: Empty Sequnce");
                }
                // Keeps the layout visible when a cached ad was placed above, even though no new
                // load could start.
                if (NativeBannerAdCache.cachedAd == null) {
                    linearLayout.setVisibility(View.GONE);
                }
                hideShimmer(shimmerFrameLayout);
            }
        }

    }

    /**
     * Stops and hides the shimmer and hides its first child, the placeholder. A null container is
     * ignored.
     */
    public static void hideShimmer(ShimmerFrameLayout mShimmerViewContainer) {
        if (mShimmerViewContainer != null) {
            mShimmerViewContainer.stopShimmer();
            mShimmerViewContainer.hideShimmer();
            if (mShimmerViewContainer.getChildCount() > 0) {
                mShimmerViewContainer.getChildAt(0).setVisibility(View.GONE);
            }
        }
    }


    public static boolean isLifecycleStarted() {
        return k0_2.C.f.c.a(m_2.STARTED);
    }


    /**
     * Three distinct identity objects used as keys in the CreationExtras map read by
     * createSavedStateHandle2; lookups work only with these exact instances.
     */
    public static final i4.c_2 savedStateRegistryOwnerKey = new i4.c_2();
    public static final i4.c_2 viewModelStoreOwnerKey = new i4.c_2();
    public static final i4.c_2 defaultArgsKey = new i4.c_2();

    /**
     * Must run while the owner's lifecycle is INITIALIZED or CREATED, otherwise it throws
     * IllegalArgumentException. The provider is registered under the fixed
     * SavedStateHandlesProvider key and observed by the lifecycle only when owner.g().b() returns
     * null, so repeat calls add nothing. It must run before createSavedStateHandle2.
     */
    public static final void enableSavedStateHandles2(e2.f_2 owner) {
        ActivityUtils.checkNotNullParameter(owner, "<this>");
        m_2 state = ((u_2) owner.getLifecycle()).c;
        if (!(state == m_2.INITIALIZED || state == m_2.CREATED)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (owner.g().b() == null) {
            r0_2 savedStateHandlesProvider = new r0_2(owner.g(), (e1_2) owner);

            owner.g().c("androidx.lifecycle.internal.SavedStateHandlesProvider", savedStateHandlesProvider);
            owner.getLifecycle().a(new d.i_2(savedStateHandlesProvider));
        }
    }


    /**
     * Returns one handle per view model key and caches it in the s0_2 fetched through the store
     * owner, so a second call with the same key returns the same handle. The registry owner, store
     * owner and key are required and their absence throws IllegalArgumentException; the
     * default-args bundle may be null.
     */
    public static final p0_2 createSavedStateHandle2(q1.c_2 extras) {
        LinkedHashMap values = extras.a;
        e2.f_2 registryOwner = (e2.f_2) values.get(savedStateRegistryOwnerKey);
        if (registryOwner == null) {
            throw new IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        }
        e1_2 storeOwner = (e1_2) values.get(viewModelStoreOwnerKey);
        if (storeOwner == null) {
            throw new IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
        }
        Bundle bundle = (Bundle) values.get(defaultArgsKey);
        String key = (String) values.get(j4.f_2.b);
        if (key == null) {
            throw new IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`");
        }
        e2.c_2 provider = registryOwner.g().b();
        r0_2 handlesProvider;
        // Any provider other than an r0_2 is treated as absent, which throws IllegalStateException
        // below.
        if (provider instanceof r0_2) {
            handlesProvider = (r0_2) provider;
        } else {
            handlesProvider = null;
        }
        if (handlesProvider == null) {
            throw new IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
        }
        LinkedHashMap handles = ((s0_2) new i.c_2(storeOwner, new v0_2(1))
                .n(s0_2.class, "androidx.lifecycle.internal.SavedStateHandlesVM")).a;
        p0_2 handle = (p0_2) handles.get(key);
        if (handle == null) {
            Class[] supportedTypes = p0_2.f;
            // After handlesProvider.c() is called, its bundle field c is read. This key's saved
            // sub-bundle is taken and removed so it is used once. An emptied bundle is set to
            // null.
            handlesProvider.c();
            Bundle restoredState = handlesProvider.c;
            Bundle savedState = restoredState != null ? restoredState.getBundle(key) : null;
            Bundle remainingState = handlesProvider.c;
            if (remainingState != null) {
                remainingState.remove(key);
            }
            BaseBundle currentState = handlesProvider.c;
            if (currentState != null && currentState.isEmpty()) {
                handlesProvider.c = null;
            }
            // The new handle is built from the saved sub-bundle and the default args, then cached
            // under the key.
            handle = ob.e_2.j(savedState, bundle);
            handles.put(key, handle);
        }
        return handle;
    }

    /**
     * Records which Facebook SDK features appear in a throwable's stack trace. It runs only when
     * loggingEnabled is on and the throwable is non-null. Each frame's class name is tested
     * against per-feature prefixes, and a matched feature is saved to the FEATURE_MANAGER
     * preferences and collected. The collected set is sent as a JSONArray only when t0_2.b() is
     * true and the set is non-empty.
     */
    public static final void trackFacebookFeatureUsage(Throwable throwable) {

        if (loggingEnabled && throwable != null) {
            HashSet hashSet = new HashSet();
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            ActivityUtils.checkNotNullExpressionValue(stackTrace, "e.stackTrace");
            for (StackTraceElement stackTraceElement : stackTrace) {
                r_2 featureManager = r_2.a;
                String className = stackTraceElement.getClassName();
                ActivityUtils.checkNotNullExpressionValue(className, "it.className");


                p_2 feature = p_2.Unknown;


                // The prefix table is filled once, the first time it is found empty. The check and
                // the fill happen under the same lock, so two threads cannot fill it together.
                synchronized (r_2.a) {


                    HashMap hashMap = r_2.b;
                    if (hashMap.isEmpty()) {
                        hashMap.put(p_2.AAM, new String[]{"com.facebook.appevents.aam."});
                        p_2 codelessEvents = p_2.CodelessEvents;
                        hashMap.put(codelessEvents, new String[]{"com.facebook.appevents.codeless."});
                        hashMap.put(p_2.CloudBridge, new String[]{"com.facebook.appevents.cloudbridge."});
                        hashMap.put(p_2.ErrorReport, new String[]{"com.facebook.internal.instrument.errorreport."});
                        hashMap.put(p_2.AnrReport, new String[]{"com.facebook.internal.instrument.anrreport."});
                        hashMap.put(p_2.PrivacyProtection, new String[]{"com.facebook.appevents.ml."});
                        hashMap.put(p_2.SuggestedEvents, new String[]{"com.facebook.appevents.suggestedevents."});
                        hashMap.put(p_2.RestrictiveDataFiltering, new String[]{"com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"});
                        hashMap.put(p_2.IntelligentIntegrity, new String[]{"com.facebook.appevents.integrity.IntegrityManager"});
                        p_2 protectedMode = p_2.ProtectedMode;
                        hashMap.put(protectedMode, new String[]{"com.facebook.appevents.integrity.ProtectedModeManager"});
                        hashMap.put(p_2.MACARuleMatching, new String[]{"com.facebook.appevents.integrity.MACARuleMatchingManager"});
                        hashMap.put(p_2.EventDeactivation, new String[]{"com.facebook.appevents.eventdeactivation."});
                        hashMap.put(p_2.OnDeviceEventProcessing, new String[]{"com.facebook.appevents.ondeviceprocessing."});
                        p_2 iapLogging = p_2.IapLogging;
                        hashMap.put(iapLogging, new String[]{"com.facebook.appevents.iap."});
                        hashMap.put(p_2.Monitoring, new String[]{"com.facebook.internal.logging.monitor"});
                    }
                }


                // HashMap order is unspecified, so entries are not tried in insertion order. For
                // example, a frame in com.facebook.appevents.iap.X stops at IapLogging.
                Iterator it = r_2.b.entrySet().iterator();
                featureLoop:
                while (true) {
                    if (!it.hasNext()) {
                        // Reset to Unknown when no prefix matched this frame, so the frame records
                        // nothing.
                        feature = p_2.Unknown;
                        break;
                    }

                    Map.Entry entry = (Map.Entry) it.next();
                    p_2 entryFeature = (p_2) entry.getKey();
                    int length = ((String[]) entry.getValue()).length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {

                            break;
                        }
                        String prefix = ((String[]) entry.getValue())[index];
                        index++;
                        if (vf.j_2.t0(className, prefix)) {
                            feature = entryFeature;
                            break featureLoop;
                        }
                    }
                }


                // The HashSet collapses duplicates, so a feature seen in many frames is reported
                // once.
                if (feature != p_2.Unknown) {
                    ActivityUtils.checkNotNullParameter(feature, "feature");
                    com.facebook.u_2.a().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit().putString(ActivityUtils.stringPlus("FBSDKFeature", feature), "16.1.3").apply();
                    hashSet.add(feature.toString());
                }
            }


            com.facebook.u_2 facebookSdk = com.facebook.u_2.a;
            if (t0_2.b()) {
                if (!hashSet.isEmpty()) {
                    JSONArray jsonArray = new JSONArray(hashSet);
                    new u4.c_2(jsonArray).c();
                }
            }
        }
    }


    /**
     * Banner shimmer type 2 shows the placeholder child and animates it. Any other type, or a null
     * config, stops and hides both. A null container is ignored either way.
     */
    public static void showShimmerForBanner(ShimmerFrameLayout shimmerFrameLayout) {

        if (AdManager.adConfig != null && AdManager.adConfig.bannerShimmerType == 2) {

            if (shimmerFrameLayout != null) {
                if (shimmerFrameLayout.getChildCount() > 0) {
                    shimmerFrameLayout.getChildAt(0).setVisibility(View.VISIBLE);
                }
                shimmerFrameLayout.startShimmer();
            }
        } else {
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.hideShimmer();
                if (shimmerFrameLayout.getChildCount() > 0) {
                    shimmerFrameLayout.getChildAt(0).setVisibility(View.GONE);
                }
            }
            ActivityUtils.log("MasterCommanAdClass", "showShimmerForBanner: No Shimmer effect active ");
        }

    }

    /**
     * Same switch as showShimmerForBanner, but driven by nativeAdShimmerType.
     */
    public static void showNativeAdShimmer(ShimmerFrameLayout shimmerFrameLayout) {
        if (adConfig != null && adConfig.nativeAdShimmerType == 2) {
            if (shimmerFrameLayout != null) {
                if (shimmerFrameLayout.getChildCount() > 0) {
                    shimmerFrameLayout.getChildAt(0).setVisibility(View.VISIBLE);
                }
                shimmerFrameLayout.startShimmer();
            }
        } else {
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.hideShimmer();
                if (shimmerFrameLayout.getChildCount() > 0) {
                    shimmerFrameLayout.getChildAt(0).setVisibility(View.GONE);
                }
            }
            ActivityUtils.log("MasterCommanAdClass", "showShimmerForNativeAd: No Shimmer effect active ");
        }

    }

    /**
     * Cancelling stops the pending tick and finish callbacks, and clearing the field lets the next
     * native display start a new timer.
     */
    public static void cancelShimmerTimer() {
        if (shimmerTimer != null) {
            shimmerTimer.cancel();
            shimmerTimer = null;
        }
    }

    /**
     * Same effect as hideShimmer: animation stopped, shimmer hidden and placeholder child gone.
     */
    public static void hideShimmerLayout(ShimmerFrameLayout mShimmerViewContainer) {
        if (mShimmerViewContainer != null) {
            mShimmerViewContainer.stopShimmer();
            mShimmerViewContainer.hideShimmer();

            if (mShimmerViewContainer.getChildCount() > 0) {
                mShimmerViewContainer.getChildAt(0).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Attribute id arrays for vector drawables and animators. Order matters: a TypedArray obtained
     * with one of these returns each attribute at its position here, so in this array tint is
     * index 1 and viewportHeight index 8.
     */
    public final static int[] vectorDrawableAttrs = {
            android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
            android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight
    };

    /**
     * Vector group attributes; with this array rotation comes back at index 5.
     */
    public final static int[] vectorGroupAttrs = {
            android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
            android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY
    };

    /**
     * Vector path attributes; fillType is the last entry, at index 13.
     */
    public final static int[] vectorPathAttrs = {
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor,
            android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha,
            android.R.attr.fillType
    };

    /**
     * Clip path attributes: name 0, pathData 1, fillType 2.
     */
    public final static int[] clipPathAttrs = {
            android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType
    };

    /**
     * A single entry, so drawable is index 0.
     */
    public final static int[] drawableAttrs = {
            android.R.attr.drawable
    };

    /**
     * name at index 0 and animation at index 1.
     */
    public final static int[] animatedVectorAttrs = {
            android.R.attr.name, android.R.attr.animation
    };

    /**
     * Animator timing and value attributes; valueType is at index 7.
     */
    public final static int[] animatorAttrs = {
            android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startOffset,
            android.R.attr.repeatCount, android.R.attr.repeatMode, android.R.attr.valueFrom,
            android.R.attr.valueTo, android.R.attr.valueType
    };

    /**
     * A single entry, so ordering is index 0.
     */
    public final static int[] orderingAttrs = {
            android.R.attr.ordering
    };

    /**
     * valueFrom 0, valueTo 1, valueType 2, propertyName 3.
     */
    public final static int[] propertyValuesHolderAttrs = {
            android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType, android.R.attr.propertyName
    };

    /**
     * value 0, interpolator 1, valueType 2, fraction 3.
     */
    public final static int[] keyframeAttrs = {
            android.R.attr.value, android.R.attr.interpolator, android.R.attr.valueType, android.R.attr.fraction
    };

    /**
     * Path motion attributes; propertyYName is at index 3.
     */
    public final static int[] pathMotionAttrs = {
            android.R.attr.propertyName, android.R.attr.pathData, android.R.attr.propertyXName,
            android.R.attr.propertyYName
    };

}
