/*
 * Closes a dialog and then asks the owning ImageOptionAdapter to show an ad for the stored
 * position, action type and value.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {
    public final ImageOptionAdapter owner;
    public final Dialog dialog;
    public final int position;
    public final String value;
    public final int type;

    public DialogActionClickListener(ImageOptionAdapter owner, Dialog dialog, int position, String value, int type) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
        this.value = value;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before showAd runs, so it is already gone when the ad flow
        // starts.
        this.dialog.dismiss();
        String value = this.value;
        int type = this.type;
        this.owner.showAd(this.position, type, value);
    }
}
