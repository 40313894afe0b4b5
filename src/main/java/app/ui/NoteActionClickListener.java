/*
 * Handles the two actions of a note's popup menu. Action 0 passes an intent for the reminder
 * screen, carrying the note id, to AdManager.showInterstitialAd. Any other action deletes the note
 * from the favourites list. Both actions dismiss the popup afterwards.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.test.secretdairy.Activity.FavoritesActivity;
import com.test.secretdairy.Activity.MyReminderActivity;
import com.test.secretdairy.Model.MyNotesModel;

import diary.database.DiaryDatabaseHelper;
import app.ads.AdManager;

public final class NoteActionClickListener implements View.OnClickListener {
    public final int action;
    public final NotesAdapter host;
    public final MyNotesModel note;
    public final PopupWindow popup;

    public NoteActionClickListener(NotesAdapter notesAdapter, MyNotesModel myNotesModel, PopupWindow popupWindow, int i) {
        this.action = i;
        this.host = notesAdapter;
        this.note = myNotesModel;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Activity activity = host.activity;
                Intent intent = new Intent(activity, MyReminderActivity.class);
                intent.putExtra("NOTE_ID", note.getId());
                AdManager.showInterstitialAd(activity, intent);
                popup.dismiss();
                return;
            }
            default: {
                // The note is copied into the deleted-notes store before its row is deleted.
                // Favourites are then reloaded into the adapter and into the activity's empty
                // state, which requires a FavoritesActivity. Reminder work is cancelled only when
                // reminderKey is 1.
                DiaryDatabaseHelper dbHelper = host.dialog;
                dbHelper.insertDeletedNote(note);
                dbHelper.deleteNote(note.getId());
                host.setNotes(dbHelper.getFavouriteNotes());
                ((FavoritesActivity) host.activity).updateEmptyState(dbHelper.getFavouriteNotes());
                if (note.getReminderKey() == 1) {
                    host.cancelNotificationWork(note.getId());
                }
                popup.dismiss();
                return;
            }
        }
    }
}
