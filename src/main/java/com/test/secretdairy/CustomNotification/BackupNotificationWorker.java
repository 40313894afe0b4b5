/*
 * Posts an "auto backup ready" notification from a WorkManager job whose input carries an integer
 * under MY_ID. That id is used both as the PendingIntent request code and as the notification id,
 * so jobs with different ids produce separate notifications. Tapping the notification opens
 * SplashActivity with action "addHome" in a fresh task. Without an id the worker shows nothing and
 * returns failure.
 */
package com.test.secretdairy.CustomNotification;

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

import com.onesignal.v0_2;
import com.test.secretdairy.Activity.SplashActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class BackupNotificationWorker extends Worker {
    public final Context context;

    public BackupNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public final Worker.Result doWork() {

        Data data = getInputData();
        // -1 marks a missing key, so an input id of exactly -1 is also treated as missing and
        // fails.
        int MyID = data.getInt("MY_ID", -1);

        if (MyID!=-1) {
            String BackupNotificationChannelId = "BackupNotificationChannel";
            String famidarNotificationTitle = context.getString(R.string.auto_backup);
            String famidarNotificationContent = context.getString(R.string.your_backup_is_ready);

            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Notification channels exist only from API 26, so the channel is created just
                // there; creating it again on later runs keeps any settings the user changed.
                notificationManager.createNotificationChannel(v0_2.b(famidarNotificationTitle));
            }

            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.setAction("addHome");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Using MY_ID as the request code keeps each id's PendingIntent distinct; a second job
            // with the same id replaces that intent via FLAG_UPDATE_CURRENT.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), MyID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), BackupNotificationChannelId);
            notificationBuilder.setContentTitle(famidarNotificationTitle);
            notificationBuilder.setContentText(famidarNotificationContent);
            notificationBuilder.setSmallIcon(R.drawable.notification_small_icon);
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pendingIntent);

            // Posting again with the same id replaces the earlier notification instead of adding a
            // new one.
            notificationManager.notify(MyID, notificationBuilder.build());

            return ListenableWorker.Result.success();
        } else {
            return ListenableWorker.Result.failure();
        }


    }
}
