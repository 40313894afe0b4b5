/*
 * Handles two entries of a note's popup menu, picked by mode. Mode 0 opens MyReminderActivity with
 * the note's ID through AdManager.showInterstitialAd; any other mode archives the note, removes it
 * by ID, reloads the calendar's notes for the selected day and, when the note's reminder key is 1,
 * cancels its notification work. Both paths dismiss the popup last.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.ads.AdManager;
import com.test.secretdairy.Activity.CalenderActivity;
import com.test.secretdairy.Activity.MyReminderActivity;
import com.test.secretdairy.Model.MyNotesModel;

public final class NoteMenuClickListener implements View.OnClickListener {

    public final NotesPreviewAdapter adapter;
    public final int mode;
    public final MyNotesModel note;
    public final PopupWindow popup;

    public NoteMenuClickListener(NotesPreviewAdapter adapter, MyNotesModel note, PopupWindow popup, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.note = note;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                onClick(note, adapter, popup);
                break;

            default:
                onDefaultClick(note, adapter, popup);
                break;
        }
    }

    // Opens the reminder screen for the note
    private void onClick(MyNotesModel note, NotesPreviewAdapter adapter, PopupWindow popup) {
        Intent intent = new Intent(adapter.activity, MyReminderActivity.class);
        intent.putExtra("NOTE_ID", note.getId());
        AdManager.showInterstitialAd(adapter.activity, intent);
        popup.dismiss();
    }

    private void onDefaultClick(MyNotesModel note, NotesPreviewAdapter adapter, PopupWindow popup) {
        // Database operations
        adapter.dbHelper.insertArchivedNote(note);
        adapter.dbHelper.deleteNote(note.getId());

        // The cast requires the adapter's activity to be a CalenderActivity; from any other screen
        // it throws ClassCastException.
        CalenderActivity calenderActivity = (CalenderActivity) adapter.activity;
        calenderActivity.showNotesForDate(CalenderActivity.selectedDay);

        if (note.getReminderKey() == 1) {
            adapter.cancelNotificationWork(note.getId());
        }

        popup.dismiss();
    }
}
