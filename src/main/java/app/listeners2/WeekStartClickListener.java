/*
 * Stores the first-day-of-week choice in the process-wide AppUtils.weekStart string and shows the
 * choice on four icons. Each instance is fixed to one option by index and holds all four icons, so
 * it can mark its own and clear the other three.
 */
package app.listeners2;

import android.view.View;
import android.widget.ImageView;

import utils.AppUtils;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * Radio-style choice of the first weekday: index 0 Auto, 1 Monday, 2 Sunday, any other Saturday.
 * Each case writes AppUtils.weekStart and marks exactly one of the four icons.
 */
public final class WeekStartClickListener implements View.OnClickListener {


    public final int index;
    public final ImageView autoImageView;
    public final ImageView mondayImageView;
    public final ImageView saturdayImageView;
    public final ImageView sundayImageView;


    /**
     * The parameter order is auto, monday, sunday, saturday, which differs from the field
     * declaration order. Swapping the last two arguments would mark the wrong icon.
     */
    public WeekStartClickListener(ImageView view, ImageView view2, ImageView view3, ImageView view4, int i) {
        this.index = i;
        autoImageView = view;
        mondayImageView = view2;
        sundayImageView = view3;
        saturdayImageView = view4;
    }

    @Override
    public final void onClick(View view) {

        // Each branch sets all four icons, so the result does not depend on which icon was
        // selected before.
        switch (index) {
            case 0:
                // Only the static AppUtils.weekStart changes here, and it is shared across the whole
                // process.
                AppUtils.weekStart = "Auto";
                autoImageView.setImageResource(R.drawable.ic_select_short_bg);
                mondayImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                sundayImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                saturdayImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                return;


            case 1:
                // The stored text is an English day name, whatever the UI language.
                AppUtils.weekStart = "Monday";
                autoImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                mondayImageView.setImageResource(R.drawable.ic_select_short_bg);
                sundayImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                saturdayImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                return;


            case 2:
                AppUtils.weekStart = "Sunday";
                autoImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                mondayImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                sundayImageView.setImageResource(R.drawable.ic_select_short_bg);
                saturdayImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                return;

            default:
                // Default catches index 3 and every other value outside 0 to 2, so any unknown
                // index selects Saturday.
                AppUtils.weekStart = "Saturday";
                autoImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                mondayImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                sundayImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                saturdayImageView.setImageResource(R.drawable.ic_select_short_bg);

        }
    }
}
