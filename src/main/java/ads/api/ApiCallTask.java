/*
 * Fetches a remote ad configuration on a background thread and applies it to the splash screen on
 * the UI thread. The constructor creates the HTTP client, and doInBackground runs requestAds and
 * then closes that client. requestAds builds the request URL from a stored prefix, a resource
 * suffix and country, package, device and version parameters. It parses the "Flags" object into an
 * AdConfig, hands that to AdManager and records the outcome in the succeeded field. onPostExecute
 * reads that field: on success it resets stored ad counters, starts preloading and either
 * registers a broadcast receiver and shows a native ad or navigates on; on failure it stores an
 * all-zero configuration and moves to the next screen.
 */
package ads.api;

import helpers.ActivityUtils;
import permission.PermissionPrefs;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import api.ApiUrlBuilder;

import com.facebook.shimmer.ShimmerFrameLayout;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import com.test.secretdairy.Activity.SplashActivity;
import com.test.secretdairy.MyApplication;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.client.methods.HttpRequestBase;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClients;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import settings.AdDefaults;

import app.installation.TaskRunner;

import app.ads.AdManager;

import app.data.AppPreferences;

import ads2.AppOpenAdManager;

import ads4.InterstitialPreloader;

import app.util.AdUtils;

import app.bottomsheet.DispatchRunnable;

import app.listeners2.PatternLockListener;
import app.listeners2.SplashReceiver;

import compat.ReceiverCompat;

import app.config.AdConfig;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs once per instance: the client built in the constructor is closed when the background run
 * ends, so each fetch needs a new task. Raw AsyncTask types are used, so doInBackground and
 * onPostExecute take and return Object and cast for themselves.
 */
public final class ApiCallTask extends AsyncTask {
    /**
     * Checked with ActivityUtils.isActivityAvailable both before the request and again in
     * onPostExecute, because the request can take up to the configured timeouts and the screen may
     * be gone by the time it finishes.
     */
    public final Activity activity;
    /**
     * Built per task and closed in doInBackground's finally block, whether requestAds finished
     * normally or not.
     */
    public final CloseableHttpClient httpClient;
    /**
     * Its target must be a DispatchRunnable whose own target is a SplashActivity; onPostExecute
     * casts through both levels and would throw ClassCastException for any other arrangement.
     */
    public final PatternLockListener callback;
    /**
     * Only its prefKey is read here, as the SharedPreferences key under which the first part of
     * the request URL is stored.
     */
    public final ApiUrlBuilder urlBuilder;
    /**
     * Starts false and is assigned only inside requestAds, so an unavailable activity, a failed
     * request or a response without flags all leave it false. It is written on the background
     * thread and read in onPostExecute on the UI thread.
     */
    public boolean succeeded;

    /**
     * The activity arrives as a SplashActivity but is stored as a plain Activity. The client is
     * created here, before the task is executed.
     */
    public ApiCallTask(ApiUrlBuilder urlBuilder, SplashActivity activity, PatternLockListener callback) {
        this.httpClient = HttpClients.createDefault();
        this.urlBuilder = urlBuilder;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Returns true only for a non-empty body other than "[]" that parses as a JSON object holding
     * a non-empty "Flags" object. For example, {"Flags":{}} gives false because the inner object
     * has length 0, and a JSON array or malformed text makes the constructor throw JSONException,
     * which also gives false.
     */
    public static boolean hasFlags(String response) {
        if (response != null && response.length() > 0 && !response.equals("[]")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                return jsonObject.optJSONObject("Flags") != null && jsonObject.optJSONObject("Flags").length() > 0;
            } catch (JSONException unused) {
            }
        }
        return false;
    }

