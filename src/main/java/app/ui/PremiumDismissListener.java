/*
 * When its dialog is dismissed, clears one flag on the owning ImageListAdapter: isSelectable for
 * mode 0, and isMultiSelect for any other mode.
 */
package app.ui;

import android.content.DialogInterface;

public final class PremiumDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final ImageListAdapter owner;

    public PremiumDismissListener(ImageListAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (this.mode) {
            case 0 -> owner.isSelectable = false;
            default -> owner.isMultiSelect = false;
        }
    }
}
