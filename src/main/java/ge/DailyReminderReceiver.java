package ge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.test.secretdairy.CustomNotification.DailyNotification;

/**
 * The daily reminder alarm (request code 12345, which NotificationActivity cancels when the daily
 * reminder is switched off): when it fires, the DailyNotification worker posts the reminder.
 */
public final class DailyReminderReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(DailyNotification.class));
    }
}
