/*
 * Stretches an AlertDialog to the full width of the screen each time it is shown, leaving its
 * height to fit the content.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.view.View;

import com.test.secretdairy.Activity.MyDiaryEditActivity;

import androidx.appcompat.app.AlertDialog;

public final class DialogWidthListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogWidthListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View textSizeView = MyDiaryEditActivity.textSizeView;
        // Match parent width, wrap content height
        if (this.dialog.getWindow() != null) {
            // Skipped when the dialog has no window, so the dialog then keeps its default size.
            this.dialog.getWindow().setLayout(-1, -2);
        }
    }
}
