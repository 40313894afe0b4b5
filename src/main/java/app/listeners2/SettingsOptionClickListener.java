package app.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.data.AppPreferences;

import com.test.secretdairy.Activity.SettingsActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.List;

import utils.AppUtils;

// Actions: apply and save the selected first day of week (Sat/Sun/Mon/Auto) and dismiss dialog; apply and save the selected time format (24/12/System) and dismiss dialog

public final class SettingsOptionClickListener implements View.OnClickListener {
    /**
     * Ids 0 and 2, and any id other than 1 or 3, only dismiss the dialog.
     */
    public final int actionId;
    public final SettingsActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SettingsOptionClickListener(SettingsActivity activity, androidx.appcompat.app.AlertDialog dialog, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                // label: dismiss dialog
                dialog.dismiss();
                break;
            case 1: {
                // label: show and save the selected first day of week
                String day_details = "";
                // AppUtils.weekStart holds an English key; only the preview label is
                // localized. A value outside the four cases leaves the preview unchanged but is
                // still saved.
                switch (AppUtils.weekStart) {
                    case "Saturday":
                        day_details = activity.getString(R.string.sat);
                        activity.firstDayWeekTextPreview.setText(day_details);
                        break;
                    case "Sunday":
                        day_details = activity.getString(R.string.sun);
                        activity.firstDayWeekTextPreview.setText(day_details);
                        break;
                    case "Monday":
                        day_details = activity.getString(R.string.mon);
                        activity.firstDayWeekTextPreview.setText(day_details);
                        break;
                    case "Auto":
                        day_details = activity.getString(R.string.auto);
                        activity.firstDayWeekTextPreview.setText(day_details);
                        break;
                }
                String key_day_week = AppUtils.weekStart;
                List<?> filterList = AppPreferences.filterTabs;
                // Both settings go to "MyNotesPrefs". apply() writes asynchronously, so the dialog
                // closes without waiting for the write to finish.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor ps_editor = sharedPreferences.edit();
                // For example, choosing Monday stores "Monday" under "key_day_week", while the
                // preview shows R.string.mon.
                ps_editor.putString("key_day_week", key_day_week);
                ps_editor.apply();
                dialog.dismiss();
                break;
            }
            case 2:
                // label: dismiss dialog
                dialog.dismiss();
                break;
            case 3: {
                // label: save the selected time format, update preview and dismiss dialog
                String txt = AppUtils.timeFormat;
                List<?> filterList = AppPreferences.filterTabs;
                SharedPreferences sharedPreferences = activity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor ps_editor = sharedPreferences.edit();
                // The value is saved before the preview switch. An unmatched value is still stored
                // even though the preview keeps its old text.
                ps_editor.putString("key_time_format", txt);
                ps_editor.apply();
                switch (AppUtils.timeFormat) {
                    case "24 Hour":
                        activity.timeFormatTextPreview.setText(activity.getString(R.string.twenty_four_hours));
                        break;
                    case "12 Hour":
                        activity.timeFormatTextPreview.setText(activity.getString(R.string.twelve_hours));
                        break;
                    case "System Default":
                        activity.timeFormatTextPreview.setText(activity.getString(R.string.system_default));
                        break;
                }
                dialog.dismiss();
                break;
            }
            default:
                // label: dismiss dialog
                dialog.dismiss();
                break;
        }
    }
}
