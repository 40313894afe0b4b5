/*
 * Posts a reminder for a single note from a WorkManager job, the scheduled counterpart of
 * NotificationReceiver. The input supplies NOTE_ID, title, message and type. The note id serves as
 * both the PendingIntent request code and the notification id, so reminders for different notes
 * coexist. After posting, type 0 clears the note's stored reminder in the database. Without a
 * NOTE_ID nothing is posted and the worker returns failure.
 */
package com.test.secretdairy.CustomNotification.New;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.test.secretdairy.Activity.SplashActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import diary.database.DiaryDatabaseHelper;
import notifications.NotificationHelper;

public class ReminderNotificationWorker extends Worker {
    public final Context context;

    public ReminderNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public final Worker.Result doWork() {

        Data data = getInputData();
        // -1 marks a missing key; a missing "type" defaults to 0, which clears the reminder below.
        int NOTE_ID = data.getInt("NOTE_ID", -1);
        String title = data.getString("title");
        String message = data.getString("message");
        int notificationType = data.getInt("type", 0);

        if (NOTE_ID!=-1){

            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26+ the channel is created with the reminder title passed to the helper
                // each time a reminder runs.
                notificationManager.createNotificationChannel(NotificationHelper.createNamedReminderChannel(title));
            }

            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.setAction("addHome");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The note id as the request code keeps each note's tap intent separate, e.g. notes 7
            // and 12 get distinct PendingIntents.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), NOTE_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "ReminderNotificationChannel");
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);
            notificationBuilder.setSmallIcon(R.drawable.notification_small_icon);
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pendingIntent);

            // A later reminder for the same note replaces its earlier notification.
            notificationManager.notify(NOTE_ID, notificationBuilder.build());
            if (notificationType==0)
            {
                DiaryDatabaseHelper database = new DiaryDatabaseHelper(context,0);
                // The note id is passed as a string, the same form NotificationReceiver gets
                // straight from its "NOTE_ID" extra.
                database.updateReminder(0,"","",
                        "0",Integer.toString(NOTE_ID));
            }
            return ListenableWorker.Result.success();
        }
        else{
            return ListenableWorker.Result.failure();
        }
    }
}
