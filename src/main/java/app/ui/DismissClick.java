package app.ui;

import android.view.View;

import app.core.k_2;

/**
 * Both action codes dismiss the dialog. The code does not change the behaviour.
 */
public final class DismissClick implements View.OnClickListener {
    public final int action;
    public final k_2 dialog;


    public DismissClick(k_2 dialog, int action) {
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
