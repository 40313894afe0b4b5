/*
 * Handles a tap on one note in a dialog's list of notes. Action 0 writes the note's edits over its
 * stored row, and any other action stores it as a new row with a fresh id. Both paths then move
 * the note from the owner's notes list to its selectedNotes, close the dialog once nothing is
 * left, and update the owner's footer and list.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.test.secretdairy.Model.MyNotesModel;

import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import utils.AppUtils;

public final class NoteActionClick implements View.OnClickListener {
    public final int action;
    public final DuplicateNotesAdapter owner;
    public final MyNotesModel note;
    public final int position;

    public NoteActionClick(DuplicateNotesAdapter screen, MyNotesModel note, int position, int action) {

        this.action = action;
        this.owner = screen;
        this.note = note;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int a = action;
        int p = position;
        MyNotesModel m = note;
        DuplicateNotesAdapter s = owner;

        switch (a) {

            // ---------------- UPDATE ----------------

            case 0:
                s.database.updateNote(m);

                AppUtils.showToast(
                        s.context,
                        s.context.getString(R.string.note_updated_successfully)
                );

                s.selectedNotes.add(m);
                s.notes.remove(p);

                if (s.notes.isEmpty()) {
                    s.dialog.dismiss();
                }

                s.updateFooterVisibility();
                s.refresh();
                break;

            // ---------------- DUPLICATE ----------------

            default:

                DiaryDatabaseHelper d = s.database;

                SQLiteDatabase k = d.getReadableDatabase();

                // CAST makes the maximum numeric: with ids "3" and "10" the result is 10, so the
                // copy gets "11", where a text compare would pick "3".
                Cursor c = k.rawQuery(
                        "SELECT MAX(CAST(id AS INTEGER)) FROM " + "myNotesTable",
                        null
                );

                // On an empty table the single row's MAX is NULL, which getInt reads as 0, so the
                // first id is still 1.
                int id = 1;

                if (c.moveToFirst()) {
                    id = c.getInt(0) + 1;
                }

                c.close();

                // setId changes the listed model itself, so the object added to selectedNotes
                // carries the new id, not the one it was shown with.
                m.setId(String.valueOf(id));

                d.insertNoteWithReminder(m);

                AppUtils.showToast(
                        s.context,
                        s.context.getString(R.string.note_duplicated_successfully)
                );

                s.selectedNotes.add(m);
                s.notes.remove(p);

                s.updateFooterVisibility();

                if (s.notes.isEmpty()) {
                    s.dialog.dismiss();
                }

                s.refresh();
        }
    }
}
