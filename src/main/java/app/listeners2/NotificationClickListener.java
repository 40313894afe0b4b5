/*
 * Dispatches clicks on the notification settings screen by mode. 0 goes back, and 1 and 2 call
 * checkPermissionAndToggle with the pin and daily request codes. 3 opens a time picker and any
 * other value opens the reminder phrase dialog. The picked time goes to TimePickedListener, which
 * reaches the activity back through this listener. The phrase dialog's OK view is handed to
 * NoteMenuClickListener along with the edit text and the clicked view.
 */
package app.listeners2;

import android.app.TimePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.test.secretdairy.Activity.NotificationActivity;

import androidx.appcompat.app.AlertDialog;
import app.core.AlertDialogBuilder;
import app.core.DialogUtils;
import app.data.AppPreferences;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.Calendar;

public final class NotificationClickListener implements View.OnClickListener {

    public final NotificationActivity activity;
    public final int mode;

    public NotificationClickListener(NotificationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        int mode = this.mode;
        NotificationActivity activity = this.activity;

        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.checkPermissionAndToggle(activity.pinRequestCode);
                return;
            case 2:
                activity.checkPermissionAndToggle(activity.dailyRequestCode);
                return;
            case 3:
                // Only react while the layout is shown as enabled
                if (activity.reminderTimeLayout.getAlpha() == 1.0F) {
                    Calendar calendar = Calendar.getInstance();
                    // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the picker
                    // opens at the current time. The final false selects 12-hour display.
                    int hour = calendar.get(11);
                    int minute = calendar.get(12);
                    TimePickerDialog dialog = new TimePickerDialog(this.activity, R.style.CustomDatePickerTheme,
                            new TimePickedListener(this), hour, minute, false);
                    dialog.show();
                }
                return;
            default:
                // Same alpha gate as mode 3, applied to the phrases layout.
                if (activity.reminderPhrasesLayout.getAlpha() == 1.0F) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.reminer_phrases_dialog, null);
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    AlertDialog dialogA = builder.create();
                    android.view.View btnOk = (TextView) DialogUtils.setupDialog(0,dialogA.getWindow(),dialogA,view,R.id.okTextView);
                    android.view.View btnCancel = (TextView) view.findViewById(R.id.cancelTextView);
                    EditText edText = (EditText) view.findViewById(R.id.phrasesEditText);

                    // The stored title is copied into the field only when it differs from the auto
                    // string, so the auto default opens an empty field.
                    if (!AppPreferences.getDailyReminderTitle(activity).equals(activity.getString(R.string.auto))) {
                        edText.setText(AppPreferences.getDailyReminderTitle(activity));
                    }

                    // OK gets NoteMenuClickListener mode 0 with the text field, the tapped view
                    // and the dialog. Cancel gets a c_2 listener with this listener and the
                    // dialog.
                    btnOk.setOnClickListener(new NoteMenuClickListener(this, edText,clickedView,dialogA,0));
                    btnCancel.setOnClickListener(new androidx.appcompat.widget.c_2(8,this,dialogA));
                    dialogA.show();
                }
                return;
        }
    }
}
