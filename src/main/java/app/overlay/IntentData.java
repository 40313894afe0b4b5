package app.overlay;

import android.content.Intent;

/**
 * What an ad's "open" message asks to launch: either a ready intent, or a link with its MIME type,
 * package, component ("package/class") and intent flags (a number as text); openByUri opens the
 * link by its URI alone.
 */
public class IntentData {
    public Intent intent;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String flags;
    public boolean openByUri;
}
