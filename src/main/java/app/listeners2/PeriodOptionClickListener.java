/*
 * For buttonId 0, it persists the period type that ExportImportOptionListener stored on the
 * activity, refreshes the activity's period label, shows the date card only for the custom period
 * and closes the dialog. Other ids only close it, so a choice made in the dialog stays in the
 * activity field without being saved.
 */
package app.listeners2;

import android.view.View;

import app.data.AppPreferences;

import com.test.secretdairy.Activity.ExportImportActivity;

import java.util.List;

/**
 * Click listener for the period dialog of ExportImportActivity.
 * buttonId 0 saves the selected period type; every other button only closes the dialog.
 */
public final class PeriodOptionClickListener implements View.OnClickListener {
    public final int buttonId;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final ExportImportActivity activity;

    public PeriodOptionClickListener(
            ExportImportActivity act,
            androidx.appcompat.app.AlertDialog alertDialog,
            int id
    ) {
        this.buttonId = id;
        this.activity = act;
        this.dialog = alertDialog;
    }

    public void onClick(View view) {
        switch (buttonId) {
            case 0:
                // periodType must not be null, since equals is called on it next.
                setPreference(activity.periodType);
                // The custom period ("4") needs the date selection card
                if (activity.periodType.equals("4")) {
                    activity.dateSelectCard.setVisibility(View.VISIBLE);
                } else {
                    activity.dateSelectCard.setVisibility(View.GONE);
                }
                dialog.dismiss();
                break;
            // Ids 1 to 3 and the default case all do the same thing.
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Writes to "MyNotesPrefs" in private mode with an asynchronous apply, then relabels from
     * activity.periodType, which equals val for the only caller.
     */
    private void setPreference(String val) {
        List list = AppPreferences.filterTabs;
        activity.getSharedPreferences("MyNotesPrefs", 0)
                .edit()
                .putString("key_period_type", val)
                .apply();
        activity.updatePeriodLabel(activity.periodType);
    }
}
