package app.ui;

import android.content.DialogInterface;

/**
 * Clears one of the owner's flags when the dialog closes. Kind 0 resets interstitialShown, and any
 * other kind resets rewardShown.
 */
public final class DismissFlagReset implements DialogInterface.OnDismissListener {
    public final int kind;
    public final BackgroundGridAdapter owner;

    public DismissFlagReset(BackgroundGridAdapter adapter, int kind) {

        this.kind = kind;
        this.owner = adapter;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int flag = kind;
        BackgroundGridAdapter a = this.owner;

        switch (flag) {
            case 0:
                a.interstitialShown = false;
                return;

            default:
                a.rewardShown = false;
        }
    }
}
