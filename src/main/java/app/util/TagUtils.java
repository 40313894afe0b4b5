package app.util;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * String joins for work tags and messages, and the dialog window setup the app's popups share.
 */
public final class TagUtils {

    private TagUtils() {
    }

    /** Joins the parts' string forms, e.g. ("NOTIFICATION_", 42) gives "NOTIFICATION_42". */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String buildTag(String prefix, Object id) {
        return concat(prefix, id);
    }

    /**
     * Gives the dialog's window a plain background of the given colour (0 = transparent, so the
     * layout's own rounded background shows) and the given width and height.
     */
    public static void setupWindow(int backgroundColor, Window window, Dialog dialog, int width, int height) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        window.setLayout(width, height);
    }

    public static void setupDialogWindow(int backgroundColor, Window window, Dialog dialog, int width, int height) {
        setupWindow(backgroundColor, window, dialog, width, height);
    }

    public static void setDialogLayout(int backgroundColor, Window window, Dialog dialog, int width, int height) {
        setupWindow(backgroundColor, window, dialog, width, height);
    }
}
