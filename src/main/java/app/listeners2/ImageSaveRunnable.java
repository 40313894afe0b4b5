/*
 * Applies the UI-thread outcome of an image task to EditImageActivity, taking the activity from a
 * TaskRunner's target and the progress dialog from its payload. Type 0 shows the loaded bitmap in
 * the crop view. Every other type dismisses the dialog and leaves the screen, and types 2 and
 * above show an error message first.
 */
package app.listeners2;

import android.app.ProgressDialog;

import com.test.secretdairy.Activity.EditImageActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import app.installation.TaskRunner;
import utils.AppUtils;

public final class ImageSaveRunnable implements Runnable {
    public final int type;

    public final TaskRunner owner;

    public ImageSaveRunnable(TaskRunner taskRunner, int type) {
        this.type = type;
        this.owner = taskRunner;
    }

    @Override
    public final void run() {
        // The casts need the target to be an EditImageActivity and, for every type except 0, the
        // payload to be a ProgressDialog. Anything else throws ClassCastException.
        switch (this.type) {
            case 0:
                TaskRunner taskRunner = this.owner;
                EditImageActivity activity = (EditImageActivity) taskRunner.target;
                // Type 0 never reads the payload, so it does not depend on a progress dialog being
                // set.
                activity.cropImageView.setImageBitmap(activity.bitmap);
                return;
            case 1:
                TaskRunner taskRunner2 = this.owner;
                ((ProgressDialog) taskRunner2.payload).dismiss();
                EditImageActivity activity2 = (EditImageActivity) taskRunner2.target;
                // Type 1 closes the screen without any message.
                activity2.onBackPressed();
                return;
            case 2:
                TaskRunner taskRunner3 = this.owner;
                ((ProgressDialog) taskRunner3.payload).dismiss();
                EditImageActivity activity3 = (EditImageActivity) taskRunner3.target;
                // Type 2 reports a failed save and any higher type reports a missing image. Both
                // still close the screen after the message.
                AppUtils.showMessage(activity3, activity3.getString(R.string.failed_to_save_image));
                activity3.onBackPressed();
                return;
            default:
                TaskRunner taskRunner4 = this.owner;
                ((ProgressDialog) taskRunner4.payload).dismiss();
                EditImageActivity activity4 = (EditImageActivity) taskRunner4.target;
                AppUtils.showMessage(activity4, activity4.getString(R.string.no_image_to_save));
                activity4.onBackPressed();
                return;
        }
    }
}
