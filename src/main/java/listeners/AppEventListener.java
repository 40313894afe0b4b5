package listeners;

import com.test.secretdairy.Activity.HomeActivity;

/**
 * The home screen's listener on its home-key watcher: while it is set, HomeKeyReceiver reacts to
 * the home and recent-apps keys for that screen.
 */
public final class AppEventListener {
    public final HomeActivity activity;

    public AppEventListener(HomeActivity activity) {
        this.activity = activity;
    }
}
