/*
 * Handles the PIN pad of PinLockActivity by action code. Code 0 goes back, 1 deletes the last
 * digit and redraws all four indicators, and any other code reads the tapped view as a digit.
 * Digits build enteredPin and are copied into pinCode. At four digits, the prompt text decides the
 * stage. A first entry schedules PinResetRunnable action 1 after 200 ms, and a re-entry compares
 * pinCode with confirmPinCode. A match saves the PIN or opens SetQuestionActivity through an
 * interstitial. A mismatch schedules PinResetRunnable action 0.
 */
package app.listeners2;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.test.secretdairy.Activity.PinLockActivity;
import com.test.secretdairy.Activity.SetQuestionActivity;

import app.ads.AdManager;
import app.data.AppPreferences;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class PinLockClickListener implements View.OnClickListener {
    public final int action;
    public final PinLockActivity activity;

    public PinLockClickListener(PinLockActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String[] notes;
        int i = this.action;
        PinLockActivity activity = this.activity;
        int i2 = 0;
        switch (i) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Empty input is left as is, so substring is never called with -1.
                if (!activity.enteredPin.isEmpty()) {
                    activity.enteredPin = activity.enteredPin.substring(0, activity.enteredPin.length() - 1);
                }
                int length = activity.enteredPin.length();
                // All four images are cleared first, then the first length of them are lit again.
                // For example, a length of 2 lights only the first and second.
                activity.firstPinImage.setImageResource(R.drawable.ic_unselect_pin_bg);
                activity.secondPinImage.setImageResource(R.drawable.ic_unselect_pin_bg);
                activity.thirdPinImage.setImageResource(R.drawable.ic_unselect_pin_bg);
                activity.fourPinImage.setImageResource(R.drawable.ic_unselect_pin_bg);
                if (length > 0) {
                    activity.firstPinImage.setImageResource(R.drawable.ic_select_pin_bg);
                }
                if (length > 1) {
                    activity.secondPinImage.setImageResource(R.drawable.ic_select_pin_bg);
                }
                if (length > 2) {
                    activity.thirdPinImage.setImageResource(R.drawable.ic_select_pin_bg);
                }
                if (length > 3) {
                    activity.fourPinImage.setImageResource(R.drawable.ic_select_pin_bg);
                    return;
                } else {
                    return;
                }
            default:
                // Digit key: append the digit and light the matching indicator
                int viewId = view.getId();
                // Ids give the digits 1 to 9. zeroTextView leaves i2 at 0, and an unknown id
                // returns without touching enteredPin.
                if (viewId == R.id.oneTextView) {
                    i2 = 1;
                } else if (viewId == R.id.twoTextView) {
                    i2 = 2;
                } else if (viewId == R.id.thirdTextView) {
                    i2 = 3;
                } else if (viewId == R.id.fourTextView) {
                    i2 = 4;
                } else if (viewId == R.id.fiveTextView) {
                    i2 = 5;
                } else if (viewId == R.id.sixTextView) {
                    i2 = 6;
                } else if (viewId == R.id.sevenTextView) {
                    i2 = 7;
                } else if (viewId == R.id.eightTextView) {
                    i2 = 8;
                } else if (viewId == R.id.nineTextView) {
                    i2 = 9;
                } else if (viewId != R.id.zeroTextView) {
                    return;
                }

                int i22 = PinLockActivity.defaultFlag;
                activity.enteredPin = activity.enteredPin + i2;
                // Lengths 1 to 4 each copy the input into pinCode and light one more image. Beyond
                // four, digits are still appended but nothing else happens.
                switch (activity.enteredPin.length()) {
                    case 1:
                        activity.pinCode = activity.enteredPin;
                        activity.firstPinImage.setImageResource(R.drawable.ic_select_pin_bg);
                        return;
                    case 2:
                        activity.pinCode = activity.enteredPin;
                        activity.secondPinImage.setImageResource(R.drawable.ic_select_pin_bg);
                        return;
                    case 3:
                        activity.pinCode = activity.enteredPin;
                        activity.thirdPinImage.setImageResource(R.drawable.ic_select_pin_bg);
                        return;
                    case 4:
                        activity.pinCode = activity.enteredPin;
                        activity.fourPinImage.setImageResource(R.drawable.ic_select_pin_bg);
                        // isFirstEntry decides whether this PIN is also stored as confirmPinCode,
                        // the value a re-entry must equal.
                        if (activity.isFirstEntry) {
                            activity.confirmPinCode = activity.enteredPin;
                        }
                        // First entry: ask again; on re-entry compare both PINs
                        if (!activity.pinLockText.getText().toString().equalsIgnoreCase(activity.getString(R.string.reEnterPin)) && !activity.pinLockText.getText().toString().equalsIgnoreCase(activity.getString(R.string.pinNotMatch))) {
                            new Handler().postDelayed(new PinResetRunnable(activity, 1), 200);
                            return;
                        }

                        // On a match, a forgotLockExtra of "ForgotPin" (any case) saves over the
                        // stored lock settings and goes back. A null, empty or other value sends
                        // the PIN to SetQuestionActivity with lockType Pin and FINISH_MY_ACTIVITY
                        // through AdManager.showInterstitialAd.
                        if (activity.pinCode.equals(activity.confirmPinCode)) {
                            if (activity.forgotLockExtra != null && !activity.forgotLockExtra.isEmpty()) {
                                if (activity.forgotLockExtra.equalsIgnoreCase("ForgotPin")) {
                                    notes = AppPreferences.getLockSettings(activity);
                                    String str = notes[1];
                                    String str2 = notes[2];
                                    // Question and answer come from indexes 1 and 2 and are
                                    // written back unchanged. The index 4 flag is true only if it
                                    // reads "true" in any case.
                                    boolean mspro = Boolean.parseBoolean(notes[4]);
                                    AppPreferences.saveLockSettings(activity, "Pin", str, str2, activity.pinCode, mspro);
                                    activity.onBackPressed();
                                    return;
                                }

                                Intent intent = new Intent(activity, SetQuestionActivity.class);
                                intent.putExtra("lock", activity.pinCode);
                                intent.putExtra("lockType", "Pin");
                                intent.putExtra("FINISH_MY_ACTIVITY", true);
                                AdManager.showInterstitialAd(activity, intent);
                                return;
                            }

                            Intent intent2 = new Intent(activity, SetQuestionActivity.class);
                            intent2.putExtra("lock", activity.pinCode);
                            intent2.putExtra("lockType", "Pin");
                            intent2.putExtra("FINISH_MY_ACTIVITY", true);
                            AdManager.showInterstitialAd(activity, intent2);
                            return;
                        } else {
                            // On a mismatch, the reset is delayed 200 ms, so the fourth lit image
                            // shows before PinResetRunnable action 0 runs.
                            new Handler().postDelayed(new PinResetRunnable(activity, 0), 200);
                        }
                        return;
                    default:
                        return;
                }
        }
    }
}
