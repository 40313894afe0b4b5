/*
 * Handles the two buttons of the reminder repeat dialog. Action 0 only closes the dialog. Any
 * other action shows the label for the activity's selectedRepeatOption, commits it to repeatType
 * and closes the dialog.
 */
package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.MyReminderActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class RepeatOptionClickListener implements View.OnClickListener {
    /**
     * 0 cancels, and any other value confirms the selection.
     */
    public final int action;
    public final MyReminderActivity activity;
    public final AlertDialog dialog;

    public RepeatOptionClickListener(MyReminderActivity myReminderActivity, AlertDialog confirmDialog, int action) {
        this.action = action;
        this.activity = myReminderActivity;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AppCompatDialog confirmDialog = this.dialog;
        switch (action) {
            case 0:
                confirmDialog.dismiss();
                return;
            default:
                MyReminderActivity myReminderActivity = this.activity;
                int option = myReminderActivity.selectedRepeatOption;
                // Options 0 to 3 map to does-not-repeat, daily, weekly and monthly. Any other
                // value leaves the label unchanged.
                if (option != 0) {
                    if (option != 1) {
                        if (option != 2) {
                            if (option == 3) {
                                myReminderActivity.repeatText.setText(myReminderActivity.getString(R.string.monthly));
                            }
                        } else {
                            myReminderActivity.repeatText.setText(myReminderActivity.getString(R.string.weekly));
                        }
                    } else {
                        myReminderActivity.repeatText.setText(myReminderActivity.getString(R.string.daily));
                    }
                } else {
                    myReminderActivity.repeatText.setText(myReminderActivity.getString(R.string.does_not_repeat));
                }
                // Copied even when no label matched. Option 5, for example, keeps the old text but
                // sets repeatType to 5.
                myReminderActivity.repeatType = myReminderActivity.selectedRepeatOption;
                confirmDialog.dismiss();
                return;
        }
    }
}
