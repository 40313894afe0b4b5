/*
 * Reacts to ACTION_CLOSE_SYSTEM_DIALOGS only when the receiving context is the live HomeActivity.
 * When the "reason" extra is "homekey" or "recentapps" and the host's listener is set, it sets
 * BaseActivity.activityVisible and clears FLAG_SECURE on HomeActivity's window.
 * LockManager.checkLockOnResume reads and resets that flag on the next resume.
 */
package app.lock2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.HomeActivity;

import tasks.ServiceTask;

public final class HomeKeyReceiver extends BroadcastReceiver {
    public final ServiceTask host;

    public HomeKeyReceiver(ServiceTask anActivity) {
        this.host = anActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Home or recent-apps key pressed while HomeActivity is shown
        if (context != null
                && HomeActivity.instance != null
                && context.equals(HomeActivity.instance)
                && intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra("reason");
            if (reason != null) {
                // With no listener on the host, the key press is ignored and the lock check never
                // triggers.
                if (host.listener != null) {
                    if (reason.equals("homekey")) {
                        BaseActivity.activityVisible = true;
                        HomeActivity.instance.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else if (reason.equals("recentapps")) {
                        BaseActivity.activityVisible = true;
                        HomeActivity.instance.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                }
            }
        }

    }

}
