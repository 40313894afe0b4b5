/*
 * Clears one flag on the host MediaAdapter when a dialog is dismissed; the action code given at
 * construction picks which flag, and the host is written directly through its public fields.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MediaAdapter host;
    public final int dismissAction;


    public DialogDismissListener(MediaAdapter host, int dismissAction) {
        this.dismissAction = dismissAction;
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.dismissAction) {
            case 0: {
                this.host.rewardShown = false;
                return;
            }
            // Every nonzero action, not only 1, clears interstitialShown.
            default: {
                this.host.interstitialShown = false;
            }
        }
    }
}
