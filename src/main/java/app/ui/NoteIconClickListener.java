/*
 * Builds and runs the note-row popup menus for the calendar and trash lists, and handles two
 * single actions, all chosen by code. The menus reuse NoteClickListener's static helpers for
 * creating the popup, hiding rows and placing it, so they match the favourites and archive menus.
 * The trash menu creates a second instance of this class with code 5 for its restore entry. It
 * passes the popup window as holder, so the restore step can close it after moving the note out of
 * the trash table.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.test.secretdairy.Activity.TrashActivity;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MyNotesModel;

import java.util.ArrayList;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import params.SubscriptionUpdateParams;
import utils.AppUtils;

/**
 * Popup menus of a note row, and the reward button of the image-edit gate. code picks the job:
 * 1 calendar row menu (NotesPreviewAdapter): pin, favourite, reminder, duplicate, archive, delete;
 * 3 trash row menu (NotesPreviewAdapter3): restore, delete forever;
 * 4 reward button (MediaEditAdapter, the reward dialog, the image item): closes the dialog, then
 *   after a rewarded ad opens the image editor;
 * 5 the trash menu's restore entry (NotesPreviewAdapter3, the menu): the note goes back to the notes
 *   table and leaves the trash.
 */
public final class NoteIconClickListener implements View.OnClickListener {
    public final int code;
    public final Object adapter;
    public final Object holder;
    public final int position;
    /**
     * holder and item change type with code: for 4 they are the reward Dialog and a MediaItem, for
     * 5 the PopupWindow and a MyNotesModel; each branch casts accordingly.
     */
    public final Object item;

    public NoteIconClickListener(Object adapter, Object holder, int position, Object item, int code) {
        this.code = code;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.code) {
            case 1:
                showCalendarPopup(view, (NotesPreviewAdapter) this.adapter, (MyNotesModel) this.item);
                return;
            case 3:
                showTrashPopup(view, (NotesPreviewAdapter3) this.adapter, (MyNotesModel) this.item);
                return;
            case 4: {
                MediaEditAdapter owner = (MediaEditAdapter) this.adapter;
                ((Dialog) this.holder).dismiss();
                kotlin.jvm.internal.i_2.A(owner.activity, new SubscriptionUpdateParams(owner, (MediaItem) this.item, this.position));
                return;
            }
            // Code 5, and any code not matched above, restores a trashed note.
            default: {
                NotesPreviewAdapter3 trashAdapter = (NotesPreviewAdapter3) this.adapter;
                MyNotesModel note = (MyNotesModel) this.item;
                Activity activity = trashAdapter.activity;
                // The note is written to the notes table before its trash row is deleted, so a
                // failure between the two steps leaves two copies rather than none.
                trashAdapter.databaseHelper.insertNote(note);
                trashAdapter.databaseHelper.getWritableDatabase().delete("myNotesTrashTable", "Id = ?", new String[]{note.getId()});
                // The trash list is reloaded from the database instead of removing one row, so the
                // stored position is not used here; the activity must be a TrashActivity for the
                // empty-state update.
                ArrayList trashNotes = trashAdapter.databaseHelper.getTrashNotes(activity);
                trashAdapter.notes = trashNotes;
                trashAdapter.notifyDataSetChanged();
                ((TrashActivity) activity).updateEmptyState(trashNotes);
                AppUtils.showToast(activity, activity.getString(R.string.note_restored_successfully));
                ((PopupWindow) this.holder).dismiss();
            }
        }
    }

    private void showCalendarPopup(View anchor, NotesPreviewAdapter notesAdapter, MyNotesModel note) {
        Activity activity = notesAdapter.activity;
        View popupView = LayoutInflater.from(activity).inflate(R.layout.dialog_my_notes_options, null);
        PopupWindow popupWindow = NoteClickListener.newPopup(popupView);
        // Only the lock row is hidden, so this menu offers every other entry, including archive.
        NoteClickListener.hide(popupView, R.id.lockLinearLayout);
        if (note.getFavourite() == 1) {
            ((ImageView) popupView.findViewById(R.id.favouriteImageView)).setImageResource(R.drawable.ic_add_to_unfavorites);
            ((TextView) popupView.findViewById(R.id.favouriteTextView)).setText(activity.getString(R.string.unfavorite));
        } else {
            ((ImageView) popupView.findViewById(R.id.favouriteImageView)).setImageResource(R.drawable.ic_add_to_favorites);
            ((TextView) popupView.findViewById(R.id.favouriteTextView)).setText(activity.getString(R.string.add_to_favourite));
        }
        // PopupActionClickListener, not the favourites list's PopupActionListener, handles pin (0)
        // and favourite (1) for this adapter, again with the values read when the popup opens.
        NoteClickListener.bindPinAndReminder(popupView, activity, note);
        popupView.findViewById(R.id.pinLinearLayout).setOnClickListener(
                new PopupActionClickListener(notesAdapter, note.getPin(), note.getId(), popupWindow, 0));
        popupView.findViewById(R.id.favouriteLinearLayout).setOnClickListener(
                new PopupActionClickListener(notesAdapter, note.getFavourite(), note.getId(), popupWindow, 1));
        // The unqualified NoteMenuClickListener is the app.ui one (0 reminder, 1 archive);
        // duplication uses the app.listeners2 class with the adapter's items list.
        popupView.findViewById(R.id.setReminderLinearLayout).setOnClickListener(
                new NoteMenuClickListener(notesAdapter, note, popupWindow, 0));
        popupView.findViewById(R.id.duplicateNoteLinearLayout).setOnClickListener(
                new app.listeners2.NoteMenuClickListener(notesAdapter, note, notesAdapter.items, popupWindow, 1));
        popupView.findViewById(R.id.archiveNoteLinearLayout).setOnClickListener(
                new NoteMenuClickListener(notesAdapter, note, popupWindow, 1));
        // Delete uses type 2 here, 3 in the favourites menu and 1 in the archive menu, so each
        // adapter gets its own delete flow.
        popupView.findViewById(R.id.deleteLinearLayout).setOnClickListener(
                new PopupActionListener2(notesAdapter, note, this.position, popupWindow, 2));
        NoteClickListener.show(popupWindow, anchor);
    }

    private void showTrashPopup(View anchor, NotesPreviewAdapter3 trashAdapter, MyNotesModel note) {
        View popupView = LayoutInflater.from(trashAdapter.activity).inflate(R.layout.dialog_trash_note_options, null);
        PopupWindow popupWindow = NoteClickListener.newPopup(popupView);
        popupView.findViewById(R.id.restoreLinearLayout).setOnClickListener(
                new NoteIconClickListener(trashAdapter, popupWindow, this.position, note, 5));
        // Any type outside 0 to 4 is the trash adapter's confirm-and-delete-forever flow.
        popupView.findViewById(R.id.deleteLinearLayout).setOnClickListener(
                new PopupActionListener2(trashAdapter, note, this.position, popupWindow, 5));
        NoteClickListener.show(popupWindow, anchor);
    }
}
