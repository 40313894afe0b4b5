/*
 * Clears one of two "dialog showing" flags on the export/import activity when a dialog is
 * dismissed, with the flag chosen by the mode given at construction.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.test.secretdairy.Activity.ExportImportActivity;

public final class DismissFlagListener implements DialogInterface.OnDismissListener {
    public final ExportImportActivity activity;
    public final int mode;

    public DismissFlagListener(ExportImportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Mode 0 clears rewardDialogShowing, and every other value clears
        // interstitialDialogShowing.
        switch (this.mode) {
            case 0:
                this.activity.rewardDialogShowing = false;
                break;
            default:
                this.activity.interstitialDialogShowing = false;
                break;
        }
    }
}
