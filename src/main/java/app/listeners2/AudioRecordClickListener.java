/*
 * Handles the audio screen's clicks, picked by an action value. Action 0 opens a bottom sheet
 * whose record row gets a listener of this class with action 2. Action 1 goes back. Any other
 * value runs a small state machine on the activity's isRecording and isPaused flags: the first tap
 * starts a new recording, and later taps pause and resume it. A timer runnable is posted to the
 * activity's timerHandler on start and resume and removed on pause. recordStartTime and
 * elapsedTime together keep the running total.
 */
package app.listeners2;

import android.media.MediaRecorder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.secretdairy.Activity.AudioActivity;

import app.bottomsheet.DispatchRunnable;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import utils.AppUtils;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;
import java.io.IOException;

public final class AudioRecordClickListener implements View.OnClickListener {
    /**
     * 0 opens the record sheet, 1 goes back, and any other value toggles recording.
     */
    public final int action;
    public final AudioActivity activity;

    public AudioRecordClickListener(AudioActivity audioActivity, int action) {
        this.action = action;
        this.activity = audioActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AudioActivity audioActivity = this.activity;
        switch (action) {
            case 0:
                audioActivity.getClass();
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(audioActivity);
                View sheetView = audioActivity.getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_record, null);
                bottomSheetDialog.setContentView(sheetView);
                // The sheet's duration view is stored on the activity so it can be reached after
                // this method returns.
                audioActivity.timerText = (TextView) sheetView.findViewById(R.id.recordDurationTextView);
                LinearLayout recordLayout = (LinearLayout) sheetView.findViewById(R.id.recordLinearLayout);
                LinearLayout cancelLayout = (LinearLayout) sheetView.findViewById(R.id.recordCancelLinearLayout);
                LinearLayout finishLayout = (LinearLayout) sheetView.findViewById(R.id.recordFinishLinearLayout);
                // Action 2 falls into the default branch, so each tap on the record row starts,
                // pauses or resumes.
                recordLayout.setOnClickListener(new AudioRecordClickListener(audioActivity, 2));
                cancelLayout.setOnClickListener(new androidx.appcompat.widget.c_2(3, audioActivity, bottomSheetDialog));
                finishLayout.setOnClickListener(new AudioSelectListener(audioActivity, bottomSheetDialog));
                bottomSheetDialog.show();
                return;
            case 1:
                audioActivity.onBackPressed();
                return;
            default:
                if (!audioActivity.isRecording) {
                    // A new file is made for each recording. Its absolute path is what the
                    // recorder writes to.
                    File outputFile = AppUtils.createMediaFile(audioActivity, "AUDIO", ".mp3");
                    audioActivity.recordFile = outputFile;
                    audioActivity.recordFileName = outputFile.getAbsolutePath();
                    audioActivity.recorder = new MediaRecorder();
                    // MediaRecorder needs this order: source, output format, encoder, output file,
                    // then prepare and start.
                    audioActivity.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    audioActivity.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    audioActivity.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    audioActivity.recorder.setOutputFile(audioActivity.recordFileName);
                    try {
                        audioActivity.recorder.prepare();
                        audioActivity.recorder.start();
                        // recordStartTime marks the start of the current running span. elapsedTime
                        // holds time from earlier spans and is reset to 0 for a new recording.
                        audioActivity.recordStartTime = System.currentTimeMillis();
                        audioActivity.elapsedTime = 0L;
                        DispatchRunnable timerTask = new DispatchRunnable(audioActivity, 4);
                        audioActivity.timerRunnable = timerTask;
                        audioActivity.timerHandler.post(timerTask);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The recorder is released and isRecording stays false, so the next tap
                        // builds a fresh recorder.
                        audioActivity.recorder.release();
                        return;
                    }
                    // Set after the try block, so it is true only when prepare and start succeeded.
                    audioActivity.isRecording = true;
                    return;
                } else if (audioActivity.isPaused) {
                    audioActivity.recorder.resume();
                    // Only the start time is reset. elapsedTime keeps the total from before the
                    // pause.
                    audioActivity.recordStartTime = System.currentTimeMillis();
                    DispatchRunnable resumedTimerTask = new DispatchRunnable(audioActivity, 4);
                    audioActivity.timerRunnable = resumedTimerTask;
                    audioActivity.timerHandler.post(resumedTimerTask);
                    audioActivity.isPaused = false;
                    return;
                } else {
                    audioActivity.recorder.pause();
                    // Adds the span just ended to the total. Example: started at 1000 and paused
                    // at 4000 gives 3000; resumed at 10000 and paused at 12000 gives 2000 + 3000 =
                    // 5000.
                    audioActivity.elapsedTime = (System.currentTimeMillis() - audioActivity.recordStartTime) + audioActivity.elapsedTime;
                    // Stops the posted timer runnable so it does not run while paused.
                    audioActivity.timerHandler.removeCallbacks(audioActivity.timerRunnable);
                    audioActivity.isPaused = true;
                    return;
                }
        }
    }
}
