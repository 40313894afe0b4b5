package app.ui;

import android.content.DialogInterface;

/**
 * Mode 0 clears isDialogShowing on dismiss. Any other mode clears isSecondDialogShowing.
 */
public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final int mode;
    public final MediaEditAdapter owner;

    public DialogDismissListener2(MediaEditAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (this.mode) {
            case 0 -> owner.isDialogShowing = false;
            default -> owner.isSecondDialogShowing = false;
        }
    }
}
