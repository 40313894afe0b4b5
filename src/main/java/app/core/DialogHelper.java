package app.core;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import java.util.Locale;

/**
 * Dialog window helpers (also imported as dialogs., core. and app.dialog.DialogHelper, and as
 * DialogWindowUtils): size a dialog's window, or put an inflated layout into a dialog and return one
 * of its views (see DialogUtils). The first argument is 0 at every call and is not used.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** Gives the dialog window a transparent background and the given width and height. */
    public static void setWindowLayout(int windowSize, Window window, Dialog dialog, int width, int height) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, height);
        }
    }

    public static void setupWindow(int windowSize, Window window, Dialog dialog, int width, int height) {
        setWindowLayout(windowSize, window, dialog, width, height);
    }

    /** Also imported as display.WindowUtils. */
    public static void applyDialogLayout(int windowSize, Window window, Dialog dialog, int width, int height) {
        setWindowLayout(windowSize, window, dialog, width, height);
    }

    public static View setupTitle(int windowSize, Window window, Dialog dialog, View dialogView, int layoutId) {
        return DialogUtils.setupContentView(windowSize, window, dialog, dialogView, layoutId);
    }

    public static View attachAndFind(int windowSize, Window window, Dialog dialog, View dialogView, int layoutId) {
        return DialogUtils.setupContentView(windowSize, window, dialog, dialogView, layoutId);
    }

    public static View setDialogContent(int windowSize, Window window, Dialog dialog, View dialogView, int layoutId) {
        return DialogUtils.setupContentView(windowSize, window, dialog, dialogView, layoutId);
    }

    public static View configureRecyclerView(int windowSize, Window window, Dialog dialog, View dialogView, int layoutId) {
        return DialogUtils.setupContentView(windowSize, window, dialog, dialogView, layoutId);
    }

    /** Appends String.format(locale, format, args) and then the separator. */
    public static void appendFormatted(Locale locale, String format, Object[] args, StringBuilder sb, String separator) {
        DialogUtils.appendFormatted(locale, format, args, sb, separator);
    }
}
