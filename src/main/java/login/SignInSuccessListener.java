package login;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.test.secretdairy.Activity.BackupRestoreActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import utils.AppUtils;

/**
 * Completes the Firebase sign-in started from BackupRestoreActivity.onActivityResult with the
 * Google account. On success the header shows the signed-in user and the backup rows become fully
 * visible; on failure a toast says so. Either way the progress overlay goes away.
 */
public final class SignInSuccessListener implements OnCompleteListener {
    public final BackupRestoreActivity activity;
    public final GoogleSignInAccount account;

    public SignInSuccessListener(BackupRestoreActivity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final void onComplete(Task task) {
        BackupRestoreActivity activity = this.activity;
        activity.progressLayout.setVisibility(View.GONE);
        if (task.isSuccessful()) {
            activity.updateSignInState(activity.firebaseAuth.f);
            activity.bakeUpLayout.setAlpha(1f);
            activity.autoBakeUpLayout.setAlpha(1f);
            activity.restoreDataLayout.setAlpha(1f);
        } else {
            AppUtils.showToast(activity, activity.getString(R.string.failed_to_authenticate));
        }
    }
}
