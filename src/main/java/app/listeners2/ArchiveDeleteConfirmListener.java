/*
 * Acts on the buttons of the archive delete dialog: type 0 only closes the dialog, and any other
 * type deletes every row of the archive table, reloads the archived notes, updates the empty state
 * and the adapter, then closes the dialog.
 */
package app.listeners2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.test.secretdairy.Activity.ArchiveActivity;

import androidx.appcompat.app.AlertDialog;

public final class ArchiveDeleteConfirmListener implements android.view.View.OnClickListener {


    public final int type;
    public final ArchiveActivity activity;
    public final AlertDialog dialog;

    public ArchiveDeleteConfirmListener(ArchiveActivity activity, AlertDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            default:
                SQLiteDatabase db = activity.archiveStore
                        .getWritableDatabase();
                // A null where-clause and null arguments make SQLiteDatabase.delete remove every
                // row; the database is closed before archiveStore reads the list again.
                db.delete("myNotesArchiveTable", null, null);
                db.close();
                activity.archivedNotes = activity.archiveStore
                        .getArchivedNotes(activity);
                ArchiveActivity.updateEmptyState(activity.archivedNotes);
                // The adapter is pointed at the new list before notifyDataSetChanged, otherwise it
                // would redraw from the list it held before the delete.
                activity.archiveAdapter.notes = activity.archivedNotes;
                activity.archiveAdapter.notifyDataSetChanged();

                dialog.dismiss();
        }
    }
}
