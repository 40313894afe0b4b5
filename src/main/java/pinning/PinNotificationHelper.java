/*
 * Builds and posts one ongoing, low-priority notification whose custom view reuses the diary
 * widget layout, with a PendingIntent to SplashActivity on each of four tappable regions. Each
 * intent carries its own action and request code, so SplashActivity can tell which button opened
 * it. showPinnedNotification first makes sure the channel exists on API 26 and later, then wires
 * the views, then posts under the fixed id. Calling it again replaces the same notification
 * instead of adding a second one.
 */
package pinning;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.test.secretdairy.Activity.SplashActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * Posts the pinned quick-entry notification (id 1005, ongoing) that the notification settings turn
 * on and off (key_pin_notification): the quick-entry row of the diary widget, whose buttons open
 * the app to write a new entry, take a photo, record audio, or open the diary.
 * Also imported as n4.PinNotificationHelper.
 */
public final class PinNotificationHelper {
    /**
     * A later notify or cancel with this id reaches the same pinned notification.
     */
    public static final int NOTIFICATION_ID = 1005;
    private static final String CHANNEL_ID = "pin_notification_channel";

    private PinNotificationHelper() {
    }

    public static void showPinnedNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; on older versions the builder's low
        // priority does the same job.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.diary_widget_layout);
        views.setOnClickPendingIntent(R.id.addImageView, open(context, "addDiary", 1));
        views.setOnClickPendingIntent(R.id.cameraImageView, open(context, "addCamera", 2));
        views.setOnClickPendingIntent(R.id.recordImageView, open(context, "addRecord", 3));
        views.setOnClickPendingIntent(R.id.mainDairyLayout, open(context, "addHome", 4));
        // The whole-notification tap uses the same action and request code as the main layout, so
        // both resolve to one shared PendingIntent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_small_icon)
                .setCustomContentView(views)
                .setContentIntent(open(context, "addHome", 4))
                .setOngoing(true)
                .setShowWhen(false)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent.
     * FLAG_IMMUTABLE states the mutability, which Android 12 and later require.
     */
    private static PendingIntent open(Context context, String action, int requestCode) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setAction(action);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
