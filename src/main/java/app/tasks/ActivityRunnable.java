package app.tasks;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
 * 8 is the reward row of PremiumActivity: it grants the one unlock the user came for and closes the
 * premium screen. The unlock kept from the opening extras goes out as the "ACTION_DIARY_EDIT"
 * broadcast that the waiting screen's ActionReceiver handles (BG_ACTION_TYPE 101-105: editor or
 * drawing background, ACTION_ADAPTER 106-108: the picked image, audio or video, ACTION_EDIT 109:
 * the image editor); without such extras AppUtils.isUnlockGranted is set, which
 * ImagePreviewActivity reads when it is back in front.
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
                Intent grant = new Intent("ACTION_DIARY_EDIT");
                String actionType = null;
                if (premiumActivity.bgActionType == 101) {
                    actionType = "ACTION_UPDATE_BG_GALLERY";
                } else if (premiumActivity.bgActionType == 102) {
                    actionType = "ACTION_UPDATE_BG_COLOR";
                } else if (premiumActivity.bgActionType == 103) {
                    actionType = "ACTION_UPDATE_BG";
                    grant.putExtra("BG_URL", premiumActivity.backgroundUrl);
                    grant.putExtra("BG_TYPE", premiumActivity.backgroundType);
                } else if (premiumActivity.bgActionType == 104) {
                    actionType = "ACTION_UPDATE_BG_DRAW_COLOR";
                } else if (premiumActivity.bgActionType == 105) {
                    actionType = "ACTION_UPDATE_BG_DRAW";
                    grant.putExtra("BG_DRAW_BITMAP", premiumActivity.drawBitmap);
                    grant.putExtra("BG_DRAW_URL", premiumActivity.drawUrl);
                } else if (premiumActivity.adapterAction == 106) {
                    actionType = "ACTION_UPDATE_SELECT_IMAGE";
                } else if (premiumActivity.adapterAction == 107) {
                    actionType = "ACTION_UPDATE_SELECT_AUDIO";
                } else if (premiumActivity.adapterAction == 108) {
                    actionType = "ACTION_UPDATE_SELECT_VIDEO";
                } else if (premiumActivity.editAction == 109) {
                    actionType = "ACTION_UPDATE_EDIT_IMAGE";
                    grant.putExtra("imageToEdit", premiumActivity.imageToEdit);
                    grant.putExtra("imagePosition", premiumActivity.imagePosition);
                }
                if (actionType != null) {
                    if (premiumActivity.adapterAction != 0) {
                        grant.putExtra("ACTION_PUT", premiumActivity.mediaItem);
                    }
                    grant.putExtra("actionType", actionType);
                    LocalBroadcastManager.getInstance(premiumActivity).sendBroadcast(grant);
                } else {
                    AppUtils.isUnlockGranted = true;
                }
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
