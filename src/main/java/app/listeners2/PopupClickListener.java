/*
 * Handles taps on a popup menu in the quote category screen. Mode 0 goes through the interstitial
 * ad helper with an Intent for the favorite quotes screen. Any other mode works through the
 * notification permission flow before toggling the daily reminder, and both paths dismiss the
 * popup.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.test.secretdairy.Activity.QuoteCategoryActivity;
import com.test.secretdairy.Activity.QuoteFavoriteActivity;

import permission.PermissionPrefs;
import permission.PermissionUtils;
import app.ads.AdManager;

public final class PopupClickListener implements View.OnClickListener {
    public final int mode;
    public final QuoteCategoryActivity activity;
    public final PopupWindow popupWindow;

    public PopupClickListener(QuoteCategoryActivity activity, PopupWindow popupWindow, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                AdManager.showInterstitialAd(this.activity, new Intent(this.activity, QuoteFavoriteActivity.class));
                popupWindow.dismiss();
                return;
            default:
                // Check if notification permission is needed
                if (PermissionPrefs.getInt(activity, "isPDeniedNotificationReminder") > 2) {
                    if (PermissionUtils.getRequiredPermissions(activity).length != 0) {
                        PermissionUtils.openPermissionSettings(activity);
                    } else {
                        activity.toggleDailyNotification(101);
                    }
                } else {
                    if (PermissionUtils.getRequiredPermissions(activity).length != 0) {
                        activity.requestPermissions(PermissionUtils.getRequiredPermissions(activity), 101);
                    } else {
                        activity.toggleDailyNotification(101);
                    }
                }
                popupWindow.dismiss();
                break;
        }
    }
}
