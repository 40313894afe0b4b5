package app.common;

import android.app.Dialog;

import com.test.secretdairy.Activity.BackupRestoreActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.listeners2.ZipExportTask;
import utils.AppUtils;

/**
 * Reports a failed Drive backup on the UI thread. Built as (ZipExportTask, 3) when the backup zip
 * could not be made; built as (10, BackupRestoreActivity, progress dialog) when the upload failed,
 * which also closes the progress dialog.
 */
public final class UiRunnable implements Runnable {
    public final int code;
    public final Object target;
    public final Object dialog;

    public UiRunnable(Object target, int code) {
        this.code = code;
        this.target = target;
        this.dialog = null;
    }

    public UiRunnable(int code, Object target, Object dialog) {
        this.code = code;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 3: {
                BackupRestoreActivity activity = (BackupRestoreActivity) ((ZipExportTask) this.target).activity;
                AppUtils.showToast(activity, activity.getString(R.string.bakeup_upload_failed));
                break;
            }
            default: {
                BackupRestoreActivity activity = (BackupRestoreActivity) this.target;
                Dialog progressDialog = (Dialog) this.dialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AppUtils.showToast(activity, activity.getString(R.string.bakeup_upload_failed));
                break;
            }
        }
    }
}
