/*
 * Drives EditImageActivity's edit modes from button clicks: mode 0 leaves cropping for drawing,
 * mode 1 returns to cropping, mode 2 rotates the image, and any other mode saves. The crop view
 * and drawing view pass the working image through activity.bitmap: switching to drawing stores the
 * cropped result there, and switching back loads the drawing view's bitmap into the crop view so
 * strokes are kept.
 */
package app.listeners2;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.test.secretdairy.Activity.EditImageActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.installation.TaskRunner;
import app.tasks.DelayedRunnable;

public final class EditImageClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0, 1 and 2 have cases and every other value saves.
     */
    public final int mode;
    public final EditImageActivity activity;

    public EditImageClickListener(EditImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.cropImageView.setVisibility(View.GONE);
                activity.rotateButton.setVisibility(View.GONE);
                activity.drawButton.setVisibility(View.GONE);

                activity.drawView.setVisibility(View.VISIBLE);
                activity.cropButton.setVisibility(View.VISIBLE);
                activity.undoButton.setVisibility(View.VISIBLE);
                activity.redoButton.setVisibility(View.VISIBLE);
                activity.bottomLayout.setVisibility(View.VISIBLE);

                // A null crop result leaves the previous activity.bitmap in place.
                Bitmap croppedBitmap = activity.cropImageView.getCroppedBitmap();
                if (croppedBitmap != null) {
                    activity.bitmap = croppedBitmap;
                }

                // Posting to drawView queues the DelayedRunnable after the visibility changes
                // above have been handled, instead of running it inside this click.
                activity.drawView.post(new DelayedRunnable(activity, 4));

                break;

            case 1:
                activity.cropImageView.setVisibility(View.VISIBLE);
                activity.rotateButton.setVisibility(View.VISIBLE);
                activity.drawButton.setVisibility(View.VISIBLE);

                activity.drawView.setVisibility(View.GONE);
                activity.cropButton.setVisibility(View.GONE);
                activity.undoButton.setVisibility(View.GONE);
                activity.redoButton.setVisibility(View.GONE);
                activity.bottomLayout.setVisibility(View.GONE);

                activity.cropImageView.setImageBitmap(activity.drawView.getBitmap());
                break;

            case 2:
                // The current crop is captured first, so the rotation applies to the cropped area
                // rather than the uncropped source.
                Bitmap croppedBitmap2 = activity.cropImageView.getCroppedBitmap();
                if (croppedBitmap2 != null) {
                    activity.bitmap = croppedBitmap2;
                }

                // Rotate the current bitmap by 90 degrees
                Bitmap source = activity.bitmap;
                Bitmap rotateBitmap;
                if (source != null) {
                    Matrix matrix = new Matrix();
                    // A positive angle turns the image clockwise on screen, and width and height
                    // swap: a 400 x 300 bitmap becomes 300 x 400; filtering is on.
                    matrix.postRotate(90.0F);
                    rotateBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                } else {
                    rotateBitmap = null;
                }
                if (rotateBitmap != null) {
                    activity.bitmap = rotateBitmap;
                    activity.cropImageView.setImageBitmap(rotateBitmap);
                }
                break;

            default:
                // The non-cancelable dialog blocks the screen while TaskRunner with code 13 runs
                // on a new thread; the dialog is handed to that task.
                ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage(activity.getString(R.string.saving_image));
                dialog.setCancelable(false);
                dialog.show();
                new Thread(new TaskRunner(13, activity, dialog)).start();
                break;
        }
    }
}
