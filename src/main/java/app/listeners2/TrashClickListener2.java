/*
 * Backs the empty-trash confirmation dialog. Action 0 only dismisses it, while any other action
 * deletes every trashed note, reloads the list and refreshes the screen before dismissing.
 */
package app.listeners2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.test.secretdairy.Activity.TrashActivity;

public final class TrashClickListener2 implements View.OnClickListener {

    public final AlertDialog dialog;
    public final TrashActivity activity;
    public final int action;

    public TrashClickListener2(TrashActivity activity, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                this.dialog.dismiss();
            }
            break;
            default: {

                SQLiteDatabase writableDatabase = this.activity.trashHelper.getWritableDatabase();
                // A null where clause makes SQLite delete every row of myNotesTrashTable.
                writableDatabase.delete("myNotesTrashTable", null, (String[]) null);
                writableDatabase.close();

                // The list is reloaded from the database after the delete rather than cleared by
                // hand, so the screen shows whatever the table now holds.
                activity.trashNotes = activity.trashHelper.getTrashNotes(activity);
                activity.updateEmptyState(activity.trashNotes);

                // The adapter's notes field is replaced before notifyDataSetChanged, so the redraw
                // reads the reloaded list.
                activity.trashAdapter.notes = activity.trashNotes;
                activity.trashAdapter.notifyDataSetChanged();
                dialog.dismiss();

            }
            break;
        }
    }
}
