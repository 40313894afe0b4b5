/*
 * Handles three controls of the duplicate-notes list on the export/import screen, chosen by index.
 */
package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.ExportImportActivity;

import app.ui.DuplicateNotesAdapter;

public final class ExportImportClickListener2 implements View.OnClickListener {
    public final ExportImportActivity activity;
    public final int index;
    public final DuplicateNotesAdapter adapter;


    public ExportImportClickListener2(ExportImportActivity activity, DuplicateNotesAdapter adapter, int index) {
        this.index = index;
        this.activity = activity;
        this.adapter = adapter;

    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // Flips the adapter's expanded flag, and notifyDataSetChanged makes every row
                // rebind with the new state.
                adapter.expanded = !adapter.expanded;
                adapter.notifyDataSetChanged();
                return;
            case 1:
                // Both bulk actions run only while activity.enabledFlag is true; otherwise the tap
                // is ignored with no feedback. Index 1 calls updateAll, and any other index calls
                // duplicateAll.
                if (activity.enabledFlag) {
                    adapter.updateAll();
                    return;
                }
                return;
            default:
                if (activity.enabledFlag) {
                    adapter.duplicateAll();
                    return;
                }
                return;

        }
    }


}
