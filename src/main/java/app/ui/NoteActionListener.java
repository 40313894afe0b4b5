/*
 * Handles two entries of a note's popup menu in NotesPreviewAdapter2: actionType 0 opens the
 * reminder screen for the note, and any other value archives it. Archiving copies the note into
 * the archive, deletes the original, reloads the sorted list into the adapter and the host's empty
 * state, and cancels scheduled work if the note had a reminder. Both paths dismiss the popup.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.work.WorkManager;

import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.MyReminderActivity;
import com.test.secretdairy.Model.MyNotesModel;

import app.ads.AdManager;
import app.util.TagUtils;

import diary.database.DiaryDatabaseHelper;

import java.util.ArrayList;

public final class NoteActionListener implements View.OnClickListener {
    public final int actionType;
    public final NotesPreviewAdapter2 adapter;
    public final MyNotesModel note;
    public final PopupWindow popupWindow;

    public NoteActionListener(NotesPreviewAdapter2 adapter, MyNotesModel note, PopupWindow popupWindow, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.note = note;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.actionType;
        PopupWindow window = this.popupWindow;
        MyNotesModel myNotesModel = this.note;
        NotesPreviewAdapter2 notesAdapter = this.adapter;
        switch (type) {
            case 0: {
                Activity activity = notesAdapter.activity;
                Intent intent = new Intent(activity, (Class<?>) MyReminderActivity.class);
                intent.putExtra("NOTE_ID", myNotesModel.getId());
                // The reminder screen is started through AdManager.showInterstitialAd with the
                // prepared intent rather than through startActivity.
                AdManager.showInterstitialAd(activity, intent);
                window.dismiss();
                return;
            }
            default: {
                Activity activity = notesAdapter.activity;
                DiaryDatabaseHelper databaseHelper = notesAdapter.progressDialog;
                // The insert runs before the delete, so the note's data is in the archive before
                // its row is removed.
                databaseHelper.insertArchivedNote(myNotesModel);
                databaseHelper.deleteNote(myNotesModel.getId());
                ArrayList<MyNotesModel> sortedNotes = databaseHelper.getSortedNotes(activity);
                // The reloaded list goes to the adapter and then to the host activity, which is
                // cast to HomeActivity; any other host throws ClassCastException.
                notesAdapter.setNotes(sortedNotes);
                ((HomeActivity) activity).updateEmptyState(sortedNotes);
                // Only notes with reminderKey 1 have work to cancel. The tag is built from
                // "NOTIFICATION_" and the note id, so it has to match the tag used when the
                // reminder was scheduled.
                if (myNotesModel.getReminderKey() == 1) {
                    WorkManager.getInstance(activity).cancelAllWorkByTag(TagUtils.buildTag("NOTIFICATION_", myNotesModel.getId()));
                }
                window.dismiss();
                return;
            }
        }
    }
}
