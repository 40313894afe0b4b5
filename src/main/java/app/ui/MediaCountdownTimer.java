/*
 * Counts down five seconds before a media item opens, updating a label each second. When the count
 * ends it closes the countdown dialog and hands the item to MediaListAdapter.runAfterAd. Both mode
 * branches behave the same way, and the owner must be a MediaListAdapter or onFinish fails on the
 * cast.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class MediaCountdownTimer extends CountDownTimer {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final TextView label;
    public final Activity activity;
    public final Dialog dialog;
    public final MediaItem item;

    public MediaCountdownTimer(RecyclerView.Adapter owner, TextView label, Activity activity, Dialog dialog, MediaItem item, int mode) {
        // Total length is 5000 ms with a tick every 1000 ms, so the label steps down roughly once
        // per second until onFinish.
        super(5000L, 1000L);
        this.mode = mode;
        this.owner = owner;
        this.label = label;
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                // Whole seconds left come from integer division, so 3400 ms remaining shows as 3.
                label.setText(activity.getString(R.string.video_starting_in_5_seconds, (int) (millisUntilFinished / 1000)));
                break;
            default:
                label.setText(activity.getString(R.string.video_starting_in_5_seconds, (int) (millisUntilFinished / 1000)));
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                // The dialog is dismissed before runAfterAd so it is already closing when the item
                // is handed on.
                dialog.dismiss();
                ((MediaListAdapter) owner).runAfterAd(item);
                break;
            default:
                dialog.dismiss();
                ((MediaListAdapter) owner).runAfterAd(item);
                break;
        }
    }
}
