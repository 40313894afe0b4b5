/*
 * Posts the daily diary reminder notification from a WorkManager job. doWork reads the stored
 * reminder time and parses it when set, then calls showDailyNotification and reports success. The
 * title comes from preferences unless it equals the localized "auto" string, in which case the
 * default header is used. The fixed notification id 1001, which NotificationReceiver also uses,
 * means each post replaces whichever of the two was shown last.
 */
package com.test.secretdairy.CustomNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.onesignal.v0_2;
import com.test.secretdairy.Activity.SplashActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.data.AppPreferences;

public class DailyNotification extends Worker {

    public DailyNotification(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        // Index 0 holds the time and index 1 the AM/PM marker, so the array must have at least two
        // entries.
        String[] dailyTime = AppPreferences.getDailyNotificationTime(getApplicationContext());
        String hour = dailyTime[0];
        String ampm = dailyTime[1];

        if (!hour.isEmpty()) {
            // A non-empty time must have the form "H:MM": "9:30" splits into "9" and "30", giving
            // 9 and 30.
            String[] hourTime = hour.split(":");
            int FirstNum = Integer.parseInt(hourTime[0]);
            int SecNum = Integer.parseInt(hourTime[1]);

            String PmTime = "PM";
            String AmTime = "AM";

            if (PmTime.equals(ampm) && FirstNum < 12) {
            } else if (AmTime.equals(ampm)) {
            }
        }
        // The notification is posted whether or not a time was stored.
        showDailyNotification();
        return Result.success();
    }

    public final void showDailyNotification() {
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.setAction("addHome");

        // Request code 0 is fixed, so every run reuses and updates the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = v0_2.v();
            v0_2.y(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        String titleText = AppPreferences.getDailyReminderTitle(getApplicationContext());
        // Comparing with the localized "auto" string means the default header is chosen only when
        // the stored title matches it in the current language.
        if (titleText.equals(getApplicationContext().getString(R.string.auto))) {
            titleText = getApplicationContext().getString(R.string.notification_text_header);
        } else {
            titleText = AppPreferences.getDailyReminderTitle(getApplicationContext());
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel_id");
        notificationBuilder.setSmallIcon(R.drawable.notification_small_icon);
        notificationBuilder.setContentTitle(titleText);
        notificationBuilder.setContentText(getApplicationContext().getString(R.string.notification_text));
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setAutoCancel(true);
        // Fixed id 1001 replaces yesterday's reminder, and also a reminder posted by
        // NotificationReceiver under the same id.
        notificationManager.notify(1001, notificationBuilder.build());
    }
}
