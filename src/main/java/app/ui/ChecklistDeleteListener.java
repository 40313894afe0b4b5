package app.ui;

import android.view.View;

import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MyNotesModel;

/**
 * Two row buttons. 0: the delete button of a checklist row (ChecklistAdapter) removes that row and
 * writes the list back into the checklist block. 1: "skip" in the duplicate-notes dialog
 * (DuplicateNotesAdapter) leaves that note as it is and takes it off the list; the dialog closes
 * once no note is left.
 */
public final class ChecklistDeleteListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int code;

    public ChecklistDeleteListener(Object adapter, int position, int code) {
        this.adapter = adapter;
        this.position = position;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (this.code) {
            case 0: {
                ChecklistAdapter checklistAdapter = (ChecklistAdapter) this.adapter;
                checklistAdapter.items.remove(this.position);
                // Every row's listeners hold their bind-time position, so all rows are rebound.
                checklistAdapter.notifyDataSetChanged();
                if (checklistAdapter.listener != null) {
                    ((MediaItem) checklistAdapter.listener.item).setCheckListAllData(checklistAdapter.items);
                }
                return;
            }
            default: {
                DuplicateNotesAdapter duplicates = (DuplicateNotesAdapter) this.adapter;
                MyNotesModel note = (MyNotesModel) duplicates.notes.get(this.position);
                duplicates.selectedNotes.add(note);
                duplicates.notes.remove(this.position);
                duplicates.updateFooterVisibility();
                if (duplicates.notes.isEmpty()) {
                    duplicates.dialog.dismiss();
                }
                duplicates.refresh();
            }
        }
    }
}
