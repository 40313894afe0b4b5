/*
 * Clears a MoodCategoryAdapter flag when a dialog closes: actionType 0 clears expanded and any
 * other value clears hasChanges, so the code given at construction decides which flag one instance
 * resets.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int actionType;
    public final MoodCategoryAdapter adapter;

    public DismissListener(MoodCategoryAdapter adapter, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.actionType) {
            case 0:
                this.adapter.expanded = false;
                break;
            default:
                this.adapter.hasChanges = false;
                break;
        }
    }
}
