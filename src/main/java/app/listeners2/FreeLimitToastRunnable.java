/*
 * Shows the not-free-limit toast on the edit screen of the given DiaryEditMenuClickListener. The
 * edit menu posts action 0 after an ad dialog and action 1 after opening the premium screen, and
 * both produce the same message.
 */
package app.listeners2;

import android.content.Context;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import utils.AppUtils;

public final class FreeLimitToastRunnable implements Runnable {
    public final int action;
    public final DiaryEditMenuClickListener layoutItemClickListener;

    /**
     * Holds the listener rather than the activity, and reads its activity field only when run, 100
     * ms after posting.
     */
    public FreeLimitToastRunnable(DiaryEditMenuClickListener DiaryEditMenuClickListener, int i) {
        this.action = i;
        this.layoutItemClickListener = DiaryEditMenuClickListener;
    }

    @Override
    public final void run() {
        int i = this.action;
        final DiaryEditMenuClickListener DiaryEditMenuClickListener = this.layoutItemClickListener;
        switch (i) {
            case 0:
                {
                    Context context = DiaryEditMenuClickListener.activity;
                    AppUtils.showToast(context, context.getString(R.string.not_free_limit));
                    break;
                }
            default:
                {
                    Context context = DiaryEditMenuClickListener.activity;
                    AppUtils.showToast(context, context.getString(R.string.not_free_limit));
                }
        }
    }
}
