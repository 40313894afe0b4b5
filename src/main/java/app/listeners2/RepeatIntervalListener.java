/*
 * Handles the repeat interval options on the backup screen. Each of the seven option views gets
 * its own listener instance with a mode. A click stores the matching label in
 * activity.reminderFrequency and repaints all seven views so exactly one shows the selected
 * background. Every instance holds the same seven views, so the previous selection is cleared
 * without being tracked. Modes 0 to 5 map to every day and to 3 through 7 days, and any other
 * value means never.
 */
package app.listeners2;

import android.view.View;
import android.widget.ImageView;

import com.test.secretdairy.Activity.BackupRestoreActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class RepeatIntervalListener implements View.OnClickListener {

    /**
     * Option index: 0 is every day, 1 to 5 are three to seven days, and any other value is never.
     */
    public final int mode;
    /**
     * Receives the chosen label in reminderFrequency. This listener only sets that field and
     * repaints the views.
     */
    public final BackupRestoreActivity activity;
    /**
     * One of the seven option views, all held so that a single click can repaint the whole row.
     */
    public final ImageView everyDayView;
    public final ImageView days3View;
    public final ImageView days4View;
    public final ImageView days5View;
    public final ImageView days6View;
    public final ImageView days7View;
    public final ImageView neverView;

    /**
     * Arguments must arrive in option order: every day, then 3, 4, 5, 6 and 7 days, then never.
     * Swapping two would highlight the wrong view for a mode.
     */
    public RepeatIntervalListener(BackupRestoreActivity activity, ImageView dayEveryDayView, ImageView dayThreeView,
                                  ImageView dayForView, ImageView dayFiveView, ImageView daySixView, ImageView daySevenView,
                                  ImageView dayNeverView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.everyDayView = dayEveryDayView;
        this.days3View = dayThreeView;
        this.days4View = dayForView;
        this.days5View = dayFiveView;
        this.days6View = daySixView;
        this.days7View = daySevenView;
        this.neverView = dayNeverView;
    }

    @Override
    public final void onClick(View view) {
        // Fields are copied to locals. Each branch then writes one label and sets all seven
        // drawables.
        int mode = this.mode;
        ImageView neverView = this.neverView;
        ImageView days7View = this.days7View;
        ImageView days6View = this.days6View;
        ImageView days5View = this.days5View;
        ImageView days4View = this.days4View;
        ImageView days3View = this.days3View;
        ImageView everyDayView = this.everyDayView;
        BackupRestoreActivity activity = this.activity;

        switch (mode) {
            // Mode 0 stores "EveryDay", written without a space, and selects only the every day
            // view.
            case 0:
                activity.reminderFrequency = "EveryDay";
                everyDayView.setImageResource(R.drawable.ic_select_short_bg);
                days3View.setImageResource(R.drawable.ic_unselect_short_bg);
                days4View.setImageResource(R.drawable.ic_unselect_short_bg);
                days5View.setImageResource(R.drawable.ic_unselect_short_bg);
                days6View.setImageResource(R.drawable.ic_unselect_short_bg);
                days7View.setImageResource(R.drawable.ic_unselect_short_bg);
                neverView.setImageResource(R.drawable.ic_unselect_short_bg);
                return;
            case 1:
                // Mode 1 stores "3 Days", with one space between number and word, like modes 2 to
                // 5.
                activity.reminderFrequency = "3 Days";
                everyDayView.setImageResource(R.drawable.ic_unselect_short_bg);
                days3View.setImageResource(R.drawable.ic_select_short_bg);
                days4View.setImageResource(R.drawable.ic_unselect_short_bg);
                days5View.setImageResource(R.drawable.ic_unselect_short_bg);
                days6View.setImageResource(R.drawable.ic_unselect_short_bg);
                days7View.setImageResource(R.drawable.ic_unselect_short_bg);
                neverView.setImageResource(R.drawable.ic_unselect_short_bg);
                return;
            case 2:
                // Mode 2 stores "4 Days" and selects only days4View.
                activity.reminderFrequency = "4 Days";
                everyDayView.setImageResource(R.drawable.ic_unselect_short_bg);
                days3View.setImageResource(R.drawable.ic_unselect_short_bg);
                days4View.setImageResource(R.drawable.ic_select_short_bg);
                days5View.setImageResource(R.drawable.ic_unselect_short_bg);
                days6View.setImageResource(R.drawable.ic_unselect_short_bg);
                days7View.setImageResource(R.drawable.ic_unselect_short_bg);
                neverView.setImageResource(R.drawable.ic_unselect_short_bg);
                return;
            case 3:
                // Mode 3 stores "5 Days" and selects only days5View.
                activity.reminderFrequency = "5 Days";
                everyDayView.setImageResource(R.drawable.ic_unselect_short_bg);
                days3View.setImageResource(R.drawable.ic_unselect_short_bg);
                days4View.setImageResource(R.drawable.ic_unselect_short_bg);
                days5View.setImageResource(R.drawable.ic_select_short_bg);
                days6View.setImageResource(R.drawable.ic_unselect_short_bg);
                days7View.setImageResource(R.drawable.ic_unselect_short_bg);
                neverView.setImageResource(R.drawable.ic_unselect_short_bg);
                return;
            case 4:
                // Mode 4 stores "6 Days" and selects only days6View.
                activity.reminderFrequency = "6 Days";
                everyDayView.setImageResource(R.drawable.ic_unselect_short_bg);
                days3View.setImageResource(R.drawable.ic_unselect_short_bg);
                days4View.setImageResource(R.drawable.ic_unselect_short_bg);
                days5View.setImageResource(R.drawable.ic_unselect_short_bg);
                days6View.setImageResource(R.drawable.ic_select_short_bg);
                days7View.setImageResource(R.drawable.ic_unselect_short_bg);
                neverView.setImageResource(R.drawable.ic_unselect_short_bg);
                return;
            case 5:
                // Mode 5 stores "7 Days" and selects only days7View.
                activity.reminderFrequency = "7 Days";
                everyDayView.setImageResource(R.drawable.ic_unselect_short_bg);
                days3View.setImageResource(R.drawable.ic_unselect_short_bg);
                days4View.setImageResource(R.drawable.ic_unselect_short_bg);
                days5View.setImageResource(R.drawable.ic_unselect_short_bg);
                days6View.setImageResource(R.drawable.ic_unselect_short_bg);
                days7View.setImageResource(R.drawable.ic_select_short_bg);
                neverView.setImageResource(R.drawable.ic_unselect_short_bg);
                return;
            default:
                // Any mode outside 0 to 5, negatives included, ends here with "Never" and only
                // neverView selected.
                activity.reminderFrequency = "Never";
                everyDayView.setImageResource(R.drawable.ic_unselect_short_bg);
                days3View.setImageResource(R.drawable.ic_unselect_short_bg);
                days4View.setImageResource(R.drawable.ic_unselect_short_bg);
                days5View.setImageResource(R.drawable.ic_unselect_short_bg);
                days6View.setImageResource(R.drawable.ic_unselect_short_bg);
                days7View.setImageResource(R.drawable.ic_unselect_short_bg);
                neverView.setImageResource(R.drawable.ic_select_short_bg);
        }
    }
}
