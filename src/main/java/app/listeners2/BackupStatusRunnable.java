/*
 * Runs one of five fixed reactions on the backup and restore screen, chosen by the action number
 * given at construction. Action 1 re-enables the Google Drive card, and every other action shows a
 * toast with a backup message read from string resources.
 */
package app.listeners2;

import com.test.secretdairy.Activity.BackupRestoreActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import utils.AppUtils;

public final class BackupStatusRunnable implements Runnable {
    public final int action;
    public final BackupRestoreActivity activity;

    public BackupStatusRunnable(BackupRestoreActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.action;
        final BackupRestoreActivity this_ = this.activity;
        switch (i) {
            case 0:
                String[] strArr = BackupRestoreActivity.notificationPermissions;
                AppUtils.showToast(this_, this_.getString(R.string.google_account_not_available));
                break;
            // Action 1 is the only branch that changes a view instead of showing a message.
            case 1:
                this_.googleDriveCard.setEnabled(true);
                break;
            case 2:
                String[] strArr2 = BackupRestoreActivity.notificationPermissions;
                AppUtils.showToast(this_, this_.getString(R.string.bakeup_updated_successfully));
                break;
            case 3:
                String[] strArr3 = BackupRestoreActivity.notificationPermissions;
                AppUtils.showToast(this_, this_.getString(R.string.bakeup_upload_failed));
                break;
            // Any number outside 0 to 3 lands here and shows the uploaded-successfully message, so
            // an unexpected code still produces a toast.
            default:
                String[] strArr4 = BackupRestoreActivity.notificationPermissions;
                AppUtils.showToast(this_, this_.getString(R.string.bakeup_uploaded_successfully));
        }
    }
}
