package app.tasks;

import android.content.Intent;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import com.test.secretdairy.Activity.CalenderActivity;
import com.test.secretdairy.Activity.EditImageActivity;
import com.test.secretdairy.Activity.ImagePreviewActivity;
import com.test.secretdairy.Activity.MyDiaryShowActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.Model.MediaItem;

import utils.AppUtils;

/**
 * The step run once a rewarded ad has been earned (handed to i_2.A; also imported as
 * app.actions.ActivityRunnable). The code picks the activity:
 * 6 opens the image editor on the image shown in ImagePreviewActivity, as its subscriber path does;
 * 7 exports the note shown in MyDiaryShowActivity as a PDF;
 * 8 is the reward row of PremiumActivity: it grants the one unlock the user came for
 * (AppUtils.isUnlockGranted, read by the screen that opened the premium screen) and closes it.
 * As the calendar's date listener (code 5, also imported as callbacks.ActivityRunnable) a picked day
 * of CalenderActivity becomes its selected day and its notes are listed.
 */
public final class ActivityRunnable implements Runnable, OnDateSelectedListener {
    public final Object activity;
    public final int code;

    public ActivityRunnable(Object activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 6: {
                ImagePreviewActivity previewActivity = (ImagePreviewActivity) activity;
                MediaItem mediaItem = (MediaItem) previewActivity.mediaItems.get(previewActivity.currentPosition);
                Intent intent = new Intent(previewActivity, EditImageActivity.class);
                intent.putExtra("MANAGE_ON_ACTIVITY_REQUEST", true);
                intent.putExtra("REQUEST_HANDLE", 1001);
                intent.putExtra("imageToEdit", mediaItem.getPath());
                intent.putExtra("imagePosition", previewActivity.currentPosition);
                previewActivity.startActivityForResult(intent, 1001);
                return;
            }
            case 7:
                ((MyDiaryShowActivity) activity).exportToPdf();
                return;
            case 8: {
                PremiumActivity premiumActivity = (PremiumActivity) activity;
                AppUtils.isUnlockGranted = true;
                premiumActivity.finish();
                return;
            }
            default:
        }
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        if (code == 5) {
            CalenderActivity calenderActivity = (CalenderActivity) activity;
            CalenderActivity.selectedDay = date;
            calenderActivity.showNotesForDate(date);
        }
    }
}
