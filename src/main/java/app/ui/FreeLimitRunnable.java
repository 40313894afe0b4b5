/*
 * Shows the same not_free_limit toast whatever the mode. The text is read from the owning
 * ImageListAdapter's activity, so that adapter must already have an activity when this runs.
 */
package app.ui;

import android.content.Context;

import utils.AppUtils;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class FreeLimitRunnable implements Runnable {
    public final int mode;
    public final ImageListAdapter owner;

    public FreeLimitRunnable(ImageListAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Both branches do the same thing, so any mode value gives the same toast.
        switch (this.mode) {
            case 0 -> {
                Context context = this.owner.activity;
                AppUtils.showToast(context, context.getString(R.string.not_free_limit));
            }
            default -> {
                Context context = this.owner.activity;
                AppUtils.showToast(context, context.getString(R.string.not_free_limit));
            }
        }
    }
}
