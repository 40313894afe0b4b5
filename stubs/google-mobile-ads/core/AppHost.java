/*
 * Stand-in for the Google Mobile Ads SDK's shared service holder (the SDK is not served), under the
 * shrunk name the app's dialog listener uses: host.launcher opens a link in the browser.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppHost {
    public static final AppHost host = new AppHost();

    public final UrlLauncher launcher = new UrlLauncher();

    public static final class UrlLauncher {
        public void open(Context context, Uri uri) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
