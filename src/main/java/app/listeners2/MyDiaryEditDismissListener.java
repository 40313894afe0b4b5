/*
 * Clears one of two MyDiaryEditActivity flags when a dialog closes: buttonId 0 clears
 * rewardShowing, and any other id clears interstitialShowing.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.test.secretdairy.Activity.MyDiaryEditActivity;

public final class MyDiaryEditDismissListener implements DialogInterface.OnDismissListener {
    public final int buttonId;
    public final MyDiaryEditActivity activity;

    public MyDiaryEditDismissListener(MyDiaryEditActivity activityVal, int id) {
        this.buttonId = id;
        this.activity = activityVal;
    }

    public void onDismiss(DialogInterface dialog) {
        switch (buttonId) {
            case 0: {
                // The flag stays true until this dismissal runs.
                activity.rewardShowing = false;
                break;
            }
            default: {
                activity.interstitialShowing = false;
                break;
            }
        }
    }
}
