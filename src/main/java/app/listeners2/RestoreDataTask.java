package app.listeners2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.test.secretdairy.Activity.BackupRestoreActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import backup.BackupWriter;
import signin.SignInStore;
import task.ZipSource;
import utils.AppUtils;

import com.google.api.services.drive.model.FileList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipFile;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The dialog is shown in onPreExecute and dismissed in onPostExecute. doInBackground only returns
 * a message string, and onPostExecute shows it as a toast.
 */
public final class RestoreDataTask extends AsyncTask<Void, Integer, String> {
    public final BackupRestoreActivity activity;
    public ProgressDialog progressDialog;
    public ArrayList items;

    public static final int DEFAULT_CODE = 0;

    public RestoreDataTask(BackupRestoreActivity activity) {
        this.activity = activity;
        Objects.toString(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
    }

    @Override
    public final String doInBackground(Void[] params) {
        BackupRestoreActivity activity = this.activity;
        try {
            SignInStore store = SignInStore.getInstance(activity);
            GoogleSignInAccount account;
            // The signed-in account is read under the store's lock.
            synchronized (store) {
                account = store.signedInAccount;
            }
            // With no signed-in account it returns the authentication message without building the
            // Drive service.
            if (account == null) {
                return activity.getString(R.string.failed_to_authenticate);
            }

            ZipSource restoreTask = new ZipSource(BackupRestoreActivity.createBackupSession(activity, account), 23);
            FileList driveFiles = new BackupWriter(restoreTask).start();
            com.google.android.gms.internal.mlkit_vision_text_common.a_2.w(driveFiles);
            // The backup is the Drive file the upload (BackupTask) names after the backup zip; with
            // none, the run ends with the file-not-found message.
            File backupZip = AppUtils.getBackupZipFile();
            String backupId = null;
            if (driveFiles.getFiles() != null) {
                for (com.google.api.services.drive.model.File driveFile : driveFiles.getFiles()) {
                    if (backupZip.getName().equals(driveFile.getName())) {
                        backupId = driveFile.getId();
                        break;
                    }
                }
            }
            if (backupId == null) {
                return activity.getString(R.string.file_not_found);
            }
            // Download the zip (first half of the progress), then put NoteManger.db with its
            // -shm/-wal files and the MyExportFile folder back into the app's files folder.
            try (OutputStream out = new FileOutputStream(backupZip)) {
                restoreTask.get(backupId).executeMediaAndDownloadTo(out);
            }
            publishProgress(50);
            int total = 0;
            try (ZipFile zip = new ZipFile(backupZip)) {
                total = zip.size();
                if (zip.getEntry("NoteManger.db") == null) {
                    return activity.getString(R.string.file_not_found);
                }
            }
            File dir = activity.getExternalFilesDir(null);
            // The database file is replaced, so the screen's open connection is closed first; the
            // helper opens the new file on its next use. Journal files of the replaced database
            // would be applied to the restored one.
            activity.backupHelper.close();
            new File(dir, "NoteManger.db-shm").delete();
            new File(dir, "NoteManger.db-wal").delete();
            final int entries = total;
            com.facebook.internal.r0_2.unzipInto(new FileInputStream(backupZip), dir,
                    done -> publishProgress(50 + done * 50 / Math.max(1, entries)));
            return activity.getString(R.string.importNoteSuccessfulToast);
        } catch (IOException e) {
            e.printStackTrace();
            return activity.getString(R.string.failed_to_download_or_import_data);
        }
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        // onPreExecute always runs first on the main thread, so the dialog is set by now.
        this.progressDialog.dismiss();
        Context context = this.activity;
        if (result.equals(context.getString(R.string.importNoteSuccessfulToast))) {
            // The restored diary is read again, so a backup from this screen sees its entries.
            this.activity.diaries = this.activity.backupHelper.getSortedNotes(context);
        }
        AppUtils.showToast(context, result);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setProgressStyle(1);
        this.progressDialog.setMessage(this.activity.getString(R.string.downloading_and_restoring_data));
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMax(100);
        this.progressDialog.show();
    }

    @Override
    public final void onProgressUpdate(Integer[] values) {
        super.onProgressUpdate(values);
        // The progress value is expected in 0–100 to match setMax(100).
        this.progressDialog.setProgress(values[0]);
    }
}
