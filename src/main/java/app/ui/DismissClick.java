/*
 * Click listener that dismisses its dialog on tap. The action-0 branch and the default branch both
 * call dismiss(), so every action code behaves the same.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClick implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;


    public DismissClick(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
        }
    }
}
