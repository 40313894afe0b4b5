package app.ui;

import android.content.DialogInterface;

/**
 * Mode 0 clears loadingFlag (the reward dialog) on dismiss. Any other mode clears pendingFlag (the
 * countdown dialog).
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
            case 0 -> owner.loadingFlag = false;
            default -> owner.pendingFlag = false;
        }
    }
}
