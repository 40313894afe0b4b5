/*
 * Waits for one broadcast during the splash screen, then stops listening and lets the splash
 * activity move on; both mode values lead to the same steps.
 */
package app.listeners2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.test.secretdairy.Activity.SplashActivity;

public final class SplashReceiver extends BroadcastReceiver {
    public final int mode;
    public final SplashActivity activity;

    public SplashReceiver(SplashActivity splashActivity, int mode) {
        super();
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0: {
                // Unregistering first means later broadcasts are not delivered here; the receiver
                // must have been registered with this activity, or unregisterReceiver throws
                // IllegalArgumentException.
                this.activity.unregisterReceiver(this);
                this.activity.navigateOnStart();
                break;
            }
            default: {
                this.activity.unregisterReceiver(this);
                this.activity.navigateOnStart();
                break;
            }
        }
    }
}
