/*
 * Clears one of ImagePreviewActivity's busy flags whenever a dialog is dismissed, by any means:
 * mode 0 resets isSaving and any other mode resets isDeleting.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.test.secretdairy.Activity.ImagePreviewActivity;

public final class ImagePreviewDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final ImagePreviewActivity activity;

    public ImagePreviewDismissListener(ImagePreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                activity.isSaving = false;
                break;

            default:
                activity.isDeleting = false;
                break;
        }
    }
}
