/*
 * Adds a home-screen widget from the widget picker screen. Actions 0 to 3 add the calendar, mood,
 * diary and today widgets directly, and any other value adds the photo diary widget only once no
 * permission reported by getMissingPermissions is still missing.
 */
package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.WidgetActivity;
import com.test.secretdairy.MyWidget.CalenderWidget;
import com.test.secretdairy.MyWidget.DiaryTodayWidget;
import com.test.secretdairy.MyWidget.DiaryWidget;
import com.test.secretdairy.MyWidget.MoodWidget;
import com.test.secretdairy.MyWidget.PhotoDiaryWidget;

import permission.PermissionPrefs;
import permission.PermissionUtils;

public final class WidgetClickListener implements View.OnClickListener {
    public final int action;
    public final WidgetActivity activity;

    public WidgetClickListener(WidgetActivity WidgetActivity, int i) {
        this.action = i;
        this.activity = WidgetActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        final WidgetActivity WidgetActivity = this.activity;
        switch (i) {
            case 0:
                String[] strArr = WidgetActivity.imagePermissions;
                WidgetActivity.addWidgetToHome(CalenderWidget.class);
                break;
            case 1:
                String[] strArr2 = WidgetActivity.imagePermissions;
                WidgetActivity.addWidgetToHome(MoodWidget.class);
                break;
            case 2:
                String[] strArr3 = WidgetActivity.imagePermissions;
                WidgetActivity.addWidgetToHome(DiaryWidget.class);
                break;
            case 3:
                String[] strArr4 = WidgetActivity.imagePermissions;
                WidgetActivity.addWidgetToHome(DiaryTodayWidget.class);
                break;
            default:
                String[] strArr5 = WidgetActivity.imagePermissions;
                // When the stored "permissionDeniedImageVideo" count exceeds 2 and permissions are
                // still missing, the settings dialog is shown instead of asking again. With a
                // count of 2 or less, missing permissions are requested with
                // permissionRequestCode. Either way the method returns without adding the widget;
                // for example, a count of 3 with one missing permission only shows the settings
                // dialog.
                if (PermissionPrefs.getInt(WidgetActivity, "permissionDeniedImageVideo") > 2) {
                    if (PermissionUtils.getMissingPermissions(WidgetActivity).length != 0) {
                        PermissionUtils.showSettingsDialog(WidgetActivity);
                        return;
                    }
                } else if (PermissionUtils.getMissingPermissions(WidgetActivity).length != 0) {
                    WidgetActivity.requestPermissions(PermissionUtils.getMissingPermissions(WidgetActivity), WidgetActivity.permissionRequestCode);
                    return;
                }
                // Reached only when no permission is missing, whatever the denial count.
                WidgetActivity.addWidgetToHome(PhotoDiaryWidget.class);
        }
    }
}
