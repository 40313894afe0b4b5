package app.ui;

import android.content.DialogInterface;

/**
 * Clears the owner's showing flag when a dialog closes. Mode 0 clears rewardShown (the reward
 * dialog) and any other mode clears interstitialShown (the countdown dialog).
 */
public final class DismissFlagListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final MediaListAdapter owner;

    public DismissFlagListener(MediaListAdapter mediaListAdapter, int i) {
        this.mode = i;
        this.owner = mediaListAdapter;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                this.owner.rewardShown = false;
                return;
            default:
                this.owner.interstitialShown = false;
                return;
        }
    }
}
