/*
 * For ids 0 to 3 it works as a four-way radio choice. It stores the chosen period type as text on
 * ExportImportActivity and shows the selected background only on the matching image view. That
 * value is persisted only when PeriodOptionClickListener's id 0 runs. For other ids it saves
 * AppUtils.dateFormat to preferences, copies the matching preview string into the date format
 * preview and dismisses the dialog. The activity is cast to a different subclass in each branch,
 * so the listener must be built with the one that matches its id.
 */
package app.listeners2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import app.data.AppPreferences;
import utils.AppUtils;

import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.ExportImportActivity;
import com.test.secretdairy.Activity.SettingsActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.List;

/**
 * Click listener for selecting different export/import options in ExportImportActivity.
 * Handles selection highlight and option updates (first, second, third, or fourth option).
 * Any other buttonId saves the selected date format in SettingsActivity and closes its dialog.
 */
public final class ExportImportOptionListener implements View.OnClickListener {
    /**
     * The option fields have loose types because their meaning depends on buttonId. For ids 0 to
     * 3, all four are ImageViews. For other ids, the first three are preview Strings and the
     * fourth is an androidx.appcompat.app.AlertDialog that is dismissed.
     */
    public final BaseActivity activity;
    public final Object option1View;
    public final Object option2View;
    public final Object option3View;
    /**
     * Typed as KeyEvent.Callback because both an Android View and a Dialog implement that
     * interface, so one field can hold the ImageView or the AlertDialog.
     */
    public final KeyEvent.Callback option4View;
    public final int buttonId;

    public ExportImportOptionListener(
            BaseActivity baseActivity,
            Object option1,
            Object option2,
            Object option3,
            KeyEvent.Callback option4,
            int buttonId
    ) {
        this.buttonId = buttonId;
        this.activity = baseActivity;
        this.option1View = option1;
        this.option2View = option2;
        this.option3View = option3;
        this.option4View = option4;
    }

    public void onClick(View view) {
        switch (buttonId) {
            // Id n stores the text of n + 1; for example, id 2 stores "3" and highlights the third
            // image.
            case 0:
                ((ExportImportActivity) activity).periodType = "1";
                ((ImageView) option1View).setImageResource(R.drawable.ic_select_short_bg);
                ((ImageView) option2View).setImageResource(R.drawable.ic_unselect_short_bg);
                ((ImageView) option3View).setImageResource(R.drawable.ic_unselect_short_bg);
                ((ImageView) option4View).setImageResource(R.drawable.ic_unselect_short_bg);
                break;
            case 1:
                ((ExportImportActivity) activity).periodType = "2";
                ((ImageView) option1View).setImageResource(R.drawable.ic_unselect_short_bg);
                ((ImageView) option2View).setImageResource(R.drawable.ic_select_short_bg);
                ((ImageView) option3View).setImageResource(R.drawable.ic_unselect_short_bg);
                ((ImageView) option4View).setImageResource(R.drawable.ic_unselect_short_bg);
                break;
            case 2:
                ((ExportImportActivity) activity).periodType = "3";
                ((ImageView) option1View).setImageResource(R.drawable.ic_unselect_short_bg);
                ((ImageView) option2View).setImageResource(R.drawable.ic_unselect_short_bg);
                ((ImageView) option3View).setImageResource(R.drawable.ic_select_short_bg);
                ((ImageView) option4View).setImageResource(R.drawable.ic_unselect_short_bg);
                break;
            case 3:
                ((ExportImportActivity) activity).periodType = "4";
                ((ImageView) option1View).setImageResource(R.drawable.ic_unselect_short_bg);
                ((ImageView) option2View).setImageResource(R.drawable.ic_unselect_short_bg);
                ((ImageView) option3View).setImageResource(R.drawable.ic_unselect_short_bg);
                ((ImageView) option4View).setImageResource(R.drawable.ic_select_short_bg);
                break;
            default:
                // Throws ClassCastException if an ExportImportActivity listener is created with an
                // id above 3.
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                List filterTabs = AppPreferences.filterTabs;
                // Mode 0 is private mode, and apply writes to disk asynchronously.
                settingsActivity.getSharedPreferences("MyNotesPrefs", 0)
                        .edit()
                        .putString("key_date_format", AppUtils.dateFormat)
                        .apply();

                // Determine which preview text to show for the selected format
                String format = AppUtils.dateFormat;
                // -1 marks an unrecognised format; the preview then stays unchanged, but the
                // dialog is still dismissed.
                int selectedFormatIndex = -1;
                // A switch on a String throws NullPointerException if AppUtils.dateFormat is null.
                switch (format) {
                    case "FirstFormat":
                        selectedFormatIndex = 1;
                        break;
                    case "SecondFormat":
                        selectedFormatIndex = 0;
                        break;
                    case "ThirdFormat":
                        selectedFormatIndex = 2;
                        break;
                }

                // The mapping is not in order: "SecondFormat" shows the second preview,
                // "FirstFormat" the first and "ThirdFormat" the third.
                switch (selectedFormatIndex) {
                    case 0:
                        settingsActivity.diaryDateFormatTextPreview
                                .setText((String) option2View);
                        break;
                    case 1:
                        settingsActivity.diaryDateFormatTextPreview
                                .setText((String) option1View);
                        break;
                    case 2:
                        settingsActivity.diaryDateFormatTextPreview
                                .setText((String) option3View);
                        break;
                }

                ((androidx.appcompat.app.AlertDialog) this.option4View).dismiss();
                break;
        }
    }
}
