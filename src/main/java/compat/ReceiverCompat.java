package compat;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;

/**
 * API 26+ platform calls kept apart from their callers (callers check the version first).
 */
public final class ReceiverCompat {

    private ReceiverCompat() {
    }

    /** Registers a receiver for the app's own broadcasts; it is not visible to other apps. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** Asks the launcher to pin the widget; callback is sent once it is placed. */
    public static void requestPinWidget(AppWidgetManager manager, ComponentName provider, PendingIntent callback) {
        manager.requestPinAppWidget(provider, null, callback);
    }
}
