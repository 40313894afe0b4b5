/*
 * Handles a click on a button of an audio-recording dialog. The type given at construction chooses
 * the action, and every type ends by dismissing the dialog. Only type 0 touches the activity, and
 * it stops a recording that is still running before the dialog closes.
 */
package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.MyDiaryEditActivity;

public final class AudioRecordClickListener2 implements View.OnClickListener {
    public final int type;
    public final MyDiaryEditActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public AudioRecordClickListener2(MyDiaryEditActivity activity, androidx.appcompat.app.AlertDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        androidx.appcompat.app.AppCompatDialog baseDialog = this.dialog;
        switch (i) {
            case 0:
                MyDiaryEditActivity myDiaryEditActivity = this.activity;
                // Only a recording in progress is stopped. The flag and the elapsed counter are
                // then reset to false and 0, so a later recording starts from zero.
                if (myDiaryEditActivity.recordingActive) {
                    myDiaryEditActivity.stopAudioRecording();
                    myDiaryEditActivity.recordingActive = false;
                    myDiaryEditActivity.recordElapsed = 0L;
                }
                baseDialog.dismiss();
                return;
            case 1:
                baseDialog.dismiss();
                return;
            case 2:
                baseDialog.dismiss();
                return;
            default:
                baseDialog.dismiss();
                return;
        }
    }
}
