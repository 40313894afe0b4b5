/*
 * Handles the pin and favourite entries of a note's popup menu in NotesPreviewAdapter2. Each click
 * flips the stored flag through the adapter's DiaryDatabaseHelper, reloads the full sorted list
 * from the database into the adapter, and dismisses the popup. The favourite path also shows a
 * toast.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.test.secretdairy.Model.MyNotesModel;

import diary.database.DiaryDatabaseHelper;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import utils.AppUtils;

import java.util.ArrayList;

public final class FavouriteClickListener implements View.OnClickListener {
    public final int actionType;
    public final NotesPreviewAdapter2 adapter;
    public final int state;
    public final String noteId;
    public final PopupWindow popupWindow;

    public FavouriteClickListener(NotesPreviewAdapter2 adapter, int state, String noteId, PopupWindow popupWindow, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.state = state;
        this.noteId = noteId;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.actionType;
        PopupWindow window = this.popupWindow;
        String id = this.noteId;
        int currentState = this.state;
        NotesPreviewAdapter2 notesAdapter = this.adapter;
        switch (type) {
            case 0: {
                Activity activity = notesAdapter.activity;
                // Flips the pin flag: current state 1 becomes 0, and any other state, including 0
                // or 2, becomes 1. setPin receives both the old and the new value along with the
                // note id.
                int newPinState = currentState != 1 ? 1 : 0;
                DiaryDatabaseHelper databaseHelper = notesAdapter.progressDialog;
                databaseHelper.setPin(currentState, newPinState, id);
                // Reloading the whole sorted list, rather than editing one row, picks up whatever
                // order the database returns after the change.
                ArrayList<MyNotesModel> homeNoteItems = databaseHelper.getSortedNotes(activity);
                notesAdapter.setNotes(homeNoteItems);
                window.dismiss();
                return;
            }
            default: {
                DiaryDatabaseHelper databaseHelper = notesAdapter.progressDialog;
                // The message matches the action just taken: from state 1 the note leaves
                // favourites, and from any other state it is added.
                int messageId = currentState == 1 ? R.string.remove_form_favourite_successfully : R.string.add_to_favourite_successfully;
                databaseHelper.setFavourite(currentState, currentState == 1 ? 0 : 1, id);
                Activity activity = notesAdapter.activity;
                AppUtils.showToast(activity, activity.getString(messageId));
                ArrayList<MyNotesModel> homeNoteItems = databaseHelper.getSortedNotes(activity);
                notesAdapter.setNotes(homeNoteItems);
                window.dismiss();
                return;
            }
        }
    }
}
