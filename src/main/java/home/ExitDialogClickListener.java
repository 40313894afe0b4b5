package home;

import android.app.Dialog;
import android.view.View;

import com.test.secretdairy.Activity.HomeActivity;

/**
 * Buttons of the home screen's exit dialog: 0 (cancel) closes the dialog and stays, 1 (exit)
 * closes the dialog and the app's screens.
 */
public final class ExitDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;
    public final int action;

    public ExitDialogClickListener(HomeActivity activity, Dialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (action == 1) {
            activity.finishAffinity();
        }
    }
}
