/*
 * Handles the two MineActivity popup choices. Both close the popup and reload every note from
 * databaseHelper into activity.notes. buttonId 0 sets the statistics label and rebuilds the mood
 * styles, and any other id sets the percentage label and refreshes the mood chart.
 */
package app.listeners2;

import android.view.View;
import android.widget.PopupWindow;

import com.test.secretdairy.Activity.MineActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class MinePopupClickListener implements View.OnClickListener {
    public final int buttonId;
    public final MineActivity activity;
    public final PopupWindow popup;

    public MinePopupClickListener(MineActivity activity, PopupWindow popupWindow, int id) {
        this.buttonId = id;
        this.activity = activity;
        this.popup = popupWindow;
    }

    public void onClick(View view) {
        switch (buttonId) {
            case 0: {
                popup.dismiss();
                activity.moodStatisticsTextView.setText(R.string.all);
                // notes is replaced before the call so that loadMoodStyles works on the full list.
                activity.notes = activity.databaseHelper.getAllNotes(activity);
                activity.loadMoodStyles(activity.notes);
                break;
            }
            default: {
                popup.dismiss();
                activity.moodPercentageTextView.setText(activity.getString(R.string.all));
                activity.notes = activity.databaseHelper.getAllNotes(activity);
                activity.updateMoodChart(activity.notes);
                break;
            }
        }
    }
}
