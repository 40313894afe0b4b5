/*
 * Handles a reminder broadcast by posting a notification from the "title" and "message" extras,
 * then clearing the note's reminder in the database when the type is 0. The channel is created
 * first on API 26+. The notification uses fixed id 1001, shared with DailyNotification, so a new
 * reminder replaces the previous one.
 */
package com.test.secretdairy.CustomNotification.New;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import diary.database.DiaryDatabaseHelper;
import notifications.NotificationHelper;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

        String noteId = intent.getStringExtra("NOTE_ID");
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");
        // A missing "type" extra defaults to 0, so such broadcasts also clear the reminder below.
        int notificationType = intent.getIntExtra("type", 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationHelper.createReminderChannel();
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Both manager lookups are null-checked, so without a manager the channel and the
            // notification are skipped but the database update still runs.
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminder_channel");
        builder.setSmallIcon(R.drawable.notification_small_icon);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        if (manager != null) {
            manager.notify(1001, builder.build());
        }

        // Update DB
        if (notificationType!=-1){
            // Only type 0 clears the stored reminder: blank strings, a "0" value and the note id
            // from the "NOTE_ID" extra; type 1, for example, leaves it as it is.
            if (notificationType==0){
                DiaryDatabaseHelper database = new DiaryDatabaseHelper(context,0);
                database.updateReminder(0,"","",
                        "0",noteId);
            }
        }
    }
}
