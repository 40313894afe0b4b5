/*
 * Closes the given AlertDialog when the view it is set on is clicked. Mode only picks between two
 * private methods, and both call dismiss, so mode 0 and any other value behave alike.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener3 implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int mode;

    public DialogDismissListener3(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                onClick(dialog);
                break;

            default:
                onDefaultClick(dialog);
                break;
        }
    }

    private void onClick(AlertDialog dialog) {
        dialog.dismiss();
    }

    private void onDefaultClick(AlertDialog dialog) {
        dialog.dismiss();
    }
}
