/*
 * Re-enables one settings row when its dialog is dismissed, chosen by a fixed id: 0 is the
 * first-day-of-week row, 1 is the date-format row, and any other id, negative included, is the
 * time-format row. onDismiss runs however the dialog closes, so the row is re-enabled after a
 * cancel as well as after a choice.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.test.secretdairy.Activity.SettingsActivity;

// Actions: re-enable corresponding layout when selection dialog closes

public final class SettingsDismissListener implements DialogInterface.OnDismissListener {
    public final int actionId;
    public final SettingsActivity activity;

    public SettingsDismissListener(SettingsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (actionId) {
            case 0:
                activity.firstDayWeekLinearLayout.setEnabled(true);
                break;
            case 1:
                activity.diaryDateFormatLinearLayout.setEnabled(true);
                break;
            default:
                activity.timeFormatLinearLayout.setEnabled(true);
                break;
        }
    }
}
