/*
 * Counts down 30 seconds as a fallback while a replacement interstitial loads, logging the seconds
 * left on each tick. When it runs out it closes the ad dialog and cancels the shared shimmer
 * timer. Unless AdManager.isBannerLoaded is already true, it then opens the next activity and sets
 * that flag, so the move happens once. The mode only picks the log label; both modes finish the
 * same way.
 */
package ads4;

import helpers.ActivityUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import app.ads.AdManager;

public final class AdFailTimer extends CountDownTimer {
    public final Activity activity;
    public final Intent intent;
   final  public int mode;

    public AdFailTimer(Activity activity, Intent intent, int mode) {
        super(30000, 1000);
        this.mode=mode;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode){
            case 0:
                // Integer division drops the remainder, so 29400 ms left logs 29.
                ActivityUtils.log("AdFailMethod", "loadFacebookAdOnOldAdFail onTick: " + millisUntilFinished / 1000);
                break;
            default:
                ActivityUtils.log("AdFailMethod", "loadGoogleAdOnOldGoogleAdFail onTick: " + millisUntilFinished / 1000);
                break;
        }

    }

    @Override
    public void onFinish() {

        switch (mode){
            case 0:
                AdManager.dismissAdDialog(this.activity);
                AdManager.cancelShimmerTimer();
                if (!AdManager.isBannerLoaded) {
                    AdManager.startNextActivity(this.activity, this.intent);
                    AdManager.isBannerLoaded = true;
                }
                break;
            default:
                AdManager.dismissAdDialog(this.activity);
                AdManager.cancelShimmerTimer();
                if (!AdManager.isBannerLoaded) {
                    AdManager.startNextActivity(this.activity, this.intent);
                    AdManager.isBannerLoaded = true;
                }
                break;
        }

    }

}
