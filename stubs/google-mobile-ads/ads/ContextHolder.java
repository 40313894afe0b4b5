/*
 * Stand-in for the Google Mobile Ads SDK's debug-dialog host (the SDK is not served), under the
 * shrunk name the app's dialog listener uses: the context the dialog was shown in.
 */
package ads;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
