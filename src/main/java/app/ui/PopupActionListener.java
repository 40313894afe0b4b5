/*
 * Carries out the action picked from a note's popup menu in the favourites list, then reloads that
 * list from the database and closes the popup. Mode 0 changes the note's pin value through setPin.
 * Any other mode clears its favourite mark through setFavourite, refreshes the FavoritesActivity
 * empty state and shows a confirmation toast. Both modes pass the stored int and text fields
 * straight to the database helper.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.test.secretdairy.Activity.FavoritesActivity;
import utils.AppUtils;
import com.test.secretdairy.Model.MyNotesModel;

import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

public final class PopupActionListener implements View.OnClickListener {
    public final int mode;
    public final NotesAdapter owner;
    /**
     * This int goes to the database as its first argument and, in mode 0, also decides the second
     * argument.
     */
    public final int position;
    public final String text;
    public final PopupWindow window;

    public PopupActionListener(NotesAdapter owner, int position, String text, PopupWindow window, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.text = text;
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                final NotesAdapter notesAdapter = owner;
                String form = text;
                PopupWindow popupWindow = window;
                int position = this.position;

                Activity activity = notesAdapter.activity;
                // The stored value 1 becomes 0 and any other value becomes 1. For example, 1 calls
                // setPin(1, 0, form) and 0 calls setPin(0, 1, form).
                int code = position != 1 ? 1 : 0;
                DiaryDatabaseHelper dialog = notesAdapter.dialog;
                dialog.setPin(position, code, form);
                // The list is reloaded from the database instead of edited in place, so the new
                // pin order comes from the helper's query.
                notesAdapter.setNotes(dialog.getFavouriteNotes());
                popupWindow.dismiss();
                break;
            }
            default: {
                final NotesAdapter notesAdapter = owner;
                int form = position;
                PopupWindow popupWindow = window;
                String text = this.text;
                // The second argument 0 is passed with the stored int and text. The reloaded list
                // then feeds both the adapter and the empty-state check.
                notesAdapter.dialog.setFavourite(form, 0, text);
                ArrayList<MyNotesModel> favouriteNotes = notesAdapter.dialog.getFavouriteNotes();
                notesAdapter.setNotes(favouriteNotes);
                // Only a FavoritesActivity host works here, because the cast throws for any other
                // activity.
                FavoritesActivity favoritesActivity = (FavoritesActivity) notesAdapter.activity;
                favoritesActivity.updateEmptyState(favouriteNotes);
                AppUtils.showToast(favoritesActivity, favoritesActivity.getString(R.string.remove_form_favourite_successfully));
                popupWindow.dismiss();
                break;
            }
        }
    }
}
