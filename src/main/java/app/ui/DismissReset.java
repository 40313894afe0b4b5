/*
 * Only the dialog close event drives this reset. OnDismissListener fires on every dismissal,
 * whether by dismiss(), cancel or back press, so the chosen flag is cleared every time the dialog
 * closes.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Dismiss listener that clears one of the adapter's "shown" flags.
 */
public final class DismissReset implements DialogInterface.OnDismissListener {
    /**
     * 0 targets rewardShown and every other value targets interstitialShown.
     */
    public final int mode;
    public final MediaListAdapter target;

    public DismissReset(MediaListAdapter target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: target.rewardShown = false; break;
            default: target.interstitialShown = false; break;
        }
    }
}
