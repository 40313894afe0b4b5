/*
 * Closes a confirmation dialog and, for any mode other than 0, leaves the app. With the lock
 * enabled and the flag in slot 4 of the lock settings set, it opens the home screen and kills the
 * process; otherwise it finishes every activity in the task affinity.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.test.secretdairy.Activity.BaseActivity;

import app.data.AppPreferences;

public final class RestartAppClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final int mode;
    public final BaseActivity activity;

    public RestartAppClickListener(BaseActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                BaseActivity activity = this.activity;
                String[] lockSettings = AppPreferences.getLockSettings(activity);
                // Slot 4 is stored as text, and any value other than "true" (case ignored),
                // including null, parses to false.
                boolean isFakePinSet = Boolean.parseBoolean(lockSettings[4]);
                if (AppPreferences.getLockEnabled(activity) && isFakePinSet) {
                    Intent startMain = new Intent("android.intent.action.MAIN");
                    startMain.addCategory("android.intent.category.HOME");
                    // 268435456 is the value of Intent.FLAG_ACTIVITY_NEW_TASK.
                    startMain.setFlags(268435456);
                    activity.startActivity(startMain);
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    AppPreferences.getLockEnabled(activity).booleanValue();
                    activity.finishAffinity();
                }
                break;
        }
    }
}
