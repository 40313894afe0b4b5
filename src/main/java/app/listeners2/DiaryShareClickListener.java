/*
 * Handles taps in a dialog opened from the diary view screen, choosing by a fixed id between
 * sharing the current note, only closing the dialog, or removing the note. Sharing takes one of
 * two paths, depending on the activity's permissionRequested flag. One path runs PopupShowRunnable
 * on a new thread behind a progress dialog that can't be canceled. The other builds a plain-text
 * share at once and hands it to the system chooser. Every branch dismisses the dialog; the removal
 * branch also updates the database, cancels reminder work and leaves the screen.
 */
package app.listeners2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.test.secretdairy.Activity.MyDiaryShowActivity;

import app.util.TagUtils;

import runnables.PopupShowRunnable;

import app.text.TextCleaner;

// Actions: share the diary (in the background or as formatted text) and dismiss dialog, or only dismiss dialog; on remove: notesDbHelper.trashNote(note), cancel reminder, dismiss dialog, go back

public final class DiaryShareClickListener implements View.OnClickListener {
    public final int actionId;
    public final MyDiaryShowActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DiaryShareClickListener(MyDiaryShowActivity activity, androidx.appcompat.app.AlertDialog dialog, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                // label: share diary (in background or as plain text) then dismiss dialog
                if (activity.permissionRequested) {
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage("Preparing share...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // With setCancelable(false) the Back key can't close the progress dialog, so
                    // it stays until code dismisses it.
                    progressDialog.setCancelable(false);
                    progressDialog.setMax(100);
                    progressDialog.show();
                    // PopupShowRunnable runs on a new thread, off the UI thread, and receives this
                    // listener, both dialogs and the value 10.
                    Thread backgroundThread = new Thread(new PopupShowRunnable(this, progressDialog, dialog, 10));
                    backgroundThread.start();
                } else {
                    String bodyText = "";
                    // The title has its line breaks removed and is trimmed so it stays on the
                    // single TITLE line; the subtitle keeps its line breaks.
                    String title = TextCleaner.clean(activity.currentNote.getTitle()).toString().replace("\n", "").trim();
                    String text = TextCleaner.clean(activity.currentNote.getSubtitle()).toString();
                    // The three note fields are joined with slashes in the order getDate,
                    // getMonth, getYear, with no zero padding.
                    String date = "DATE: " + activity.currentNote.getDate() + "/" + activity.currentNote.getMonth() + "/" + activity.currentNote.getYear();
                    bodyText = TagUtils.concat("TITLE: ", title, "\nSUBTITLE: ", text,
                            "\nSHARED BY MY DAIRY.");
                    // Builds a store-listing link from this app's package name, which goes at the
                    // end of the shared text.
                    String shareBedy = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    // The final text is the date line, then the TITLE/SUBTITLE body ending with
                    // the credit line, then the link, separated by newlines.
                    String shareSub = date + "\n" + bodyText + "\n" + shareBedy;
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareSub);
                    // createChooser makes the system show the app picker each time instead of
                    // using a default sharing app.
                    activity.startActivity(Intent.createChooser(sharingIntent, "Share...."));
                }
                // This runs on both share paths right after the share starts, so on the background
                // path the share dialog closes before the thread finishes.
                dialog.dismiss();
                break;
            case 1:
                // label: dismiss dialog only
                dialog.dismiss();
                break;
            case 2:
                // label: dismiss dialog only
                dialog.dismiss();
                break;
            default:
                // label: remove note, cancel reminder, dismiss + back
                activity.notesDbHelper.trashNote(activity.currentNote);
                activity.notesDbHelper.deleteNote(activity.currentNote.getId());
                // Only a reminder key of exactly 1 cancels the note's notification work; any other
                // value skips this step.
                if (activity.currentNote.getReminderKey() == 1) {
                    MyDiaryShowActivity.cancelNotificationWork(activity, activity.currentNote.getId());
                }
                dialog.dismiss();
                // The dialog is dismissed first, then back handling leaves the screen that showed
                // the removed note.
                activity.onBackPressed();
                break;
        }
    }
}
