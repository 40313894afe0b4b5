/*
 * Sends one random quote as a daily notification and then, if the daily-quotes preference is on,
 * schedules its own next run. doWork picks a random category, then a random quote within it, and
 * shows it in an expandable notification with fixed id 101010. Whatever happened with the quote,
 * it then reads key_daily_quotes_notification from "MyNotesPrefs" and, if true, enqueues a
 * one-shot copy of this worker for 10:00 the next day. Each run keeps the daily chain going, and
 * turning the preference off ends it after the current run.
 */
package com.test.secretdairy.CustomNotification.New;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.onesignal.v0_2;
import com.test.secretdairy.Activity.SplashActivity;
import com.test.secretdairy.Model.QuoteCategory;
import com.test.secretdairy.Model.Quotes;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import diary.database.DiaryDatabaseHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import notifications.NotificationHelper;

public class QuotesNotification extends Worker {
    public QuotesNotification(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        Context context = getApplicationContext();
        DiaryDatabaseHelper database = new DiaryDatabaseHelper(context, 1);

        ArrayList<QuoteCategory> categories = database.getCategories();
        // The emptiness checks are needed because Random.nextInt(0) throws; with no categories or
        // no quotes nothing is shown, but rescheduling still happens.
        if (!categories.isEmpty()) {
            Random random = new Random();
            // nextInt(n) gives 0 to n-1, so with 4 categories the index is 0, 1, 2 or 3.
            int randomIndex = random.nextInt(categories.size());
            QuoteCategory category = categories.get(randomIndex);

            ArrayList<Quotes> quotesList = database.getQuotesByCategory(category.getId());

            if (!quotesList.isEmpty()) {
                int randomQuoteIndex = new Random().nextInt(quotesList.size());
                Quotes quote = quotesList.get(randomQuoteIndex);

                Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setAction("addHome");

                // One fixed id serves as the PendingIntent request code and the notification id,
                // so a new quote replaces the previous day's.
                int ID = 101010;
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = NotificationHelper.createQuotesChannel();
                    v0_2.y(notificationChannel);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "quotes_notification_id");
                notificationBuilder.setSmallIcon(R.drawable.notification_small_icon);
                notificationBuilder.setContentTitle(context.getString(R.string.notification_text_header));
                // BigTextStyle lets a long quote show in full when expanded, while the content
                // text shows it collapsed.
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(quote.getQuote());
                notificationBuilder.setStyle(bigTextStyle);
                notificationBuilder.setContentText(quote.getQuote());
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
                notificationBuilder.setContentIntent(pendingIntent);
                // The extra action has no icon and a blank label and fires the same intent as
                // tapping the notification.
                notificationBuilder.addAction(new NotificationCompat.Action(0, " ", pendingIntent));
                notificationBuilder.setAutoCancel(true);
                notificationManager.notify(ID, notificationBuilder.build());
            }
        }
        Context ctx = getApplicationContext();
        SharedPreferences prefs = ctx.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
        boolean on = prefs.getBoolean("key_daily_quotes_notification", false);
        if (on) {
            // Schedule the next quote for tomorrow at 10:00
            Calendar nextDaily = Calendar.getInstance();
            // The target is always the next calendar day at 10:00, even if this run happens
            // earlier: a run at 22:30 gives a delay of 11.5 hours, and a run at 08:00 gives 26
            // hours.
            nextDaily.add(Calendar.DAY_OF_YEAR, 1);
            nextDaily.set(Calendar.HOUR_OF_DAY, 10);
            nextDaily.set(Calendar.MINUTE, 0);
            nextDaily.set(Calendar.SECOND, 0);
            // Milliseconds are not reset, so they carry over from the Calendar's creation; the
            // current time is read slightly later, which makes the delay a few milliseconds
            // shorter.
            long initialDelay = nextDaily.getTimeInMillis() - System.currentTimeMillis();
            // The tag lets the whole chain be cancelled by tag "daily_quotes_notification" through
            // WorkManager.
            WorkRequest quotesRequest = new OneTimeWorkRequest.Builder(QuotesNotification.class)
                    .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                    .addTag("daily_quotes_notification")
                    .build();
            WorkManager.getInstance(getApplicationContext()).enqueue(quotesRequest);
        }
        return Result.success();
    }
}
