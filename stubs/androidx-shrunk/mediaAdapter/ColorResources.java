/*
 * Stands in for androidx.core's ContextCompat under the shrunk name mediaAdapter.ColorResources (core
 * is served; this is a thin subclass, so its static helpers such as checkSelfPermission and
 * getNoBackupFilesDir are the real ones).
 */
package mediaAdapter;

import androidx.core.content.ContextCompat;

public class ColorResources extends ContextCompat {
    protected ColorResources() {
    }
}
