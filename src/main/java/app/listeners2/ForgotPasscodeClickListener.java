/*
 * Handles taps on the forgot-passcode screen by a fixed id: going back, opening the pattern lock
 * screen or the PIN lock screen in recovery mode, or toggling the fingerprint preference. Both
 * lock screens get the same extras: a forgotLock value naming the mode, lock set to "no", and
 * FINISH_MY_ACTIVITY set to true. Both are launched through AdManager.showInterstitialAd. The
 * fingerprint toggle flips the stored flag and the switch icon together, and when it turns the
 * flag on it also checks whether a biometric is enrolled.
 */
package app.listeners2;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.biometric.BiometricManager;

import app.ads.AdManager;
import app.data.AppPreferences;

import com.test.secretdairy.Activity.ForgotPasscodeSubActivity;
import com.test.secretdairy.Activity.LockActivity;
import com.test.secretdairy.Activity.PinLockActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

// Actions: onBackPressed(); launch LockActivity; launch PinLockActivity; toggle fingerprint enabled flag

public final class ForgotPasscodeClickListener implements View.OnClickListener {
    public final int actionId;
    public final ForgotPasscodeSubActivity activity;

    public ForgotPasscodeClickListener(ForgotPasscodeSubActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (actionId) {
            case 0:
                // label: back pressed
                activity.onBackPressed();
                break;
            case 1:
                // label: launch LockActivity with forgotLock=ForgotPattern
                Bundle bundle0 = new Bundle();
                bundle0.putString("forgotLock", "ForgotPattern");
                bundle0.putString("lock", "no");
                intent = new Intent(activity, LockActivity.class);
                // FINISH_MY_ACTIVITY is put on the intent directly, while the mode strings travel
                // in the bundle; putExtras merges both into one set of extras.
                intent.putExtra("FINISH_MY_ACTIVITY", true);
                intent.putExtras(bundle0);
                AdManager.showInterstitialAd(activity, intent);
                break;
            case 2:
                // label: launch PinLockActivity with forgotLock=ForgotPin
                Bundle bundle1 = new Bundle();
                // Only forgotLock and the target class differ from id 1.
                bundle1.putString("forgotLock", "ForgotPin");
                bundle1.putString("lock", "no");
                intent = new Intent(activity, PinLockActivity.class);
                intent.putExtra("FINISH_MY_ACTIVITY", true);
                intent.putExtras(bundle1);
                AdManager.showInterstitialAd(activity, intent);
                break;
            default:
                // label: toggle fingerprint enabled flag
                if (AppPreferences.getFingerprintEnabled(activity)) {
                    AppPreferences.setFingerprintEnabled(activity, false);
                    activity.fingerPrintImageView.setImageResource(R.drawable.ic_off_switch);
                } else {
                    AppPreferences.setFingerprintEnabled(activity, true);
                    activity.fingerPrintImageView.setImageResource(R.drawable.ic_on_switch);
                    // If canAuthenticate reports that nothing is enrolled for the value passed,
                    // the user is sent to system security settings; the preference stays enabled
                    // either way.
                    if (BiometricManager.from(activity).canAuthenticate(15) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                        activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                    }
                }
                break;
        }
    }
}
