/*
 * Runs one deferred action on the diary edit screen, chosen by an id fixed when the runnable is
 * created. Ids 0, 1 and 3 to 11 all show the not_free_limit string through AppUtils.showMessage.
 * Id 2 re-enables the background image view. Any other id, 12 and above or negative, opens the
 * mood style popup on moodStyleImageView. It touches views of the held activity, so under
 * Android's rules it has to run on the UI thread.
 */
package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.MyDiaryEditActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import utils.AppUtils;

public final class EditDelayedRunnable implements Runnable {
    public final int actionId;
    public final MyDiaryEditActivity activity;

    public EditDelayedRunnable(MyDiaryEditActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Eleven of the twelve numbered cases, all except 2, share one body, so a change to the
        // message has to be made in each of them.
        switch (actionId) {
            case 0: {
                View textSizeView = MyDiaryEditActivity.textSizeView;
                AppUtils.showMessage(activity, activity.getString(R.string.not_free_limit));
                break;
            }
            case 1: {
                View textSizeView = MyDiaryEditActivity.textSizeView;
                AppUtils.showMessage(activity, activity.getString(R.string.not_free_limit));
                break;
            }
            case 2:
                // Turns the background image view back on; if it was already enabled, nothing
                // changes.
                activity.bottomBackgroundImageView.setEnabled(true);
                break;
            case 3: {
                View textSizeView = MyDiaryEditActivity.textSizeView;
                AppUtils.showMessage(activity, activity.getString(R.string.not_free_limit));
                break;
            }
            case 4: {
                View textSizeView = MyDiaryEditActivity.textSizeView;
                AppUtils.showMessage(activity, activity.getString(R.string.not_free_limit));
                break;
            }
            case 5: {
                View textSizeView = MyDiaryEditActivity.textSizeView;
                AppUtils.showMessage(activity, activity.getString(R.string.not_free_limit));
                break;
            }
            case 6: {
                View textSizeView = MyDiaryEditActivity.textSizeView;
                AppUtils.showMessage(activity, activity.getString(R.string.not_free_limit));
                break;
            }
            case 7: {
                View textSizeView = MyDiaryEditActivity.textSizeView;
                AppUtils.showMessage(activity, activity.getString(R.string.not_free_limit));
                break;
            }
            case 8: {
                View textSizeView = MyDiaryEditActivity.textSizeView;
                AppUtils.showMessage(activity, activity.getString(R.string.not_free_limit));
                break;
            }
            case 9: {
                View textSizeView = MyDiaryEditActivity.textSizeView;
                AppUtils.showMessage(activity, activity.getString(R.string.not_free_limit));
                break;
            }
            case 10: {
                View textSizeView = MyDiaryEditActivity.textSizeView;
                AppUtils.showMessage(activity, activity.getString(R.string.not_free_limit));
                break;
            }
            case 11: {
                View textSizeView = MyDiaryEditActivity.textSizeView;
                AppUtils.showMessage(activity, activity.getString(R.string.not_free_limit));
                break;
            }
            default:
                // Mood style popup show
                activity.showMoodStylePopup(activity.moodStyleImageView, true);
                break;
        }
    }
}
