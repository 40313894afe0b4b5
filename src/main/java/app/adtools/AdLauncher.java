package app.adtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens what an ad's click asks for: an intent, or a link (a VIEW intent on the URI). Both throw
 * ActivityNotFoundException when nothing on the device can open it. Started from a context that is
 * not an activity, the intent gets a new task.
 */
public final class AdLauncher {
    /** What launchUri answers once the link has been handed to the app that opens it. */
    public static final int LAUNCHED = 5;

    private AdLauncher() {
    }

    public static int launchUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        launch(context, intent);
        return LAUNCHED;
    }

    public static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Asks for the link to open in a custom tab of the browser: the custom-tabs session extra (with
     * no session) is added unless the intent has one.
     */
    public static void prepare(Context context, Intent intent) {
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }
    }
}
