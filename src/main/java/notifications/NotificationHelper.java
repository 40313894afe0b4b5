/*
 * Static Android helpers, mostly for notification channels. The create methods build
 * NotificationChannel objects with fixed ids and importance, which take effect only after being
 * passed to NotificationManager.createNotificationChannel, and the get methods look those ids up
 * again. The remaining methods pass flags value 4 to registerReceiver for three receiver types,
 * set a configuration's colorMode, clip a canvas, and return a 30-minute default interval. Each
 * platform call here needs API level 26 or newer.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.time.Duration;

import quotes.QuoteReceiver;

import app.core.ActionReceiver;

public abstract class NotificationHelper {

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel createAvailabilityChannel(String channelName) {
        // Uses the same id that getAvailabilityChannel reads, so a channel registered from here
        // can be found there.
        return new NotificationChannel(
                "com.google.android.gms.availability",
                channelName,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createDefaultChannel() {
        // Uses a fixed id and name at default importance; setChannelDescription can add a
        // description before the channel is registered.
        return new NotificationChannel("YOUR_CHANNEL_ID", "Channel Name", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createReminderChannel() {
        return new NotificationChannel(
                "reminder_channel",
                "Reminder Notifications",
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createNamedReminderChannel(String channelName) {
        return new NotificationChannel(
                "ReminderNotificationChannel",
                channelName,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static Duration getDefaultInterval() {
        return Duration.ofMinutes(30);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        // Overwrites any earlier description with fixed text.
        channel.setDescription("Channel Description");
    }

    public static void registerBroadcastReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // All three register methods pass the same flag value 4 and differ only in the receiver
        // type they accept.
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerHandlerReceiver(Context context, ActionReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerQuoteReceiver(Context context, QuoteReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // The value is assigned as given, with no masking or range check.
        configuration.colorMode = colorMode;
    }

    public static void clipOutArea(Canvas canvas, RectF area) {
        // Later drawing on this canvas skips the area until the clip is restored through a
        // matching save and restore.
        canvas.clipOutRect(area);
    }

    public static NotificationChannel createQuotesChannel() {
        // Like the reminder channels, this one has high importance, with a fixed id and name.
        return new NotificationChannel("quotes_notification_id",
                "Daily Notifications",
                NotificationManager.IMPORTANCE_HIGH);
    }
}
