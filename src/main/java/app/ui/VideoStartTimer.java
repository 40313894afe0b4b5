/*
 * Counts down five seconds in one-second ticks, updating the dialog's text with the seconds left.
 * At the end, it dismisses the dialog and calls the owner's showAd with the saved position, media
 * type and file path. Nothing happens until start() is called.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class VideoStartTimer extends CountDownTimer {
    public final ImageOptionAdapter owner;
    public final TextView countdownText;
    public final Activity activity;
    public final Dialog dialog;
    public final int position;
    public final String filePath;
    public final int mediaType;

    public VideoStartTimer(ImageOptionAdapter owner, TextView countdownText, Activity activity, Dialog dialog, int position, String filePath, int mediaType) {
        super(5000L, 1000L);
        this.owner = owner;
        this.countdownText = countdownText;
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
        this.filePath = filePath;
        this.mediaType = mediaType;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        this.owner.showAd(this.position, this.mediaType, this.filePath);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so a tick with 4300 ms left shows 4.
        this.countdownText.setText(this.activity.getString(R.string.video_starting_in_5_seconds, new Object[]{Integer.valueOf((int) (millisUntilFinished / 1000))}));
    }
}
