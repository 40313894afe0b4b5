/*
 * Handles one of four repeat-option buttons on the reminder screen. Each instance holds its index
 * and, on click, writes the matching value to the activity's selectedRepeatOption and redraws all
 * four option images so only the chosen one shows the selected background. The same four
 * ImageViews are shared by every instance, so the images stay consistent whichever one is tapped
 * last.
 */
package app.listeners2;

import android.view.View;
import android.widget.ImageView;

import com.test.secretdairy.Activity.MyReminderActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class ReminderOptionClickListener implements View.OnClickListener {

    /**
     * Option this listener selects: 0 to 2 map to themselves, and any other value, 3 included,
     * selects the fourth option.
     */
    public final int index;
    public final MyReminderActivity activity;
    /**
     * The same four images are passed to every listener in the group, in display order.
     */
    public final ImageView firstOptionImage;
    public final ImageView secondOptionImage;
    public final ImageView thirdOptionImage;
    public final ImageView fourthOptionImage;

    public ReminderOptionClickListener(MyReminderActivity myReminderActivity, ImageView firstImg, ImageView secondImg, ImageView thirdImg, ImageView fourthImg, int action) {
        this.index = action;
        this.activity = myReminderActivity;
        this.firstOptionImage = firstImg;
        this.secondOptionImage = secondImg;
        this.thirdOptionImage = thirdImg;
        this.fourthOptionImage = fourthImg;

    }


    @Override
    public final void onClick(View view) {
        // Every branch sets all four images, so no earlier selection stays highlighted; e.g. a tap
        // on index 2 stores 2 and marks only the third image.
        switch (index) {
            case 0:
                activity.selectedRepeatOption = 0;
                firstOptionImage.setImageResource(R.drawable.ic_select_short_bg);
                secondOptionImage.setImageResource(R.drawable.ic_unselect_short_bg);
                thirdOptionImage.setImageResource(R.drawable.ic_unselect_short_bg);
                fourthOptionImage.setImageResource(R.drawable.ic_unselect_short_bg);
                return;
            case 1:
                activity.selectedRepeatOption = 1;
                firstOptionImage.setImageResource(R.drawable.ic_unselect_short_bg);
                secondOptionImage.setImageResource(R.drawable.ic_select_short_bg);
                thirdOptionImage.setImageResource(R.drawable.ic_unselect_short_bg);
                fourthOptionImage.setImageResource(R.drawable.ic_unselect_short_bg);
                return;
            case 2:
                activity.selectedRepeatOption = 2;
                firstOptionImage.setImageResource(R.drawable.ic_unselect_short_bg);
                secondOptionImage.setImageResource(R.drawable.ic_unselect_short_bg);
                thirdOptionImage.setImageResource(R.drawable.ic_select_short_bg);
                fourthOptionImage.setImageResource(R.drawable.ic_unselect_short_bg);
                return;
            default:
                activity.selectedRepeatOption = 3;
                firstOptionImage.setImageResource(R.drawable.ic_unselect_short_bg);
                secondOptionImage.setImageResource(R.drawable.ic_unselect_short_bg);
                thirdOptionImage.setImageResource(R.drawable.ic_unselect_short_bg);
                fourthOptionImage.setImageResource(R.drawable.ic_select_short_bg);
        }
    }
}
