/*
 * The activity, Drive client, dialog, name and upload content are fixed in the constructor, and
 * run uses them in one pass. It queries Drive, then updates or creates the file, then stores the
 * sync time in preferences. Last it posts the header text, the status runnable and the dialog
 * dismissal to the main thread, in that order.
 */
package app.listeners2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.test.secretdairy.Activity.BackupRestoreActivity;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import task.ZipSource;
import backup.BackupWriter;
import app.backup.FileUploadContent;
import app.common.UiRunnable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Runs a backup off the UI thread: the zip (content, named str) replaces the Drive file of that
 * name or becomes a new one; the outcome is reported on the UI thread. The file is not kept.
 */
public final class BackupTask implements Runnable {
    public final BackupRestoreActivity activity;
    public final Drive helper;
    public final Dialog progressDialog;
    public final String name;
    public final FileUploadContent content;

    /**
     * The File argument is not stored, so only the name and the upload content reach the Drive
     * calls.
     */
    public BackupTask(BackupRestoreActivity activity, Drive helper, String str, FileUploadContent backupParams, File file, ProgressDialog progressDialog) {
        this.activity = activity;
        this.helper = helper;
        this.progressDialog = progressDialog;
        this.name = str;
        this.content = backupParams;
    }

    @Override
    public final void run() {
        Drive helper = this.helper;
        String[] notificationPermissions = BackupRestoreActivity.notificationPermissions;
        BackupRestoreActivity activity = this.activity;
        try {
            BackupWriter backupWriter = new BackupWriter(new ZipSource(helper, 23));
            // The query matches files whose name equals name exactly and that are not trashed. It
            // asks only for their ids, because an id is all the update call needs.
            FileList existing = backupWriter.setQ("name = '" + name + "' and trashed = false").setFields("files(id)").execute();
            com.google.api.services.drive.model.File metadata = new com.google.api.services.drive.model.File().setName(name);
            final int status;
            // A null or empty list means no backup of that name exists, so a new file is created.
            // Otherwise only the first match is overwritten; with two files of the same name, the
            // second is left untouched.
            if (existing.getFiles() != null && !existing.getFiles().isEmpty()) {
                helper.files().update(existing.getFiles().get(0).getId(), metadata, content).execute();
                // Status 2 marks an overwrite and 4 a new file. The value is handed to
                // BackupStatusRunnable on the UI thread.
                status = 2;
            } else {
                helper.files().create(metadata, content).execute();
                status = 4;
            }
            // The time of this backup is the last sync that the screen's header shows (key_sync_time).
            String syncTime = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date());
            activity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit().putString("key_sync_time", syncTime).apply();
            // The view is changed through runOnUiThread because run executes on a worker thread.
            // The three posts run in order, so the progress dialog is dismissed last.
            activity.runOnUiThread(() -> activity.gmailSyncText.setText(syncTime));
            activity.runOnUiThread(new BackupStatusRunnable(activity, status));
            activity.runOnUiThread(progressDialog::dismiss);
        } catch (Exception e) {
            // Any exception from the query or the upload lands here before the sync time is
            // written. The activity and dialog then go to UiRunnable type 10 on the UI thread.
            activity.runOnUiThread(new UiRunnable(10, activity, progressDialog));
        }
    }
}
