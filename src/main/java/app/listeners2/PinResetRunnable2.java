/*
 * Runnable that resets the lock screen's four PIN dots and the typed input. Action 0 reports a
 * mismatch. Any other code ends the first PIN entry by keeping it and asking for the PIN again.
 */
package app.listeners2;

import com.test.secretdairy.Activity.LockActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class PinResetRunnable2 implements Runnable {
    public final int action;
    public final LockActivity activity;


    public PinResetRunnable2(LockActivity lockActivity, int i) {
        this.action = i;
        this.activity = lockActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:

                activity.pinLockTextView.setText(activity.getString(R.string.pinNotMatch));
                activity.firstPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                activity.secondPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                activity.thirdPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                activity.fourthPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                activity.inputPin = "";

                return;
            default:
                // The typed PIN is saved as pinPrimary before inputPin is cleared; swapping these
                // two lines would store an empty string. Pattern mode is also turned off.
                activity.pinPrimary = activity.inputPin;
                activity.inputPin = "";
                activity.pinLockTextView.setText(R.string.reEnterPin);
                activity.patternEnabled = false;
                activity.firstPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                activity.secondPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                activity.thirdPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                activity.fourthPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
        }
    }
}
