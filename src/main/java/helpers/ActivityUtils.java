package helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Toast;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.MainLanguageActivity;
import com.test.secretdairy.Activity.SplashActivity;
import com.test.secretdairy.Activity.TipsActivity;
import com.test.secretdairy.Activity.UnLockActivity;

import app.ads.AdManager;
import app.data.AppPreferences;
import app.util.AdUtils;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity helpers shared by the whole app (also imported as common., util., utils., ui. and
 * app.common.ActivityUtils): the start route after the splash screen, activity and network checks,
 * store and settings links, the ad logs and debug toasts, and the Kotlin null checks.
 */
public final class ActivityUtils {

    /** Launch actions of the widgets and notifications, which the start screens pass on. */
    private static final String[] LAUNCH_ACTIONS = {"addHome", "addDiary", "addCamera", "addRecord",
            "addSetting", "addEmoji", "addDiaryCalender"};

    private ActivityUtils() {
    }

    // ---- start route ----

    /** The current time in milliseconds, compared with the ad config's expiry time. */
    public static long getCurrentTime(Context context) {
        return System.currentTimeMillis();
    }

    /** Opens the next start screen and closes this one. */
    public static void openMainScreen(Activity activity) {
        activity.startActivity(nextScreenIntent(activity));
        activity.finish();
    }

    /** Shows the splash app-open ad; closing it, or its failure, moves on to the next start screen. */
    public static void openAppOpenAd(Activity activity) {
        String adType = AdUtils.getNextAppOpenAdId(activity);
        String adId = AdUtils.getGoogleAppOpenAdId(activity, adType);
        AdManager.showAppOpenAd(activity, nextScreenIntent(activity), adId, adType);
    }

    /** Moves on from the splash screen once the ad config request has failed, unless back was pressed. */
    public static void proceedToNextScreen(Activity activity) {
        if (activity instanceof SplashActivity && !((SplashActivity) activity).shouldNavigate) {
            return;
        }
        openMainScreen(activity);
    }

    /** True when no app lock stands before the home screen, so it may open directly. */
    public static boolean canOpenHome(Activity activity) {
        return !isLockSet(activity);
    }

    /**
     * The next screen of the start route: the language choice until one is chosen
     * (key_first_time_language, set by its done button), then the tips once (key_first_time_tutorial,
     * set here when they open), then the home screen, behind the unlock screen when a lock is set.
     * The widget/notification launch action and its extras are passed on.
     */
    private static Intent nextScreenIntent(Activity activity) {
        Intent next;
        if (!activity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).getBoolean("key_first_time_language", false)) {
            next = new Intent(activity, MainLanguageActivity.class);
        } else if (!AppPreferences.getFirstTimeTutorial(activity)) {
            AppPreferences.setFirstTimeTutorial(activity, true);
            next = new Intent(activity, TipsActivity.class);
        } else if (isLockSet(activity)) {
            next = new Intent(activity, UnLockActivity.class);
            next.putExtra("back", "no");
            next.putExtra("forgotLock", "null");
            next.putExtra("activity", HomeActivity.class.getName());
        } else {
            next = new Intent(activity, HomeActivity.class);
        }
        Intent launch = activity.getIntent();
        if (launch != null && launch.getAction() != null) {
            for (String action : LAUNCH_ACTIONS) {
                if (action.equals(launch.getAction())) {
                    next.setAction(action);
                    if (action.equals("addEmoji")) {
                        next.putExtra("EmojiImage", launch.getStringExtra("EmojiImage"));
                        next.putExtra("EmojiCategory", launch.getStringExtra("EmojiCategory"));
                        next.putExtra("EmojiIndex", launch.getIntExtra("EmojiIndex", 1));
                    } else if (action.equals("addDiaryCalender")) {
                        next.putExtra("myDate", launch.getLongExtra("myDate", -1));
                    }
                }
            }
        }
        return next;
    }

    /** The same test as LockManager.showUnlockScreen: the lock is on and set. */
    private static boolean isLockSet(Context context) {
        return AppPreferences.getLockEnabled(context) && Boolean.parseBoolean(AppPreferences.getLockSettings(context)[4]);
    }

    // ---- screens ----

    /** Window set-up of a screen after its layout: a light status bar in the theme colour, unless immersive. */
    public static void initWindow(Activity activity) {
        if (AdManager.adConfig != null && AdManager.adConfig.immersiveMode > 0) {
            return;
        }
        BaseActivity.applyStatusBarColor(activity, activity.getResources().getColor(R.color.them1_bg));
    }

    /** Same as initWindow, for the home screen. */
    public static void initialize(Activity activity) {
        initWindow(activity);
    }

    public static boolean isActivityAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityUsable(Activity activity) {
        return isActivityAvailable(activity);
    }

    /** An ad may be loaded into this screen: it is still shown and the network is up. */
    public static boolean canLoadAds(Activity activity) {
        return isActivityAvailable(activity) && isNetworkAvailable(activity);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Opens the app's store page, in the Play Store app when there is one. */
    public static void openPlayStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Opens the system settings page of the app (permissions). */
    public static void openAppSettings(Activity activity, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        activity.startActivity(intent);
    }

    /** The material theme overlay of a view's attributes. */
    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }

    // ---- ad logs and debug toasts ----

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logEvent(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logMessage(String tag, String message) {
        Log.d(tag, message);
    }

    /** Remembers the ad type ("g", "gs", "gs1"...) whose id was handed out last (ad prefs "my_pref_av"). */
    public static void saveAdType(Context context, String adType) {
        if (context != null) {
            context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).edit().putString("AdType", adType).apply();
        }
    }

    /** A toast for ad debugging, shown only when the ad config turns the ad log on. */
    public static void showToast(Context context, String message) {
        if (context != null && AdManager.adConfig != null && "1".equals(AdManager.adConfig.isAdsLog)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showDebugMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showLog(Context context, String message) {
        showToast(context, message);
    }

    public static void logWithContext(Context context, String message) {
        showToast(context, message);
    }

    // ---- Kotlin null checks (kotlin.jvm.internal.Intrinsics) ----

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isSameLooper(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String stringPlus(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
