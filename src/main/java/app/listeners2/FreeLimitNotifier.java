/*
 * Shows the "not free limit" toast through the listener's activity. Case 0 and the default case
 * run the same code, so every action value gives the same toast.
 */
package app.listeners2;

import android.content.Context;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import utils.AppUtils;

public final class FreeLimitNotifier implements Runnable {
    /**
     * Any value leads to the same message, since both branches are identical.
     */
    public final int action;
    public final DiaryEditClickListener listener;

    public FreeLimitNotifier(DiaryEditClickListener diaryEditClickListener, int action) {
        this.action = action;
        this.listener = diaryEditClickListener;
    }

    @Override
    public final void run() {
        int action = this.action;
        DiaryEditClickListener diaryEditClickListener = this.listener;
        switch (action) {
            case 0: {
                Context context = diaryEditClickListener.activity;
                AppUtils.showToast(context, context.getString(R.string.not_free_limit));
                return;
            }
            default: {
                Context context = diaryEditClickListener.activity;
                AppUtils.showToast(context, context.getString(R.string.not_free_limit));
                return;
            }
        }
    }
}
