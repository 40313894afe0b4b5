package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import notifications.NotificationHelper;

/**
 * Notification channels under a shrunk name (API 26+). Each channel id is the one its poster
 * builds notifications for: b(name) the backup reminder (BackupNotificationWorker), v() the daily
 * reminder (DailyNotification); y(channel) sets the shared description.
 */
public final class v0_2 {

    public static NotificationChannel b(String channelName) {
        return new NotificationChannel("BackupNotificationChannel", channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel v() {
        return new NotificationChannel("notification_channel_id", "Daily Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void y(NotificationChannel channel) {
        NotificationHelper.setChannelDescription(channel);
    }
}
