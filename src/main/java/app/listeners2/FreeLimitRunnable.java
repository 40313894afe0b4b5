/*
 * Shows the not_free_limit message in the activity held by the owning DiaryEditMenuClickListener.
 * Both branches do the same thing, so the type value does not change the outcome.
 */
package app.listeners2;

import android.content.Context;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import utils.AppUtils;

public final class FreeLimitRunnable implements Runnable {
    public final int type;
    public final DiaryEditMenuClickListener owner;

    public FreeLimitRunnable(DiaryEditMenuClickListener bottomSheetItemClickListener, int i) {
        this.type = i;
        this.owner = bottomSheetItemClickListener;
    }

    @Override
    public final void run() {
        int i = this.type;
        DiaryEditMenuClickListener bottomSheetItemClickListener = this.owner;
        switch (i) {
            case 0:
                // The activity is read from the owner when run executes, not at construction, so
                // the message uses whichever activity the listener holds at that moment.
                Context context = bottomSheetItemClickListener.activity;
                AppUtils.showMessage(context, context.getString(R.string.not_free_limit));
                return;
            default:
                Context context2 = bottomSheetItemClickListener.activity;
                AppUtils.showMessage(context2, context2.getString(R.string.not_free_limit));
                return;
        }
    }
}
