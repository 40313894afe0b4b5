/*
 * Finishes the audio picker when its button is clicked. If a recording is in progress, it is
 * stopped and turned into an audio MediaItem that is appended to the activity's selectedAudios.
 * The whole list is then returned to the caller as an OK result, and the bottom sheet and the
 * screen are closed. The recording state it reads and resets lives on AudioActivity.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import utils.AppUtils;

import com.test.secretdairy.Activity.AudioActivity;
import com.test.secretdairy.Model.MediaItem;

public final class AudioSelectListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;
    public final AudioActivity activity;


    public AudioSelectListener(
            AudioActivity activity, BottomSheetDialog dialog

    ) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isRecording) {
            // The recording is stopped before the file's name, path and length are read, so the
            // item describes the finished file.
            AudioActivity.stopRecording(activity);
            String name = activity.recordFile.getName();
            String path = activity.recordFile.getAbsolutePath();
            String size = AppUtils.formatSize(activity.recordFile.length());
            String duration = AppUtils.formatDuration(activity.elapsedTime);
            MediaItem audio = new MediaItem(
                    name,
                    path,
                    size,
                    "",
                    duration,
                    "",
                    "",
                    null,
                    null,
                    AppUtils.font,
                    "0",
                    MediaItem.Type.AUDIO
            );

            activity.selectedAudios.add(audio);

            // Clearing the flag and the timer means a repeated click returns the list without
            // adding this recording a second time.
            activity.isRecording = false;
            activity.elapsedTime = 0;
        }

        Intent resultIntent = new Intent();
        // The list is sent even when nothing was recorded, so the caller gets the existing
        // selection, which may be empty.
        resultIntent.putParcelableArrayListExtra("selectedRecordAudios", activity.selectedAudios);
        activity.setResult(Activity.RESULT_OK, resultIntent);

        dialog.dismiss();
        activity.onBackPressed();
    }

}
