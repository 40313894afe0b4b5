package app.ui;

import android.content.DialogInterface;

/**
 * Clears one of the owner's flags when the dialog closes. Kind 0 resets rewardShown (set by the
 * countdown dialog), and any other kind resets interstitialShown (set by the reward dialog).
 */
public final class DismissFlagReset implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ImageOptionAdapter owner;

    public DismissFlagReset(ImageOptionAdapter adapter, int kind) {

        this.kind = kind;
        this.owner = adapter;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int flag = kind;
        ImageOptionAdapter a = this.owner;

        switch (flag) {
            case 0:
                a.rewardShown = false;
                return;

            default:
                a.interstitialShown = false;
        }
    }
}
