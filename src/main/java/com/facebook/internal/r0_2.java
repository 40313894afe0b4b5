package com.facebook.internal;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;

import com.test.secretdairy.Activity.ExportImportActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.IntConsumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Imports a ZIP made by the export screen (ZipExportTask): NoteManger.db with its -shm/-wal files
 * and the MyExportFile folder are written back into the app's external files folder, over the
 * current ones. The result string is a toast text; an archive without NoteManger.db is refused
 * before anything is written. Only mode 0 exists.
 */
public final class r0_2 extends AsyncTask<Uri, Integer, String> {
    public final ExportImportActivity activity;
    public final int mode;
    public ProgressDialog progressDialog;

    public r0_2(ExportImportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(activity.getString(R.string.importing_zip));
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
        // The database file is replaced below, so the open connection is closed first; the helper
        // opens the new file on its next use.
        activity.dataHelper.close();
    }

    @Override
    public final String doInBackground(Uri... uris) {
        Uri uri = uris[0];
        File dir = activity.getExternalFilesDir(null);
        try {
            // First pass: the archive must hold the database, and its entry count gives the progress.
            int total = 0;
            boolean hasDatabase = false;
            try (ZipInputStream zip = new ZipInputStream(open(uri))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (!entry.isDirectory()) {
                        total++;
                    }
                    if ("NoteManger.db".equals(entry.getName())) {
                        hasDatabase = true;
                    }
                }
            }
            if (!hasDatabase) {
                return activity.getString(R.string.file_not_found);
            }
            // Journal files of the replaced database would be applied to the imported one.
            new File(dir, "NoteManger.db-shm").delete();
            new File(dir, "NoteManger.db-wal").delete();
            final int entries = total;
            unzipInto(open(uri), dir, done -> publishProgress((int) (done * 100f / entries)));
            return activity.getString(R.string.importNoteSuccessfulToast);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return activity.getString(R.string.failed_to_download_or_import_data);
        }
    }

    /**
     * Writes each entry of the zip into dir (entries that would land outside it, "../x", are skipped) and
     * tells progress how many files are written so far after each one.
     */
    public static void unzipInto(InputStream in, File dir, IntConsumer progress) throws IOException {
        String root = dir.getCanonicalPath() + File.separator;
        int done = 0;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
                done++;
                progress.accept(done);
            }
        }
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        progressDialog.setProgress(values[0]);
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppUtils.showMessage(activity, result);
    }
}
