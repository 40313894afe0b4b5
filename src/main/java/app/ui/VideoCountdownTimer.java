/*
 * Counts down five seconds in a dialog before an ad, then hands off to MediaAdapter.showAd. It
 * stores the video path, the options map, the index and the count at construction and passes them
 * unchanged when the countdown ends. The dialog and its text view must already exist before start
 * is called.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.HashMap;
import java.util.Map;

public final class VideoCountdownTimer extends CountDownTimer {
    public final MediaAdapter owner;
    public final TextView countdownText;
    public final Dialog dialog;
    public final Activity activity;
    public final String videoPath;
    public final Map options;
    public final int index;
    public final int count;

    public VideoCountdownTimer(MediaAdapter owner, TextView countdownText, Activity activity, Dialog dialog, String videoPath, HashMap options, int index, int count) {
        // Runs 5000 ms in total and ticks every 1000 ms.
        super(5000, 1000);
        this.owner = owner;
        this.countdownText = countdownText;
        this.activity = activity;
        this.dialog = dialog;
        this.videoPath = videoPath;
        this.options = options;
        this.index = index;
        this.count = count;
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed before showAd runs, so the countdown is gone before the ad step
        // begins.
        dialog.dismiss();
        owner.showAd(videoPath, options, index, count);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division cuts off the fraction, so 4987 ms remaining shows as 4 and 999 ms shows
        // as 0.
        int secondsRemaining = (int) (millisUntilFinished / 1000);
        String countdownMessage = activity.getString(R.string.video_starting_in_5_seconds, new Object[]{secondsRemaining});
        countdownText.setText(countdownMessage);
    }
}
