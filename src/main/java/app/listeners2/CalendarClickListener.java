/*
 * Serves three CalenderActivity controls, chosen by buttonId: 0 opens MyDiaryEditActivity for the
 * selected date, 1 opens GalleryActivity, and any other id goes back. Both screen launches pass
 * their intent to AdManager.showInterstitialAd instead of starting it directly.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.test.secretdairy.Activity.CalenderActivity;
import com.test.secretdairy.Activity.GalleryActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;

public final class CalendarClickListener implements View.OnClickListener {
    public final int buttonId;
    public final CalenderActivity activity;

    public CalendarClickListener(CalenderActivity calenderActivity, int id) {
        this.buttonId = id;
        this.activity = calenderActivity;
    }

    @Override
    public void onClick(View view) {
        switch (buttonId) {
            case 0: {
                Intent i = new Intent(activity, MyDiaryEditActivity.class);
                // The year, month and day are read from the activity at click time, not when the
                // listener is created.
                i.putExtra("PASSED_YEAR", activity.selectedYear);
                i.putExtra("PASSED_MONTH", activity.selectedMonth);
                i.putExtra("PASSED_DATE", activity.selectedDayOfMonth);
                AdManager.showInterstitialAd(activity, i);
                break;
            }
            case 1: {
                AdManager.showInterstitialAd(activity, new Intent(activity, GalleryActivity.class));
                break;
            }
            default: {
                activity.onBackPressed();
                break;
            }
        }
    }
}
