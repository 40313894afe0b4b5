package app.listeners2;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.test.secretdairy.Activity.BackupRestoreActivity;

import archive.ZipSource;
import backup.BackupSession;
import backup.BackupWriter;
import options.BackupParams;
import runnables.UiRunnable;

import java.io.File;

/**
 * Runs a backup off the UI thread; the string, params and file given to the constructor are not
 * kept.
 */
public final class BackupTask implements Runnable {
    public final BackupRestoreActivity activity;
    public final BackupSession helper;
    public final Dialog progressDialog;

    public BackupTask(BackupRestoreActivity activity, BackupSession helper, String str, BackupParams backupParams, File file, ProgressDialog progressDialog) {
        this.activity = activity;
        this.helper = helper;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        BackupSession helper = this.helper;
        String[] notificationPermissions = BackupRestoreActivity.notificationPermissions;
        BackupRestoreActivity activity = this.activity;
        // Any exception raised in this block lands in the catch below, which reports on the UI
        // thread and passes along the progress dialog.
        try {
            BackupWriter backupWriter = new BackupWriter(new ZipSource(helper, 23));
            com.google.android.gms.internal.mlkit_vision_text_common.a_2.w(backupWriter.execute());
            throw null;
        } catch (Exception e) {
            // Posted through runOnUiThread because dialogs and views may only be touched from the
            // main thread.
            activity.runOnUiThread(new UiRunnable(10, activity, progressDialog));
        }
    }
}
