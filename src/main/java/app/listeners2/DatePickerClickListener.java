/*
 * Handles the confirm click of a date dialog: it reads the picker, formats the date as
 * year-month-day text, stores that text in one of the activity's date fields, shows it in a
 * TextView and closes the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.test.secretdairy.Activity.ExportImportActivity;

import java.util.Locale;

public final class DatePickerClickListener implements View.OnClickListener {
    public final DatePicker datePicker;
    public final boolean isStartDate;
    public final TextView dateTextView;

    public final Dialog dialog;
    public final ExportImportActivity activity;

    public DatePickerClickListener(ExportImportActivity activity, DatePicker datePicker, boolean isStartDate, TextView dateTextView, Dialog dialog) {
        this.activity = activity;
        this.datePicker = datePicker;
        this.isStartDate = isStartDate;
        this.dateTextView = dateTextView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int year = datePicker.getYear();
        int month = datePicker.getMonth();
        int day = datePicker.getDayOfMonth();

        StringBuilder selectedDate = new StringBuilder();
        selectedDate.append(year).append("-");
        // DatePicker months count from zero, so one is added before formatting, and "%02d" pads to
        // two digits; for example, month index 0 and day 5 give "-01-05".
        selectedDate.append(String.format(Locale.ENGLISH, "%02d", month + 1)).append("-");
        selectedDate.append(String.format(Locale.ENGLISH, "%02d", day)).toString();
        // A true isStartDate stores the text in secondDate and a false one stores it in firstDate;
        // the TextView gets the same text either way.
        if (isStartDate) {
            this.activity.secondDate = selectedDate.toString();
        } else {
            this.activity.firstDate = selectedDate.toString();
        }
        dateTextView.setText(selectedDate.toString());
        dialog.dismiss();
    }
}
