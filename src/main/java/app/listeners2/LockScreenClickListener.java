/*
 * Handles the taps on the lock screen where a PIN is chosen, by action code. Code 0 goes back, 1
 * deletes the last digit, 2 switches between the pattern and PIN panels, and any other code reads
 * the view as a digit key. Digits build activity.inputPin. At four digits, the prompt text decides
 * the stage. A first entry schedules PinResetRunnable2 action 1 after 200 ms, and a re-entry is
 * compared with pinSecondary. A match either saves the PIN over the stored lock settings or passes
 * it to SetQuestionActivity behind an interstitial ad. A mismatch schedules PinResetRunnable2
 * action 0.
 */
package app.listeners2;

import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.test.secretdairy.Activity.LockActivity;
import com.test.secretdairy.Activity.SetQuestionActivity;

import app.ads.AdManager;
import app.data.AppPreferences;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import patternlock.PatternKey;

public final class LockScreenClickListener implements View.OnClickListener {
    public final int action;
    public final LockActivity activity;

    public LockScreenClickListener(LockActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        int i = this.action;
        LockActivity activity = this.activity;
        int i2 = 0;
        switch (i) {
            case 1:
                // An empty PIN is left alone, so substring never gets -1. updatePinIndicators then
                // receives the new length; for example, "123" becomes "12" and passes 2.
                if (!activity.inputPin.isEmpty()) {
                    activity.inputPin = activity.inputPin.substring(0, activity.inputPin.length() - 1);
                }
                LockActivity.updatePinIndicators(activity, activity.inputPin.length());
                return;
            case 2:
                // Switch between pattern and PIN entry and reset both inputs
                if (activity.isPatternMode) {
                    SpannableString spannableString = new SpannableString(activity.getString(R.string.change_to_pin_code));
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                    activity.changeTextView.setText(spannableString);
                    activity.pinLinearLayout.setVisibility(8);
                    activity.patternLinearLayout.setVisibility(0);
                    activity.isPatternMode = false;
                } else {
                    SpannableString spannableString = new SpannableString(activity.getString(R.string.change_to_pattern));
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                    activity.changeTextView.setText(spannableString);
                    activity.pinLinearLayout.setVisibility(0);
                    activity.patternLinearLayout.setVisibility(8);
                    activity.isPatternMode = true;
                }
                // A switch starts both modes over. The pattern state returns to emptyPinState, the
                // counter and PIN strings are emptied, and patternEnabled is true again. Both
                // prompts return to their first-stage text, which also resets the first-entry test
                // below.
                activity.enteredPin = LockActivity.emptyPinState;
                activity.pinCount = 0;
                activity.passwordTextView.setText(activity.getString(R.string.drawUnlockPattern));
                activity.passwordTextView.setTextColor(activity.getColor(R.color.black));
                activity.pinPrimary = "";
                activity.inputPin = "";
                activity.patternEnabled = true;
                activity.pinLockTextView.setText(activity.getString(R.string.yourPin));
                LockActivity.updatePinIndicators(activity, activity.inputPin.length());
                return;
            case 0:
                activity.onBackPressed();
                return;
            default:
                // Digit key: append the digit and light the matching indicator
                int viewId = view.getId();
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

                PatternKey patternKey = LockActivity.emptyPinState;
                activity.inputPin = activity.inputPin + i2;
                // Each of the first four lengths copies inputPin into pinPrimary and lights one
                // indicator. Longer input is still appended, but it falls to the default branch
                // and returns.
                switch (activity.inputPin.length()) {
                    case 1:
                        activity.pinPrimary = activity.inputPin;
                        activity.firstPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
                        return;
                    case 2:
                        activity.pinPrimary = activity.inputPin;
                        activity.secondPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
                        return;
                    case 3:
                        activity.pinPrimary = activity.inputPin;
                        activity.thirdPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
                        return;
                    case 4:
                        activity.pinPrimary = activity.inputPin;
                        activity.fourthPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
                        // patternEnabled, which the mode switch sets to true, decides whether this
                        // four-digit PIN is also kept as pinSecondary. pinSecondary is the value
                        // pinPrimary is compared with on re-entry.
                        if (activity.patternEnabled) {
                            activity.pinSecondary = activity.inputPin;
                        }
                        // First entry: ask again; on re-entry compare both PINs
                        if (!activity.pinLockTextView.getText().toString().equalsIgnoreCase(activity.getString(R.string.reEnterPin)) && !activity.pinLockTextView.getText().toString().equalsIgnoreCase(activity.getString(R.string.pinNotMatch))) {
                            new Handler().postDelayed(new PinResetRunnable2(activity, 1), 200);
                            return;
                        }

                        // On a match, a forgotPin of "ForgotPin" (any case) rewrites the stored
                        // settings with the lock type "Pin" and the new PIN, then goes back. A
                        // null, empty or other forgotPin value opens SetQuestionActivity through
                        // an interstitial instead.
                        if (activity.pinPrimary.equals(activity.pinSecondary)) {
                            if (activity.forgotPin != null && !activity.forgotPin.isEmpty()) {
                                if (activity.forgotPin.equalsIgnoreCase("ForgotPin")) {
                                    // The settings array is read by index: 1 for the question, 2
                                    // for the answer, and 4 for a flag. Boolean.parseBoolean gives
                                    // true only for "true" in any case, so any other value saves
                                    // false.
                                    String[] settings = AppPreferences.getLockSettings(activity);
                                    String question = settings[1];
                                    String answer = settings[2];
                                    boolean mspro = Boolean.parseBoolean(settings[4]);
                                    AppPreferences.saveLockSettings(activity, "Pin", question, answer, activity.pinPrimary, mspro);
                                    activity.onBackPressed();
                                    return;
                                }

                                // A non-empty forgotPin that is not "ForgotPin" takes the same
                                // path as an absent one: the PIN and lockType go to
                                // SetQuestionActivity.
                                intent = new Intent(activity, SetQuestionActivity.class);
                                intent.putExtra("lock", activity.pinPrimary);
                                intent.putExtra("lockType", "Pin");
                                intent.putExtra("FINISH_MY_ACTIVITY", true);
                                AdManager.showInterstitialAd(activity, intent);
                                return;
                            }

                            intent = new Intent(activity, SetQuestionActivity.class);
                            intent.putExtra("lock", activity.pinPrimary);
                            intent.putExtra("lockType", "Pin");
                            intent.putExtra("FINISH_MY_ACTIVITY", true);
                            AdManager.showInterstitialAd(activity, intent);
                            return;
                        } else {
                            // On a mismatch, the reset waits 200 ms, so the fourth lit indicator
                            // shows before PinResetRunnable2 action 0 runs.
                            new Handler().postDelayed(new PinResetRunnable2(activity, 0), 200);
                        }
                        return;
                    default:
                        return;
                }
        }
    }
}
