/*
 * Handles taps on the diary-lock settings screen, with one switch case per control chosen by flag.
 * Each branch checks stored preferences through AppPreferences before acting, and most of them
 * refuse with a toast while the diary lock is off. Case 0, and cases 1 to 3 while the lock is on,
 * also refresh lockActivity.forgotLockEnabled from element 4 of getLockSettings. Those cases then
 * either toggle the lock, open a screen through openUnlockScreen, or go straight to LockActivity.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.test.secretdairy.Activity.DiaryLockActivity;
import com.test.secretdairy.Activity.ForgotPasswordActivity;
import com.test.secretdairy.Activity.LockActivity;
import com.test.secretdairy.Activity.SetQuestionActivity;

import app.ads.AdManager;
import utils.AppUtils;
import app.data.AppPreferences;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import androidx.biometric.BiometricManager;

public final class LockSettingsClickListener implements View.OnClickListener {


    public final DiaryLockActivity lockActivity;
    /**
     * flag is fixed at construction, so each control needs its own listener instance.
     */
    public final int flag;

    public LockSettingsClickListener(DiaryLockActivity activity, int flag) {
        this.flag = flag;
        lockActivity = activity;

    }

    @Override
    public final void onClick(View view) {
        switch (flag) {
            case 0:

                // The assignment inside the if both stores the flag and tests it. parseBoolean
                // returns true only for "true" in any letter case, so null or any other text
                // counts as false and sends the user to LockActivity instead of toggling the lock.
                if (lockActivity.forgotLockEnabled = Boolean.parseBoolean(AppPreferences.getLockSettings(lockActivity)[4])) {
                    if (AppPreferences.isDiaryLockEnabled(lockActivity)) {
                        // Turning the lock off also forces fingerprint off, hides forgotLayout and
                        // dims the three dependent rows to half opacity.
                        AppPreferences.setDiaryLockEnabled(lockActivity, Boolean.FALSE);
                        AppPreferences.setFingerprintEnabled(lockActivity, Boolean.FALSE);
                        lockActivity.enableDiaryLockImageView.setImageResource(R.drawable.ic_off_switch);
                        lockActivity.enableFingerprintImageView.setImageResource(R.drawable.ic_off_switch);
                        lockActivity.forgotLayout.setVisibility(View.GONE);

                        lockActivity.setPasswordLayout.setAlpha(0.5f);
                        lockActivity.setSecurityQuestionLayout.setAlpha(0.5f);
                        lockActivity.fingerprintLayout.setAlpha(0.5f);

                    } else {
                        // Turning the lock back on restores full opacity but leaves fingerprint
                        // off; the user has to re-enable it through case 4.
                        AppPreferences.setDiaryLockEnabled(lockActivity, Boolean.TRUE);
                        lockActivity.enableDiaryLockImageView.setImageResource(R.drawable.ic_on_switch);
                        lockActivity.forgotLayout.setVisibility(View.VISIBLE);
                        lockActivity.setPasswordLayout.setAlpha(1f);
                        lockActivity.setSecurityQuestionLayout.setAlpha(1f);
                        lockActivity.fingerprintLayout.setAlpha(1f);
                    }

                } else {
                    AdManager.startNextActivity(lockActivity, new Intent(lockActivity, LockActivity.class));
                }
                return;
            case 1:
                if (AppPreferences.isDiaryLockEnabled(lockActivity)) {
                    if (lockActivity.forgotLockEnabled = Boolean.parseBoolean(AppPreferences.getLockSettings(lockActivity)[4])) {
                        // Cases 1 and 2 differ only in the mode string, "Pattern" or "Pin", that
                        // is passed to openUnlockScreen with LockActivity as the screen to open.
                        lockActivity.openUnlockScreen("Pattern", LockActivity.class);
                    } else {
                        AdManager.startNextActivity(lockActivity, new Intent(lockActivity, LockActivity.class));
                    }
                } else {
                    AppUtils.showToast(lockActivity, lockActivity.getString(R.string.please_enable_first_diary_lock));
                }
                return;

            case 2:
                if (AppPreferences.isDiaryLockEnabled(lockActivity)) {
                    if (lockActivity.forgotLockEnabled = Boolean.parseBoolean(AppPreferences.getLockSettings(lockActivity)[4])) {
                        lockActivity.openUnlockScreen("Pin", LockActivity.class);
                    } else {
                        AdManager.startNextActivity(lockActivity, new Intent(lockActivity, LockActivity.class));
                    }
                } else {
                    AppUtils.showToast(lockActivity, lockActivity.getString(R.string.please_enable_first_diary_lock));
                }
                return;
            case 3:
                if (AppPreferences.isDiaryLockEnabled(lockActivity)) {
                    if (lockActivity.forgotLockEnabled = Boolean.parseBoolean(AppPreferences.getLockSettings(lockActivity)[4])) {
                        // The security-question row also passes "Pin" but targets
                        // SetQuestionActivity. When the stored flag is false it shows the same
                        // please-enable toast as when the lock is off.
                        lockActivity.openUnlockScreen("Pin", SetQuestionActivity.class);
                    } else {
                        AppUtils.showToast(lockActivity, lockActivity.getString(R.string.please_enable_first_diary_lock));
                    }

                } else {
                    AppUtils.showToast(lockActivity, lockActivity.getString(R.string.please_enable_first_diary_lock));
                }
                return;
            case 4: {
                String string;
                if (AppPreferences.isDiaryLockEnabled(lockActivity)) {
                    // With the lock on, a tap while fingerprint is enabled just switches it off;
                    // only enabling checks the hardware.
                    if (AppPreferences.isFingerprintEnabled(lockActivity)) {
                        AppPreferences.setFingerprintEnabled(lockActivity, Boolean.FALSE);
                        lockActivity.enableFingerprintImageView.setImageResource(R.drawable.ic_off_switch);
                        return;
                    }
                    BiometricManager signal = BiometricManager.from(lockActivity);
                    // canAuthenticate is called up to three times with the same mask 15. Any
                    // result other than 0 or 11, including 1, falls through to the unavailable
                    // toast below.
                    if (signal.canAuthenticate(15) != 1) {
                        // 11: no fingerprint set up on the device yet
                        if (signal.canAuthenticate(15) == 11) {

                            // The preference is set to true even though no fingerprint is enrolled
                            // yet, and the user is sent to the system security settings to add
                            // one.
                            AppPreferences.setFingerprintEnabled(lockActivity, Boolean.TRUE);
                            lockActivity.enableFingerprintImageView.setImageResource(R.drawable.ic_on_switch);
                            AppUtils.showToast(lockActivity, lockActivity.getString(R.string.please_set_up_a_fingerprint_in_device_settings));
                            lockActivity.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                            return;
                        }
                        // 0: fingerprint can be used
                        if (signal.canAuthenticate(15) == 0) {

                            AppPreferences.setFingerprintEnabled(lockActivity, Boolean.TRUE);
                            lockActivity.enableFingerprintImageView.setImageResource(R.drawable.ic_on_switch);
                            return;
                        }
                    }
                    string = lockActivity.getString(R.string.fingerprint_authentication_is_currently_unavailable);
                } else {
                    string = lockActivity.getString(R.string.please_enable_first_diary_lock);
                }
                AppUtils.showToast(lockActivity, string);
                return;
            }
            case 5:
                if (AppPreferences.isDiaryLockEnabled(lockActivity)) {
                    AdManager.startNextActivity(lockActivity, new Intent(lockActivity, ForgotPasswordActivity.class));
                } else {
                    AppUtils.showToast(lockActivity, lockActivity.getString(R.string.please_enable_first_diary_lock));
                }
                return;
            default:
                // Any other flag value behaves like the back button.
                lockActivity.onBackPressed();
        }
    }
}
