/*
 * A runnable with two jobs chosen by the action code. Code 0 updates the recording duration label
 * and reposts itself on activity.handler every 1000 ms. Any other code shows an interstitial ad
 * that leads on to MyDiaryShowTempActivity.
 */
package app.listeners2;

import android.content.Intent;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.MyDiaryShowTempActivity;

import app.ads.AdManager;
import utils.AppUtils;

public final class DiaryEditTimerRunnable implements Runnable {
    public final int action;
    public final MyDiaryEditActivity activity;

    public DiaryEditTimerRunnable(MyDiaryEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.action;
        MyDiaryEditActivity myDiaryEditActivity = this.activity;
        switch (i) {
            case 0:
                // Refresh the recording duration once a second
                long currentTimeMillis = (System.currentTimeMillis() - myDiaryEditActivity.recordStartTime) + myDiaryEditActivity.recordElapsed;
                myDiaryEditActivity.recordDurationTextView.setText(AppUtils.formatDuration(currentTimeMillis));
                // Nothing in this branch stops the loop; it keeps rescheduling itself until the
                // runnable is removed from handler.
                myDiaryEditActivity.handler.postDelayed(this, 1000);
                return;
            default:
                AdManager.showInterstitialAd(myDiaryEditActivity, new Intent(myDiaryEditActivity, MyDiaryShowTempActivity.class));
                return;
        }
    }
}
