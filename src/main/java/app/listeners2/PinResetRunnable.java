/*
 * Resets the four-dot PIN entry on PinLockActivity after a PIN has been typed. Type 0 reports a
 * mismatch and clears the attempt. Any other type keeps the typed PIN as the code to confirm and
 * asks for it again. Both paths unset all four dot images and empty enteredPin, so the next digits
 * start a fresh entry.
 */
package app.listeners2;

import com.test.secretdairy.Activity.PinLockActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class PinResetRunnable implements Runnable {
    public final int type;
    public final PinLockActivity activity;

    public PinResetRunnable(PinLockActivity pinLockActivity, int i) {
        this.type = i;
        this.activity = pinLockActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        PinLockActivity pinLockActivity = this.activity;
        switch (i) {
            case 0:
                pinLockActivity.pinLockText.setText(pinLockActivity.getString(R.string.pinNotMatch));
                pinLockActivity.firstPinImage.setImageResource(R.drawable.ic_unselect_pin_bg);
                pinLockActivity.secondPinImage.setImageResource(R.drawable.ic_unselect_pin_bg);
                pinLockActivity.thirdPinImage.setImageResource(R.drawable.ic_unselect_pin_bg);
                pinLockActivity.fourPinImage.setImageResource(R.drawable.ic_unselect_pin_bg);
                pinLockActivity.enteredPin = "";
                return;
            default:
                // pinCode is copied before enteredPin is cleared so that it keeps the first entry.
                // Setting isFirstEntry to false moves the activity to the re-entry step shown by
                // reEnterPin.
                pinLockActivity.pinCode = pinLockActivity.enteredPin;
                pinLockActivity.enteredPin = "";
                pinLockActivity.pinLockText.setText(R.string.reEnterPin);
                pinLockActivity.isFirstEntry = false;
                pinLockActivity.firstPinImage.setImageResource(R.drawable.ic_unselect_pin_bg);
                pinLockActivity.secondPinImage.setImageResource(R.drawable.ic_unselect_pin_bg);
                pinLockActivity.thirdPinImage.setImageResource(R.drawable.ic_unselect_pin_bg);
                pinLockActivity.fourPinImage.setImageResource(R.drawable.ic_unselect_pin_bg);
                return;
        }
    }
}
