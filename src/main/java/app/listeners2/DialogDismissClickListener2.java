/*
 * Click listener that closes the dialog it was built with. The action code is stored, but every
 * value ends in dismiss, whether it is 0 or anything else.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogDismissClickListener2(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:

                this.dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
