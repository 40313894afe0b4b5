/*
 * Puts a screen back into shape after one of three dialogs closes, chosen by the action code. Code
 * 0 is for ExportImportActivity, 1 for MyDiaryEditActivity, and any other value for
 * MyReminderActivity. Each branch casts the stored activity, and codes 0 and the default also cast
 * the dialog to AlertDialog, so the code must match the activity passed in or a ClassCastException
 * follows. Each branch then enables one control again: periodCard, datePickerLayout or
 * repeatLayout.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.ExportImportActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.MyReminderActivity;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final BaseActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(BaseActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.action;
        Dialog dialog = this.dialog;
        BaseActivity activity = this.activity;
        switch (i) {
            case 0:
                ExportImportActivity exportImportActivity = (ExportImportActivity) activity;
                AlertDialog dialog2 = (AlertDialog) dialog;
                String[] exportPermissions = ExportImportActivity.mediaPermissions;
                dialog2.dismiss();
                // ExportImportClickListener disables periodCard just before it shows the period
                // dialog. Without this line, the card would stay unclickable after the first
                // dismissal.
                exportImportActivity.periodCard.setEnabled(true);
                return;
            case 1:
                MyDiaryEditActivity myDiaryEditActivity = (MyDiaryEditActivity) activity;
                View textSizeView = MyDiaryEditActivity.textSizeView;
                dialog.dismiss();
                // Turns the arrow back to zero rotation before the date picker row becomes
                // tappable again.
                myDiaryEditActivity.downArrow.setRotation(0.0f);
                myDiaryEditActivity.datePickerLayout.setEnabled(true);
                return;
            default:
                MyReminderActivity myReminderActivity = (MyReminderActivity) activity;
                AlertDialog dialog3 = (AlertDialog) dialog;
                String[] reminderPermissions = MyReminderActivity.notificationPermissions;
                dialog3.dismiss();
                // Default branch: it assumes a MyReminderActivity with an AlertDialog and turns
                // its repeat row back on.
                myReminderActivity.repeatLayout.setEnabled(true);
                return;
        }
    }
}
