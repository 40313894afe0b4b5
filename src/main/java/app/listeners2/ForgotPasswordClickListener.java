/*
 * Handles taps on the forgot-password screen. Id 0 checks the typed security answer and either
 * opens the lock screen or shows a wrong-answer message; any other id goes back.
 */
package app.listeners2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AdManager;

import com.test.secretdairy.Activity.ForgotPasswordActivity;
import com.test.secretdairy.Activity.LockActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import utils.AppUtils;

// Actions: show a wrong-answer message or open the lock screen after validation; simple back pressed callback

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int actionId;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (actionId) {
            case 0:
                // label: show wrong-answer message or open the lock screen after validation
                if (activity.answerEditText.getText().toString().equalsIgnoreCase(activity.securityAnswer)) {
                    Bundle bundle0 = new Bundle();
                    // Unlike ForgotPasscodeClickListener, this bundle carries both a ForgotPattern
                    // key and a ForgotPin key and has no forgotLock key.
                    bundle0.putString("ForgotPattern", "ForgotPattern");
                    bundle0.putString("ForgotPin", "ForgotPin");
                    bundle0.putString("lock", "no");
                    intent = new Intent(activity, LockActivity.class);
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                    intent.putExtras(bundle0);
                    // The lock screen opens only through AdManager.showInterstitialAd, with
                    // FINISH_MY_ACTIVITY set to true.
                    AdManager.showInterstitialAd(activity, intent);
                } else {
                    AppUtils.showMessage(activity, activity.getString(R.string.wrongAnaswer));
                }
                break;
            default:
                // label: default onBackPressed
                activity.onBackPressed();
                break;
        }
    }
}
