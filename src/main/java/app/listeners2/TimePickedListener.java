/*
 * Turns a picked time into text, shows it on the notification screen and saves it with an AM or PM
 * marker. It schedules the daily work only when the daily notification preference is on.
 */
package app.listeners2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.test.secretdairy.Activity.NotificationActivity;

import app.data.AppPreferences;

import java.util.Locale;

public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {

    public final NotificationClickListener owner;

    public TimePickedListener(NotificationClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        String amPm;
        // Hours 0 to 11 are AM and 12 to 23 are PM. Hour 9, minute 5 gives "09:05" with AM, and
        // hour 14 gives "14:05" with PM.
        if (hourOfDay < 12) amPm = "AM";
        else amPm = "PM";

        Object[] objArr = new Object[2];

        objArr[0] = hourOfDay;
        objArr[1] = minute;

        String timeText = String.format(Locale.ENGLISH, "%02d:%02d", objArr);
        NotificationClickListener listener = this.owner;
        listener.activity.selectedTimeText.setText(timeText);
        NotificationActivity activity = listener.activity;
        AppPreferences.saveDailyNotification(activity, timeText, amPm);
        byte enabled = 1;
        // Mode 0 is MODE_PRIVATE. A missing key counts as off, so nothing is scheduled until the
        // preference has been stored as true.
        if (!activity.getSharedPreferences("MyNotesPrefs", 0).getBoolean("key_daily_notification", false)) {
            enabled = 0;
        }

        if (enabled != 0) {
            activity.scheduleDailyWork(hourOfDay, minute);
        }

    }
}
