/*
 * Receives the result of loading an app-open ad launched with an activity, intent and tag. On
 * failure it logs and hands all three to AdManager.showAppOpenAdOnFail. On success it hides the
 * splash screen's loading text and sets AppOpenAdManager.isShowing. It shows the ad only when the
 * activity is a SplashActivity whose shouldNavigate flag is set.
 */
package app.listeners;

import helpers.ActivityUtils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.ads.AdManager;
import ads2.AdCallback;
import ads2.AppOpenAdManager;

import com.test.secretdairy.Activity.SplashActivity;

import d6.o_2;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class AppOpenAdCallback extends f6.a_2 {

    public final Activity activity;

    public final Intent intent;

    public final String tag;

    public AppOpenAdCallback(Activity activity, Intent intent, String tag) {
        this.activity = activity;
        this.intent = intent;
        this.tag = tag;
    }

    @Override
    public final void onAdFailedToLoad(o_2 loadAdError) {
        ActivityUtils.logDebug("MasterCommanAdClass", "showAppOpenAdonStartActivity: Fail 2 app_open_onstart");
        AdManager.showAppOpenAdOnFail(this.activity, this.intent, this.tag);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        f6.b_2 appOpenAd = (f6.b_2) obj;
        ActivityUtils.logDebug("MasterCommanAdClass", "showAppOpenAdonStartActivity: Loaded ad app_open_onstart");
        Activity activity = this.activity;
        if (activity != null && (activity instanceof SplashActivity)) {
            ((SplashActivity) activity).findViewById(R.id.txtAdloadText).setVisibility(8);
        }
        // The flag is set before the activity checks, so it stays true even when the ad is not
        // shown.
        AppOpenAdManager.isShowing = true;
        AdCallback adCallback = new AdCallback(this, 9);
        if (activity != null && (activity instanceof SplashActivity)) {
            if (((SplashActivity) activity).shouldNavigate) {
                appOpenAd.setFullScreenContentCallback(adCallback);
                appOpenAd.show(activity);
            } else {
                Log.e("MasterCommanAdClass", "moveToNextActivity: back click active");
            }
        }
    }
}
