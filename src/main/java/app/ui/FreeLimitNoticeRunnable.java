/*
 * Shows the not_free_limit string as a message on the owner adapter's activity when run. The type
 * value is stored, but 0 and every other value give the same message.
 */
package app.ui;

import android.content.Context;

import utils.AppUtils;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class FreeLimitNoticeRunnable implements Runnable {
    public final int type;
    public final MediaListAdapter owner;

    public FreeLimitNoticeRunnable(MediaListAdapter mediaListAdapter, int i) {
        this.type = i;
        this.owner = mediaListAdapter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // The activity supplies both the string lookup and the context for the message.
                Context context = this.owner.activity;
                AppUtils.showMessage(context, context.getString(R.string.not_free_limit));
                return;
            }
            default: {
                Context context = this.owner.activity;
                AppUtils.showMessage(context, context.getString(R.string.not_free_limit));
                return;
            }
        }
    }
}
