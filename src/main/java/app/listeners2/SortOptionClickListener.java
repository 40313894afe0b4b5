/*
 * Drives a group of six radio-style images in the sort dialog. Each type stands for one sort
 * order, and a click writes that order's name into the static AppUtils.sortType and shows the
 * matching image as selected, while the other five show the plain radio icon. Nothing is saved
 * here: HomeSortDialogListener reads AppUtils.sortType when the dialog is confirmed, so the last
 * tap before confirming wins.
 */
package app.listeners2;

import android.view.View;
import android.widget.ImageView;

import utils.AppUtils;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class SortOptionClickListener implements android.view.View.OnClickListener {


    /**
     * Maps to an order: 0 creationTime, 1 newest, 2 oldest, 3 AtoZ, 4 ZtoA, and any other value
     * manual.
     */
    public final int type;
    /**
     * radio0 to radio5 must be passed in type order, because each branch marks the image whose
     * index matches its type, and every type above 4 marks radio5.
     */
    public final ImageView radio0;
    public final ImageView radio1;
    public final ImageView radio2;
    public final ImageView radio3;
    public final ImageView radio4;
    public final ImageView radio5;

    public SortOptionClickListener(ImageView radio0, ImageView radio1,
                                   ImageView radio2, ImageView radio3,
                                   ImageView radio4, ImageView radio5,
                                   int type) {
        this.type = type;
        this.radio0 = radio0;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radio5 = radio5;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Every branch sets all six images and not just the new one, so the previous
                // selection is cleared without tracking which image it was.
                AppUtils.sortType = "creationTime";
                radio0.setImageResource(R.drawable.ic_radio_button_selection);
                radio1.setImageResource(R.drawable.ic_radio_button);
                radio2.setImageResource(R.drawable.ic_radio_button);
                radio3.setImageResource(R.drawable.ic_radio_button);
                radio4.setImageResource(R.drawable.ic_radio_button);
                radio5.setImageResource(R.drawable.ic_radio_button);
                break;
            case 1:
                AppUtils.sortType = "newest";
                radio0.setImageResource(R.drawable.ic_radio_button);
                radio1.setImageResource(R.drawable.ic_radio_button_selection);
                radio2.setImageResource(R.drawable.ic_radio_button);
                radio3.setImageResource(R.drawable.ic_radio_button);
                radio4.setImageResource(R.drawable.ic_radio_button);
                radio5.setImageResource(R.drawable.ic_radio_button);
                break;
            case 2:
                AppUtils.sortType = "oldest";
                radio0.setImageResource(R.drawable.ic_radio_button);
                radio1.setImageResource(R.drawable.ic_radio_button);
                radio2.setImageResource(R.drawable.ic_radio_button_selection);
                radio3.setImageResource(R.drawable.ic_radio_button);
                radio4.setImageResource(R.drawable.ic_radio_button);
                radio5.setImageResource(R.drawable.ic_radio_button);
                break;
            case 3:
                AppUtils.sortType = "AtoZ";
                radio0.setImageResource(R.drawable.ic_radio_button);
                radio1.setImageResource(R.drawable.ic_radio_button);
                radio2.setImageResource(R.drawable.ic_radio_button);
                radio3.setImageResource(R.drawable.ic_radio_button_selection);
                radio4.setImageResource(R.drawable.ic_radio_button);
                radio5.setImageResource(R.drawable.ic_radio_button);
                break;
            case 4:
                AppUtils.sortType = "ZtoA";
                radio0.setImageResource(R.drawable.ic_radio_button);
                radio1.setImageResource(R.drawable.ic_radio_button);
                radio2.setImageResource(R.drawable.ic_radio_button);
                radio3.setImageResource(R.drawable.ic_radio_button);
                radio4.setImageResource(R.drawable.ic_radio_button_selection);
                radio5.setImageResource(R.drawable.ic_radio_button);
                break;
            // Any type outside 0 to 4 lands here, so type 5 and type 9, for example, both pick
            // manual and mark radio5.
            default:
                AppUtils.sortType = "manual";
                radio0.setImageResource(R.drawable.ic_radio_button);
                radio1.setImageResource(R.drawable.ic_radio_button);
                radio2.setImageResource(R.drawable.ic_radio_button);
                radio3.setImageResource(R.drawable.ic_radio_button);
                radio4.setImageResource(R.drawable.ic_radio_button);
                radio5.setImageResource(R.drawable.ic_radio_button_selection);
                break;
        }
    }
}
