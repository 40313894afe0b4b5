/*
 * Packs the diary database files and an export folder into a ZIP on a background thread while a
 * horizontal progress dialog shows the percentage done. Mode 0 writes the backup ZIP and then
 * hands it to a Drive upload thread; mode 1 writes a new export ZIP and reports the result to the
 * export screen. doInBackground returns either the ZIP's file name or a localized error string,
 * and onPostExecute tells the two apart by comparing the string. The progress dialog is created in
 * onPreExecute and shared by every later step, including the upload task.
 */
package app.listeners2;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;
import com.test.secretdairy.Activity.BackupRestoreActivity;
import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.ExportImportActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.backup.FileUploadContent;
import app.common.UiRunnable;
import utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipExportTask extends AsyncTask<Void, Integer, String> {

    public final BaseActivity activity;
    /**
     * Created in onPreExecute; onProgressUpdate and onPostExecute use it without a null check, so
     * the task has to run through execute.
     */
    public ProgressDialog progressDialog;
    // 0: backup to Google Drive, otherwise: export to a local ZIP file
    public int mode;

    /**
     * Backup screens get mode 0 and export screens get mode 1.
     */
    public ZipExportTask(BackupRestoreActivity activity) {
        this(activity, 0);
    }

    public ZipExportTask(ExportImportActivity mainActivity) {
        this(mainActivity, 1);
    }

    public ZipExportTask(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        if (this.mode == 0) {
            this.progressDialog.setMessage(this.activity.getString(R.string.syncing_data_to_your_google_drive));
        } else {
            this.progressDialog.setMessage(this.activity.getString(R.string.exporting_zip));
        }
        // The dialog cannot be cancelled and is scaled to 0..100 because progress is published as
        // whole percentages.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMax(100);
        this.progressDialog.show();
    }

    @Override
    public final String doInBackground(Void... voids) {
        try {
            File externalFilesDir = this.activity.getExternalFilesDir(null);
            // The main database file is required, while the -shm and -wal side files are optional
            // and are zipped only when present.
            File databaseFile = new File(externalFilesDir, "NoteManger.db");
            File shmFile = new File(externalFilesDir, "NoteManger.db-shm");
            File walFile = new File(externalFilesDir, "NoteManger.db-wal");
            File exportFolder = new File(this.activity.getExternalFilesDir(null), "MyExportFile");
            if (!exportFolder.exists()) {
                exportFolder.mkdirs();
            }
            // A missing database returns the localized file_not_found text, which onPostExecute
            // recognises as an error in export mode.
            if (!databaseFile.exists()) {
                return this.activity.getString(R.string.file_not_found);
            }

            File zipFile = this.mode == 0 ? AppUtils.getBackupZipFile() : AppUtils.createExportFile("ZIP", ".zip");
            try (FileOutputStream fileOutputStream = new FileOutputStream(zipFile);
                 ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream)) {
            // This counts 1 for the database plus 1 for each side file present. For example, a
            // database with a wal file but no shm, plus 3 files in the export folder, gives
            // totalFiles 5, so progress reads 20, 40, 60, 80 and then 100.
            int databaseFiles = shmFile.exists() ? 2 : 1;
            if (walFile.exists()) {
                databaseFiles++;
            }
            int totalFiles = countFiles(exportFolder) + databaseFiles;
            int filesDone = 1;
            addFileToZip(databaseFile.getName(), databaseFile, zipOutputStream);
            publishProgress((int) ((((float) filesDone) / ((float) totalFiles)) * 100.0f));
            if (shmFile.exists()) {
                filesDone++;
                addFileToZip(shmFile.getName(), shmFile, zipOutputStream);
                publishProgress((int) ((((float) filesDone) / ((float) totalFiles)) * 100.0f));
            }
            if (walFile.exists()) {
                filesDone++;
                addFileToZip(walFile.getName(), walFile, zipOutputStream);
                publishProgress((int) ((((float) filesDone) / ((float) totalFiles)) * 100.0f));
            }
            addFolderToZip(exportFolder, exportFolder.getName(), zipOutputStream, totalFiles, filesDone);
            zipOutputStream.close();
            fileOutputStream.close();
            return zipFile.getName();
            } catch (IOException e) {
                zipFile.delete();
                throw e;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return this.activity.getString(R.string.export_failed);
        }
    }

    /**
     * filesDone is passed as a copy, so a subfolder's progress starts from the parent's count and
     * the parent then adds countFiles(child) to stay in step. Entry names join the prefix and the
     * child name with File.separator, which keeps the folder tree inside the ZIP, and progress is
     * published only after regular files.
     */
    public final void addFolderToZip(File folder, String entryPrefix, ZipOutputStream zipOutputStream, int totalFiles, int filesDone) throws IOException {
        for (File child : folder.listFiles()) {
            if (child.isDirectory()) {
                addFolderToZip(child, entryPrefix + File.separator + child.getName(), zipOutputStream, totalFiles, filesDone);
                filesDone += countFiles(child);
            } else {
                addFileToZip(entryPrefix + File.separator + child.getName(), child, zipOutputStream);
                filesDone++;
                publishProgress((int) ((((float) filesDone) / ((float) totalFiles)) * 100.0f));
            }
        }
    }

    /**
     * Copies the file through a 1024-byte buffer into one new entry; the loop ends when read
     * returns -1 at end of file, and an empty file yields an empty entry.
     */
    public final void addFileToZip(String entryName, File file, ZipOutputStream zipOutputStream) throws IOException {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            zipOutputStream.putNextEntry(new ZipEntry(entryName));
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    zipOutputStream.write(buffer, 0, read);
                } else {
                    zipOutputStream.closeEntry();
                    return;
                }
            }
        }
    }

    /**
     * Counts regular files at every depth, while directories add nothing, matching addFolderToZip,
     * which writes entries only for files.
     */
    public final int countFiles(File folder) {
        int count = 0;
        for (File child : folder.listFiles()) {
            if (child.isDirectory()) {
                count += countFiles(child);
            } else {
                count++;
            }
        }
        return count;
    }

    @Override
    public final void onProgressUpdate(Integer... percentages) {
        super.onProgressUpdate(percentages);
        this.progressDialog.setProgress(percentages[0]);
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        if (this.mode == 0) {
            BackupRestoreActivity backupActivity = (BackupRestoreActivity) this.activity;
            // In mode 0, success is recognised only by the exact backup ZIP name, and the upload
            // reads that file from the MyExportFile folder under the public Downloads directory.
            if (result.equals("ZIP_BackUp_Restore.zip")) {
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                String separator = File.separator;
                File file = new File(path + separator + "MyExportFile" + separator + "ZIP_BackUp_Restore.zip");
                if (file.exists()) {
                    GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(backupActivity);
                    // With no signed-in Google account, no upload is attempted and
                    // BackupStatusRunnable mode 0 runs instead.
                    if (signInAccount == null) {
                        backupActivity.runOnUiThread(new BackupStatusRunnable(backupActivity, 0));
                    } else {
                        // The same Drive session as the restore: drive.file scope, the signed-in account.
                        Drive drive = BackupRestoreActivity.createBackupSession(backupActivity, signInAccount);
                        String name = file.getName();
                        FileUploadContent content = new FileUploadContent(file);
                        // The progress dialog is handed to BackupTask, which runs on a new thread,
                        // and is left showing for the upload.
                        new Thread(new BackupTask(backupActivity, drive, name, content, file, this.progressDialog)).start();
                    }
                }
            } else {
                // Any other result, including the error strings, runs UiRunnable mode 3 on the UI
                // thread and closes the dialog if it is still showing.
                backupActivity.runOnUiThread(new UiRunnable(this, 3));
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            }
            return;
        }
        // In export mode an error message is shown as a toast; otherwise the returned name is
        // appended after the saved-place text in the success dialog.
        this.progressDialog.dismiss();
        ExportImportActivity exportActivity = (ExportImportActivity) this.activity;
        // These are the same localized resources doInBackground returns on failure, so the
        // comparison separates errors from a file name.
        if (result.equals(exportActivity.getString(R.string.file_not_found)) || result.equals(exportActivity.getString(R.string.export_failed))) {
            Toast.makeText(exportActivity, result, Toast.LENGTH_LONG).show();
            return;
        }
        ExportImportActivity.showExportSuccessDialog(
                exportActivity,
                exportActivity.getString(R.string.saved_place) + result
        );
    }
}
