/*
 * Closes the recording dialog. If a recording is running, it stops the recording, resets the
 * button text and animation, and packs the file into one AUDIO MediaItem. Then it passes the list
 * to the activity's onActivityResult as request 2 with result -1 and dismisses the dialog.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import utils.AppUtils;

import java.util.ArrayList;

public final class StopRecordingClickListener implements View.OnClickListener {
    public final MyDiaryEditActivity activity;
    public final TextView text;
    public final LottieAnimationView lottieView;
    public final androidx.appcompat.app.AlertDialog dialog;

    public StopRecordingClickListener(MyDiaryEditActivity myDiaryEditActivity, TextView textView, LottieAnimationView lottieAnimationView, androidx.appcompat.app.AlertDialog alertDialog) {
        this.activity = myDiaryEditActivity;
        this.text = textView;
        this.lottieView = lottieAnimationView;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // The list is sent even when no recording was active, and in that case it is empty.
        ArrayList recordList = new ArrayList();
        MyDiaryEditActivity activity = this.activity;
        if (activity.recordingActive) {
            this.text.setText(activity.getString(R.string.start_recording));
            this.lottieView.pauseAnimation();
            activity.stopAudioRecording();
            // The item is built after stopAudioRecording and before recordElapsed is reset,
            // because its size and duration strings come from the file's length and the elapsed
            // time.
            recordList.add(new MediaItem(this.activity.audioFile.getName(), this.activity.audioFile.getAbsolutePath(), AppUtils.formatFileSize(this.activity.audioFile.length()), "", AppUtils.formatDuration(this.activity.recordElapsed), "", "", null, null, AppUtils.currentDate, "0", MediaItem.Type.AUDIO));
            activity.recordingActive = false;
            activity.recordElapsed = 0L;
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selectedRecordAudios", recordList);
        activity.onActivityResult(2, -1, intent);
        this.dialog.dismiss();
    }
}
