/*
 * Clears one of two flags on MyDiaryShowActivity when a dialog closes: mode 0 clears
 * rewardDialogShown and every other mode clears interstitialDialogShown.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.test.secretdairy.Activity.MyDiaryShowActivity;

public final class FlagResetDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final MyDiaryShowActivity activity;

    public FlagResetDismissListener(MyDiaryShowActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: this.activity.rewardDialogShown = false; break;
            default: this.activity.interstitialDialogShown = false; break;
        }
    }
}
