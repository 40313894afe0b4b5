/*
 * Records a date-format or time-format choice in static fields of AppUtils and marks the chosen
 * one of three options by swapping icons on three ImageViews. Ids 0 to 2 set AppUtils.dateFormat,
 * and ids 3 to 5 and above set AppUtils.timeFormat. Within each group, the option's position
 * (first, second or third) decides which image gets the selected icon; the other two get the
 * unselected one. Nothing is written to storage here; SettingsOptionClickListener later reads
 * AppUtils.timeFormat when it saves.
 */
package app.listeners2;

import android.view.View;
import android.widget.ImageView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import utils.AppUtils;

// Actions: store the selected date or time format in AppUtils and update the selection icons

public final class FormatSelectClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * The first, second and third images match the first, second and third option of whichever
     * group the id belongs to.
     */
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    public FormatSelectClickListener(ImageView firstImage, ImageView secondImage, ImageView thirdImage, int actionId) {
        this.actionId = actionId;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override
    public final void onClick(View v) {
        // Every case sets all three icons, not only the new one, so the earlier selection is
        // cleared without being tracked.
        switch (actionId) {
            case 0:
                // The stored values are fixed keys, not displayed text; code that reads dateFormat
                // must compare against FirstFormat, SecondFormat and ThirdFormat exactly.
                AppUtils.dateFormat = "FirstFormat";
                firstImage.setImageResource(R.drawable.ic_select_short_bg);
                secondImage.setImageResource(R.drawable.ic_unselect_short_bg);
                thirdImage.setImageResource(R.drawable.ic_unselect_short_bg);
                break;
            case 1:
                AppUtils.dateFormat = "SecondFormat";
                firstImage.setImageResource(R.drawable.ic_unselect_short_bg);
                secondImage.setImageResource(R.drawable.ic_select_short_bg);
                thirdImage.setImageResource(R.drawable.ic_unselect_short_bg);
                break;
            case 2:
                AppUtils.dateFormat = "ThirdFormat";
                firstImage.setImageResource(R.drawable.ic_unselect_short_bg);
                secondImage.setImageResource(R.drawable.ic_unselect_short_bg);
                thirdImage.setImageResource(R.drawable.ic_select_short_bg);
                break;
            case 3:
                // SettingsOptionClickListener matches timeFormat against exactly "24 Hour", "12
                // Hour" and "System Default", so these strings must stay in step with it.
                AppUtils.timeFormat = "System Default";
                firstImage.setImageResource(R.drawable.ic_select_short_bg);
                secondImage.setImageResource(R.drawable.ic_unselect_short_bg);
                thirdImage.setImageResource(R.drawable.ic_unselect_short_bg);
                break;
            case 4:
                AppUtils.timeFormat = "24 Hour";
                firstImage.setImageResource(R.drawable.ic_unselect_short_bg);
                secondImage.setImageResource(R.drawable.ic_select_short_bg);
                thirdImage.setImageResource(R.drawable.ic_unselect_short_bg);
                break;
            // Every id other than 0 to 4, negative included, selects "12 Hour".
            default:
                AppUtils.timeFormat = "12 Hour";
                firstImage.setImageResource(R.drawable.ic_unselect_short_bg);
                secondImage.setImageResource(R.drawable.ic_unselect_short_bg);
                thirdImage.setImageResource(R.drawable.ic_select_short_bg);
                break;
        }
    }
}
