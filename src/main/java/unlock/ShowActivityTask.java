package unlock;

import com.test.secretdairy.Activity.UnLockActivity;

import app.lock.UnlockNavigator;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import patternlock.PatternIndexer;
import patternlock.PatternKey;

/**
 * Pattern callback of the unlock screen: a drawn pattern equal to the stored one unlocks and goes
 * on like the fingerprint and PIN paths (UnlockNavigator kind 1) and answers 1; any other pattern
 * shows the error and answers 2.
 */
public final class ShowActivityTask implements PatternIndexer {
    public final UnLockActivity activity;

    public ShowActivityTask(UnLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public int indexOf(PatternKey pattern) {
        if (activity.savedCredential != null && activity.savedCredential.equals(pattern.toString())) {
            new UnlockNavigator(activity, 1).run();
            return 1;
        }
        activity.patternTextView.setText(R.string.wrongPattern);
        return 2;
    }
}
