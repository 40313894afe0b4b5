/*
 * Handles three controls that act on a DuplicateNotesAdapter, chosen by the action code. Action 0
 * flips the adapter's expanded flag and refreshes it, action 1 calls updateAll, and any other code
 * calls duplicateAll. The two bulk calls run only while activity.initialFlag is true; otherwise
 * the tap does nothing.
 */
package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.BackupRestoreActivity;

import app.ui.DuplicateNotesAdapter;

public final class BackupRestoreToggleListener implements View.OnClickListener {
    public final int action;
    public final BackupRestoreActivity activity;
    public final DuplicateNotesAdapter controller;

    public BackupRestoreToggleListener(BackupRestoreActivity activity, DuplicateNotesAdapter controller, int action) {
        this.action = action;
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BackupRestoreActivity activity = this.activity;
        DuplicateNotesAdapter controller = this.controller;
        switch (action) {
            case 0:
                // The flag is flipped in place (true becomes false and false becomes true), and
                // refresh() is called afterwards so it sees the new value.
                controller.expanded = controller.expanded ? false : true;
                controller.refresh();
                return;
            default:
                // Codes other than 0 and 1 fall here, so the bulk duplicate runs only while the
                // activity's initialFlag is set.
                if (activity.initialFlag) {
                    controller.duplicateAll();
                    return;
                }
                return;
            case 1:
                if (activity.initialFlag) {
                    controller.updateAll();
                    return;
                }
                return;
        }
    }
}
