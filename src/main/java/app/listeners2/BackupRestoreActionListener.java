/*
 * Handles the taps on the backup and restore screen, choosing the branch by the action code fixed
 * at construction. Codes 0, 1 and 3 first need activity.firebaseAuth.f to be non-null and
 * otherwise show the log-in-first toast. When it is set, they fill the two static PermissionUtils
 * arrays and then call activity.requestPermissionsFor with a request code, so that call sees the
 * arrays set just before it. Code 4 turns auto backup on or off for subscribers and sends everyone
 * else to the premium screen. Code 2 opens support and any other code acts as back.
 */
package app.listeners2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.test.secretdairy.Activity.BackupRestoreActivity;
import com.test.secretdairy.Activity.PremiumActivity;

import permission.PermissionUtils;
import app.data.AppPreferences;
import app.util.AdUtils;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import utils.AppUtils;

import java.util.List;

public final class BackupRestoreActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 backup, 1 restore, 2 support, 3 reminder, 4 auto backup, and
     * any other value goes back.
     */
    public final int action;
    public final BackupRestoreActivity activity;

    public BackupRestoreActionListener(BackupRestoreActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BackupRestoreActivity activity = this.activity;
        switch (i) {
            case 0:
                if (activity.firebaseAuth.f == null) {
                    AppUtils.showToast(activity, activity.getString(R.string.please_log_in_first));
                    return;
                }
                // The arrays are static, so each tap overwrites whatever an earlier caller left
                // there. Backup and restore put the storage set in the alternate slot and the
                // media set in the main slot before the request code is passed on.
                PermissionUtils.requestedPermissionsAlt = activity.storagePermissions;
                PermissionUtils.requestedPermissions = activity.mediaPermissions;
                activity.requestPermissionsFor(activity.backupRequestCode);
                return;
            case 1:
                if (activity.firebaseAuth.f == null) {
                    AppUtils.showToast(activity, activity.getString(R.string.please_log_in_first));
                    return;
                }
                PermissionUtils.requestedPermissionsAlt = activity.storagePermissions;
                PermissionUtils.requestedPermissions = activity.mediaPermissions;
                activity.requestPermissionsFor(activity.restoreRequestCode);
                return;
            case 2:
                AppUtils.openSupport(activity);
                return;
            case 3:
                if (activity.firebaseAuth.f == null) {
                    AppUtils.showToast(activity, activity.getString(R.string.please_log_in_first));
                    return;
                }
                // The reminder uses a different pair: notification permissions go in the main slot
                // and noPermissions in the alternate slot. This means storage arrays left by an
                // earlier backup tap are replaced before reminderRequestCode is requested.
                PermissionUtils.requestedPermissions = BackupRestoreActivity.notificationPermissions;
                PermissionUtils.requestedPermissionsAlt = BackupRestoreActivity.noPermissions;
                activity.requestPermissionsFor(activity.reminderRequestCode);
                return;
            case 4:
                if (activity.firebaseAuth.f != null) {
                    // Auto backup is for subscribers only. A non-subscriber is sent to
                    // PremiumActivity with the noPassVIP extra, and the stored setting is left
                    // unchanged.
                    if (AdUtils.isSubscribed(activity)) {
                        List notes = AppPreferences.openNotes;
                        boolean z;
                        // Flip the stored auto-backup setting and its switch image
                        if (activity.getSharedPreferences("MyNotesPrefs", 0).getBoolean("key_auto_backup", false)) {
                            activity.autoBackupSwitch.setImageResource(R.drawable.ic_off_switch);
                            z = false;
                        } else {
                            activity.autoBackupSwitch.setImageResource(R.drawable.ic_on_switch);
                            z = true;
                        }
                        // The new value is saved under the same key with apply(), which writes in
                        // the background. For example, a stored true becomes false, and the switch
                        // shows ic_off_switch.
                        SharedPreferences.Editor edit = activity.getSharedPreferences("MyNotesPrefs", 0).edit();
                        edit.putBoolean("key_auto_backup", z);
                        edit.apply();
                    } else {
                        activity.startActivity(new Intent(activity, PremiumActivity.class).putExtra("noPassVIP", "noPassVIP"));
                    }
                    return;
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.please_log_in_first));
                    return;
                }
            default:
                // Any action code outside 0 to 4 behaves like the back button.
                activity.onBackPressed();
                return;
        }
    }
}
