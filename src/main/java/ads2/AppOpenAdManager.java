/*
 * Keeps one app-open ad loaded for the application. The constructor registers for activity
 * lifecycle callbacks, records itself in instance and starts the first load. loadAd applies its
 * guards and, if they pass, hands the request to the loader with an AppOpenLoadCallback, which
 * fills appOpenAd or retries. The statics here are shared with AppOpenLoadCallback and AdCallback,
 * which clear them so loadAd can run again.
 */
package ads2;

import helpers.ActivityUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.ads.AdManager;

import app.bottomsheet.DispatchRunnable;

import app.util.AdUtils;

import com.test.secretdairy.MyApplication;

import d6.g_2;
import d6.h_2;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final MyApplication application;
    /**
     * Set when any activity starts or resumes, and nulled when any activity is destroyed,
     * whichever one it is.
     */
    public Activity currentActivity;
    public AppOpenLoadCallback loadCallback;

    /**
     * While non-null, loadAd starts no new load.
     */
    public static f6.b_2 appOpenAd = null;
    /**
     * True from the start of a load until AppOpenLoadCallback reports success or failure.
     */
    public static boolean isLoading = false;
    public static boolean shownOnce = false;
    // The manager started last; SplashActivity clears it on a fresh launch.
    public static AppOpenAdManager instance;
    public static boolean isShowing = false;

    public AppOpenAdManager(MyApplication myApplication) {
        this.application = myApplication;
        instance = this;
        myApplication.registerActivityLifecycleCallbacks(this);
        k0_2.C.f.a(this);
        ActivityUtils.log("GoogleAppOpenAdManager", "0 fetchAd: GoogleAppOpenAdManager: 3410");
        String adId = AdUtils.getNextAppOpenAdId(MyApplication.instance);
        String googleId = AdUtils.getGoogleAppOpenAdId(MyApplication.instance, adId);
        loadAd(googleId, adId);
    }

    /**
     * adId goes to the loader. oneId is kept in the callback so a failed load can be retried with
     * the id mapped from it.
     */
    public final void loadAd(String adId, String oneId) {
        ActivityUtils.log("GoogleAppOpenAdManager", "loadAppOpenAd: >>>>>>>>>>>>>");
        // A missing config, a null or blank id, or a subscribed user ends the call silently. The
        // config check also guards the dereferences below.
        if (AdManager.adConfig == null
                || adId == null
                || adId.trim().length() <= 0
                || AdUtils.isSubscribed(this.application)) {
            Log.e("GoogleAppOpenAdManager", "7 loadAppOpenAd: App Open ad id not found");
            return;
        }
        // Only the exact string "1" enables loading; null or any other value returns.
        if (AdManager.adConfig.appOpenStatus == null
                || !AdManager.adConfig.appOpenStatus.equals("1")) {
            Log.e("GoogleAppOpenAdManager", "6 loadAppOpenAd: Google App Open No show Server side change Recive");
            return;
        }
        // Starts at most one load at a time, and none while an ad is cached.
        if (!isLoading && appOpenAd == null) {
            isLoading = true;
            ActivityUtils.log("GoogleAppOpenAdManager", "1 loadAppOpenAd:ID  " + adId);
            AdManager.adConfig.isAppOpenLoading = true;
            this.loadCallback = new AppOpenLoadCallback(this, oneId);
            g_2 builder = new g_2();
            f6.b_2.load(this.application, adId, new h_2(builder), 1, this.loadCallback);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * Defers the DispatchRunnable by 100 ms through a Handler on the calling thread's looper.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        new Handler().postDelayed(new DispatchRunnable(this, 3), 100L);
    }
}
