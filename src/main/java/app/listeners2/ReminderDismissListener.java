/*
 * When a dialog reports that it was dismissed, calls dismiss on the stored dialog and then enables
 * one layout on MyReminderActivity again: the time layout for type 0 and the date layout for any
 * other type.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;

import com.test.secretdairy.Activity.MyReminderActivity;

public final class ReminderDismissListener implements DialogInterface.OnDismissListener {

    public final int type;
    public final MyReminderActivity activity;
    /**
     * The dialog dismissed in onDismiss; it is the one given at construction, not the
     * DialogInterface passed to the callback.
     */
    public final Dialog dialog;

    public ReminderDismissListener(MyReminderActivity activity, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (type) {
            case 0:
                dialog.dismiss();

                activity.timeLayout.setEnabled(true);
                break;
            default:
                dialog.dismiss();

                activity.dateLayout.setEnabled(true);
        }
    }
}