    /**
     * Runs on the background thread and does nothing when the activity is unavailable. Every
     * failure path sets succeeded to false instead of throwing, so onPostExecute always gets a
     * definite outcome to branch on.
     */
    public final void requestAds() {
        ApiUrlBuilder urlBuilder = this.urlBuilder;
        Activity activity = this.activity;
        if (ActivityUtils.isActivityAvailable(activity)) {
            try {
                Log.e("ApiManage", "Api Call: start");
                // The network country code, for example "in", is upper-cased to "IN" and turned
                // into an English display name such as "India". When there is no network code, the
                // name stays an empty string and is sent as such.
                String networkCountryIso = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
                String countryName = "";
                if (!(networkCountryIso == null || networkCountryIso.isEmpty())) {
                    String upperCase = networkCountryIso.toUpperCase();
                    countryName = new Locale("", upperCase).getDisplayCountry(Locale.ENGLISH);
                    Log.d("Country Code", upperCase);
                    Log.d("Country Name", countryName);
                }

                // Each raw value goes through its ApiUrlBuilder helper before it enters the query
                // string. The version code becomes a string by concatenating it onto an empty
                // string.
                String packageName = activity.getPackageName();
                String packageParam = ApiUrlBuilder.buildPackageParam(packageName);
                String androidId = ActivityUtils.getDeviceId(activity.getApplicationContext());
                String deviceParam = ApiUrlBuilder.buildDeviceParam(androidId);
                String versionCode = "" + ActivityUtils.getAppVersionCode(activity.getApplicationContext());
                String versionParam = ApiUrlBuilder.buildVersionParam(versionCode);
                String countryParam = ApiUrlBuilder.buildCountryParam(countryName);

                // URL layout: stored prefix (empty when the preference is missing) +
                // adSecondHalfUrl resource + package parameter, followed by &country, &device_id
                // and &app_version. "my_pref_av" is the preferences file the prefix is read from.
                String adUrl = activity.getApplicationContext().getSharedPreferences("my_pref_av", 0).getString((String) urlBuilder.prefKey, "") + activity.getResources().getString(R.string.adSecondHalfUrl) + packageParam + "&country=" + countryParam + "&device_id=" + deviceParam + "&app_version=" + versionParam;
                HttpRequestBase httpGet = new HttpGet(adUrl);
                RequestConfig.Builder configBuilder = RequestConfig.custom();
                // Both the connection-request timeout and the socket timeout are set to 60000 ms,
                // and redirects are capped at 1. No connect timeout is set on this builder.
                configBuilder.setConnectionRequestTimeout(60000).setMaxRedirects(1);
                configBuilder.setSocketTimeout(60000).setMaxRedirects(1);
                httpGet.setConfig(configBuilder.build());

                BasicResponseHandler basicResponseHandler = new BasicResponseHandler();
                // BasicResponseHandler returns the body as a string and throws
                // HttpResponseException, a ClientProtocolException, for statuses of 300 and above.
                // Such responses therefore land in the ClientProtocolException catch below.
                String rawResponse = this.httpClient.execute(httpGet, basicResponseHandler);

                // A body without a non-empty "Flags" object counts as a failure, even when the
                // HTTP call itself returned successfully.
                if (hasFlags(rawResponse)) {
                    try {
                        JSONObject jsonObject = new JSONObject(rawResponse);
                        AdConfig adConfig = new AdConfig();
                        JSONObject jsonObject2 = jsonObject.optJSONObject("Flags");
                        // Every key follows the same pattern: a setter runs only when the key maps
                        // to a JSON object, and its "value" is read with optInt or optString. An
                        // absent key leaves the AdConfig default in place, while a present object
                        // with no usable value yields 0 from optInt or an empty string from
                        // optString.
                        if (jsonObject2 != null) {
                            if (jsonObject2.optJSONObject("ads_priority") != null) {
                                adConfig.setAdsPriority(jsonObject2.optJSONObject("ads_priority").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("google_banner") != null) {
                                adConfig.setGoogleBanner(jsonObject2.optJSONObject("google_banner").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("show_rate") != null) {
                                adConfig.setShowRate(jsonObject2.optJSONObject("show_rate").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("ads_sequence") != null) {
                                adConfig.setAdsSequence(jsonObject2.optJSONObject("ads_sequence").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("is_update") != null) {
                                adConfig.setIsUpdate(jsonObject2.optJSONObject("is_update").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("show_native") != null) {
                                adConfig.setShowNative(jsonObject2.optJSONObject("show_native").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("show_banner") != null) {
                                adConfig.setShowBanner(jsonObject2.optJSONObject("show_banner").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("show_reward") != null) {
                                adConfig.setShowReward(jsonObject2.optJSONObject("show_reward").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("app_open") != null) {
                                adConfig.setAppOpen(jsonObject2.optJSONObject("app_open").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("google_native") != null) {
                                adConfig.setGoogleNative(jsonObject2.optJSONObject("google_native").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("google_interstitial") != null) {
                                adConfig.setGoogleInterstitial(jsonObject2.optJSONObject("google_interstitial").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("google_reward") != null) {
                                adConfig.setGoogleReward(jsonObject2.optJSONObject("google_reward").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("google_app_open") != null) {
                                adConfig.setGoogleAppOpen(jsonObject2.optJSONObject("google_app_open").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("facebook_native_banner") != null) {
                                adConfig.setFacebookNativeBanner(jsonObject2.optJSONObject("facebook_native_banner").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("facebook_native") != null) {
                                adConfig.setFacebookNative(jsonObject2.optJSONObject("facebook_native").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("facebook_interstitial") != null) {
                                adConfig.setFacebookInterstitial(jsonObject2.optJSONObject("facebook_interstitial").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("app_version_code") != null) {
                                adConfig.setAppVersionCode(jsonObject2.optJSONObject("app_version_code").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("is_preload_ads") != null) {
                                adConfig.setIsPreloadAds(jsonObject2.optJSONObject("is_preload_ads").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("is_adslog") != null) {
                                adConfig.setIsAdsLog(jsonObject2.optJSONObject("is_adslog").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("is_ads_onback") != null) {
                                adConfig.setIsAdsOnBack(jsonObject2.optJSONObject("is_ads_onback").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("app_open_onstart") != null) {
                                adConfig.setAppOpenOnStart(jsonObject2.optJSONObject("app_open_onstart").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("is_app_open_fail") != null) {
                                adConfig.setIsAppOpenFail(jsonObject2.optJSONObject("is_app_open_fail").optString("value"));
                            }
                            // These three calls run part-way through the key list, so the keys
                            // read below, such as is_interstitial_fail, native_priority and
                            // banner_priority, are set after them.
                            adConfig.normalizeSequences();
                            adConfig.normalizePriorities();
                            adConfig.normalizeFailFlags();
                            if (jsonObject2.optJSONObject("is_interstitial_fail") != null) {
                                adConfig.setIsInterstitialFail(jsonObject2.optJSONObject("is_interstitial_fail").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("is_native_fail") != null) {
                                adConfig.setIsNativeFail(jsonObject2.optJSONObject("is_native_fail").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("native_priority") != null) {
                                adConfig.setNativePriority(jsonObject2.optJSONObject("native_priority").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("is_banner_fail") != null) {
                                adConfig.setIsBannerFail(jsonObject2.optJSONObject("is_banner_fail").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("banner_priority") != null) {
                                adConfig.setBannerPriority(jsonObject2.optJSONObject("banner_priority").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("appopen_ads_sequence") != null) {
                                adConfig.setAppOpenAdsSequence(jsonObject2.optJSONObject("appopen_ads_sequence").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("is_inreview") != null) {
                                adConfig.setIsInReview(jsonObject2.optJSONObject("is_inreview").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("is_preload_native_ads") != null) {
                                adConfig.setIsPreloadNativeAds(jsonObject2.optJSONObject("is_preload_native_ads").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("small_native_bottom") != null) {
                                adConfig.setSmallNativeBottom(jsonObject2.optJSONObject("small_native_bottom").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("is_show_extra_native") != null) {
                                jsonObject2.optJSONObject("is_show_extra_native").optString("value");
                            }
                            if (jsonObject2.optJSONObject("native_button_color") != null) {
                                adConfig.setNativeButtonColor(jsonObject2.optJSONObject("native_button_color").optString("value"));
                            }
                            // Unlike the other keys, a missing background colour is written
                            // explicitly as white ("#FFFFFF", a colour the native renderers can parse) instead of keeping the earlier value.
                            adConfig.setNativeBackgroundColor(jsonObject2.optJSONObject("native_background_color") != null ? jsonObject2.optJSONObject("native_background_color").optString("value") : "#FFFFFF");
                            if (jsonObject2.optJSONObject("hide_navigation_menu") != null) {
                                adConfig.setHideNavigationMenu(jsonObject2.optJSONObject("hide_navigation_menu").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("show_start_tutorial") != null) {
                                adConfig.setShowStartTutorial(jsonObject2.optJSONObject("show_start_tutorial").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("skip_language_selection") != null) {
                                adConfig.setSkipLanguageSelection(jsonObject2.optJSONObject("skip_language_selection").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("native_ad_list_pos") != null) {
                                jsonObject2.optJSONObject("native_ad_list_pos").optInt("value");
                            }
                            if (jsonObject2.optJSONObject("is_preload_banner_ads") != null) {
                                adConfig.setIsPreloadBannerAds(jsonObject2.optJSONObject("is_preload_banner_ads").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("app_open_on_settings") != null) {
                                adConfig.setAppOpenOnSettings(jsonObject2.optJSONObject("app_open_on_settings").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("show_reward_dialog_or_vip_screen") != null) {
                                adConfig.setShowRewardDialogOrVipScreen(jsonObject2.optJSONObject("show_reward_dialog_or_vip_screen").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("is_reward_or_reward_interstitial") != null) {
                                adConfig.setIsRewardOrRewardInterstitial(jsonObject2.optJSONObject("is_reward_or_reward_interstitial").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("google_reward_interstitial") != null) {
                                adConfig.setGoogleRewardInterstitial(jsonObject2.optJSONObject("google_reward_interstitial").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("show_reward_interstitial") != null) {
                                adConfig.setShowRewardInterstitial(jsonObject2.optJSONObject("show_reward_interstitial").optString("value"));
                            }
                            if (jsonObject2.optJSONObject("interstitial_ad_time") != null) {
                                // Example: with interstitial_ad_time set to 5, the time is stored
                                // as 5, and ads priority and on-back are forced to 1. This
                                // replaces whatever ads_priority and is_ads_onback supplied above
                                // and happens after normalizePriorities has already run. A value
                                // of 0 or less changes neither.
                                int interstitialTime = jsonObject2.optJSONObject("interstitial_ad_time").optInt("value");
                                adConfig.setInterstitialAdTime(interstitialTime);
                                if (interstitialTime > 0) {
                                    adConfig.setAdsPriority(1);
                                    adConfig.setIsAdsOnBack(1);
                                }
                            }
                            if (jsonObject2.optJSONObject("native_request") != null) {
                                adConfig.setNativeRequest(jsonObject2.optJSONObject("native_request").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("show_fullscreen_native") != null) {
                                adConfig.setShowFullscreenNative(jsonObject2.optJSONObject("show_fullscreen_native").optInt("value"));
                            }
                            if (jsonObject2.optJSONObject("show_full_native_pos") != null) {
                                adConfig.setShowFullNativePos(jsonObject2.optJSONObject("show_full_native_pos").optInt("value"));
                            }
                        }

                        Log.e("ApiManage", "Done Response");
                        // The parsed config is handed to AdManager before succeeded is set, so
                        // onPostExecute and the preload calls it makes read this new configuration
                        // through AdManager.adConfig.
                        AdManager.setAdConfig(adConfig, activity.getApplicationContext());

                        // The first test adds nothing, because 11 is already greater than 0. The
                        // defaults are applied only when adsVersion equals 11, after the parsed
                        // config has been stored.
                        if (adConfig.getAdsVersion() > 0 && adConfig.getAdsVersion() == 11) {
                            Log.e("ApiManage", "Is_inreview true -> setDefaultValue");
                            AdDefaults.setDefaultValues();
                        }
                        // Reached only when parsing, storing the config and the optional defaults
                        // step all completed without a JSONException.
                        this.succeeded = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.succeeded = false;
                        Log.e("ApiManage", "Api Call Exception: JSONException");
                    }
                } else {
                    this.succeeded = false;
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                this.succeeded = false;
                Log.e("ApiManage", "Api Call Exception: ClientProtocolException");
            } catch (IOException e) {
                e.printStackTrace();
                this.succeeded = false;
                Log.e("ApiManage", "Api Call Exception: IOException");
            }
        }
    }

    /**
     * Ignores its arguments, performs the fetch and returns null. The finally block closes the
     * client even if requestAds throws something it does not catch, and a failure while closing is
     * only printed.
     */
    @Override
    public final Object doInBackground(Object[] rawArgs) {
        String[] args = (String[]) rawArgs;
        try {
            requestAds();
        } finally {
            try {
                this.httpClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground. It branches on whether the activity is still
     * available and then on succeeded, so each run takes exactly one of three paths.
     */
    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
        Log.e("ApiManage", "onPostExecute: ");
        final Activity activity = this.activity;
        boolean isActivityAvailable = ActivityUtils.isActivityAvailable(activity);
        PatternLockListener callback = this.callback;
        // When the activity is gone, the else branch below ignores the result and posts a
        // TaskRunner built with code 14 to the SplashActivity reached through the callback.
        if (isActivityAvailable) {
            if (this.succeeded) {
                // Success resets twelve stored position and priority counters to 0. The failure
                // branch resets only eight of them and leaves AdRequestPosition,
                // InterstitialPreLoadAdPosition, GoogleAppOpenAdPosition and RewardedAdPosition
                // unchanged.
                PermissionPrefs.saveInt(activity, "AdRequestPosition", 0);
                PermissionPrefs.saveInt(activity, "AdPostionOnFullscreenBackpress", 0);
                PermissionPrefs.saveInt(activity, "FullscreenPreLoadAdPositionOnBackpress", 0);
                PermissionPrefs.saveInt(activity, "InterstitialPreLoadAdPosition", 0);
                PermissionPrefs.saveInt(activity, "InterstitialAdPriority", 0);
                PermissionPrefs.saveInt(activity, "BannerAdPriority", 0);
                PermissionPrefs.saveInt(activity, "NativeAdPriority", 0);
                PermissionPrefs.saveInt(activity, "InterstitialAdPosition", 0);
                PermissionPrefs.saveInt(activity, "GoogleAppOpenAdPosition", 0);
                PermissionPrefs.saveInt(activity, "RewardedAdPosition", 0);
                PermissionPrefs.saveInt(activity, "NativeAdPosition", 0);
                PermissionPrefs.saveInt(activity, "GoogleBannerAdPosition", 0);
                // The manager is built with the application instance rather than the activity and
                // is not stored in a field here.
                new AppOpenAdManager(MyApplication.instance);

                AdConfig currentConfig = AdManager.adConfig;
                String preloadMode;
                // Interstitial preloading runs when the preload mode is "1" or "2".
                if ((currentConfig != null && (preloadMode = currentConfig.interstitialPreloadMode) != null && preloadMode.equals("1")) || AdManager.adConfig.interstitialPreloadMode.equals("2")) {
                    InterstitialPreloader.preloadInterstitialAd(activity);
                }

                AdConfig loadTextConfig = AdManager.adConfig;
                // The ad-loading text is shown only when interstitial ads are timed
                // (interstitialAdTime above 0) and the user is not subscribed.
                if (loadTextConfig != null && loadTextConfig.interstitialAdTime > 0) {

                    if (!AdUtils.isSubscribed(activity)) {
                        activity.findViewById(R.id.txtAdloadText).setVisibility(View.VISIBLE);
                    }
                }

                // These casts require the callback arrangement described on the callback field;
                // both the system-bar handling and the native-ad handling below act on the
                // SplashActivity reached this way.
                DispatchRunnable dispatchRunnable = (DispatchRunnable) callback.target;
                SplashActivity splashActivity = (SplashActivity) dispatchRunnable.target;

                boolean isNavbarHidden;
                Window window = splashActivity.getWindow();
                // The bars count as hidden only when both the FULLSCREEN and HIDE_NAVIGATION flags
                // are set; if either is missing, the hiding code below runs.
                isNavbarHidden = (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN
                        && (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                if (!isNavbarHidden) {
                    Window window2 = splashActivity.getWindow();
                    // API 30 and above hides the system bars through WindowInsetsController. Older
                    // versions OR the immersive flags into the current visibility, so bits that
                    // are already set are kept.
                    if (Build.VERSION.SDK_INT >= 30) {
                        window2.getInsetsController().hide(WindowInsets.Type.systemBars());
                    } else {
                        int currentSystemUiVisibility = window2.getDecorView().getSystemUiVisibility();
                        int newSystemUiVisibility =
                                currentSystemUiVisibility
                                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        window2.getDecorView().setSystemUiVisibility(newSystemUiVisibility);
                    }
                }

                SplashActivity starter = (SplashActivity) dispatchRunnable.target;
                AdConfig preloadConfig = AdManager.adConfig;
                // Native preloading applies only to users who are not subscribed and when
                // isPreloadNativeAds is positive. Only the else branch calls navigateOnStart
                // directly.
                if (preloadConfig != null && preloadConfig.isPreloadNativeAds > 0 && !AdUtils.isSubscribed(activity)) {
                    // The broadcast action is the package name with "_AD_LOAD_OR_FAIL" appended,
                    // so it is specific to this app.
                    String action = starter.getPackageName() + "_AD_LOAD_OR_FAIL";
                    IntentFilter filter = new IntentFilter(action);
                    // From API 26 the receiver is registered through ReceiverCompat with mode 0,
                    // and below that directly on the activity with mode 1.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ReceiverCompat.registerReceiver(starter, new SplashReceiver(starter, 0), filter);
                    } else {
                        starter.registerReceiver(new SplashReceiver(starter, 1), filter);
                    }
                    AdConfig requestConfig = AdManager.adConfig;
                    // Only the value 1 triggers a new ad request check. A value such as 2 skips it
                    // but still shows the big native ad below.
                    if (requestConfig != null && requestConfig.isPreloadNativeAds == 1) {
                        AdUtils.shouldCallNewAdRequest(activity);
                    }
                    // Loads a "BIG" native ad into the splash adsLayout, with shimmerLayout shown
                    // while it loads.
                    AdManager.showNativeAd(starter, "BIG", (LinearLayout) starter.findViewById(R.id.adsLayout), (ShimmerFrameLayout) starter.findViewById(R.id.shimmerLayout), true);

                    AdConfig bannerConfig = AdManager.adConfig;
                    // The banner preload is keyed on isPreloadBannerAds equal to 1.
                    if (bannerConfig != null && bannerConfig.isPreloadBannerAds == 1) {
                        AdManager.loadPreloadBannerAd(starter);
                    }
                } else {
                    // Without native preloading, a native ad may still be shown before navigating.
                    // navigateOnStart runs even when the config is null.
                    AdConfig nativeConfig = AdManager.adConfig;
                    if (nativeConfig != null) {
                        // nativeRequest 1 always shows the ad with fallback, and 2 shows it only
                        // when the first-time tutorial flag is false. Any other positive value, or
                        // a value of 0 or less, shows nothing.
                        int nativeRequest = nativeConfig.nativeRequest;
                        if (nativeRequest > 0) {
                            if (nativeRequest != 1) {
                                boolean isTut = AppPreferences.getFirstTimeTutorial(starter);
                                if (AdManager.adConfig.nativeRequest == 2 && !isTut) {
                                    AdManager.showNativeAdWithFallback(activity, (LinearLayout) starter.findViewById(R.id.adsLayout), (ShimmerFrameLayout) starter.findViewById(R.id.shimmerLayout), "BIG");
                                }
                            } else {
                                AdManager.showNativeAdWithFallback(activity, (LinearLayout) starter.findViewById(R.id.adsLayout), (ShimmerFrameLayout) starter.findViewById(R.id.shimmerLayout), "BIG");
                            }
                        }
                    }
                    starter.navigateOnStart();
                }
            } else {
                // On failure, the counters that drive rotation across interstitial, banner and
                // native ads are reset before the zeroed config replaces any earlier one.
                PermissionPrefs.saveInt(activity, "FullscreenPreLoadAdPositionOnBackpress", 0);
                PermissionPrefs.saveInt(activity, "AdPostionOnFullscreenBackpress", 0);
                PermissionPrefs.saveInt(activity, "InterstitialAdPriority", 0);
                PermissionPrefs.saveInt(activity, "BannerAdPriority", 0);
                PermissionPrefs.saveInt(activity, "NativeAdPriority", 0);
                PermissionPrefs.saveInt(activity, "InterstitialAdPosition", 0);
                PermissionPrefs.saveInt(activity, "NativeAdPosition", 0);
                PermissionPrefs.saveInt(activity, "GoogleBannerAdPosition", 0);

                // Reset to a default configuration
                AdConfig adConfig = new AdConfig();
                // Each field is given a zero-like value ("0", 0 or false), so any ad decision that
                // reads this config sees every flag and priority switched off.
                adConfig.adsVersion = 0;
                adConfig.nativeAdRequest = 0;
                adConfig.nativeAdSequence = "0";
                adConfig.adsSequence = "0";
                adConfig.adsEnabled = "0";
                adConfig.bannerAdSequence = "0";
                adConfig.appOpenAd = "0";
                adConfig.googleAppOpenAd = "0";
                adConfig.googleNative = "0";
                adConfig.googleBanner = "0";
                adConfig.isAdsOnBack = 0;
                adConfig.interstitialAdTime = 0;
                adConfig.googleInterstitial = "0";
                adConfig.googleReward = "0";
                adConfig.facebookNative = "0";
                adConfig.facebookNativeBanner = "0";
                adConfig.isPreloadNativeAds = 0;
                adConfig.isInReview = 0;
                // The background colour is set through its setter with "0", whereas the other
                // fields here are assigned directly.
                adConfig.setNativeBackgroundColor("0");
                adConfig.isRewardOrRewardInterstitial = "0";
                adConfig.nativeButtonColor = 0;
                adConfig.appVersionCode = "0";
                adConfig.appOpenOnStart = "0";
                adConfig.appOpenAdsSequence = "0";
                adConfig.bannerPriority = "0";
                adConfig.facebookInterstitial = "0";
                adConfig.isPreloadAds = "0";
                adConfig.isAdsLog = "0";
                adConfig.isNativeFail = "0";
                adConfig.isBannerFail = 0;
                adConfig.showBanner = 0;
                adConfig.showNative = 0;
                adConfig.nativePriority = "0";
                adConfig.isUpdate = false;
                adConfig.isInterstitialFail = false;
                adConfig.isAppOpenFail = false;
                adConfig.adsPriority = 0;
                adConfig.nativeRequest = 0;
                adConfig.hideNavigationMenu = 0;
                adConfig.showStartTutorial = 0;
                adConfig.skipLanguageSelection = 0;
                adConfig.googleRewardInterstitial = "0";
                adConfig.showReward = "0";
                adConfig.showRewardInterstitial = "0";
                adConfig.showRewardDialogOrVipScreen = 0;
                adConfig.isPreloadBannerAds = 0;
                adConfig.showFullNativePos = 0;
                adConfig.showFullscreenNative = 0;

                // The zeroed config is stored before the app moves on, so the next screen reads it
                // instead of an older configuration.
                AdManager.setAdConfig(adConfig, activity.getApplicationContext());
                ActivityUtils.proceedToNextScreen(activity);
            }
        } else {
            ((SplashActivity) ((DispatchRunnable) callback.target).target).runOnUiThread(new TaskRunner(14, callback, activity));
        }
    }

    /**
     * Adds nothing before the background run beyond the superclass call.
     */
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
