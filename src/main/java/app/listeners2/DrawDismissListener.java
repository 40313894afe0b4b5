/*
 * Clears one of two flags on DrawActivity when a dialog is dismissed: type 0 sets
 * rewardDialogShown to false, and any other type sets interstitialShown to false.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.test.secretdairy.Activity.DrawActivity;

public final class DrawDismissListener implements DialogInterface.OnDismissListener {


    public final int type;
    public final DrawActivity activity;

    public DrawDismissListener(DrawActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (type) {
            case 0:
                activity.rewardDialogShown = false;
                break;
            default:
                activity.interstitialShown = false;
        }
    }
}
