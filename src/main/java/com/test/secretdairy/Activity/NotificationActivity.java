/*
 * Shows a settings screen for two notification features, a pinned notification and a daily
 * reminder. Each feature is a boolean in the "MyNotesPrefs" shared preferences, mirrored by an
 * on/off switch icon. onCreate fills the screen from those flags and the saved reminder time and
 * title, and attaches NotificationClickListener instances numbered 0 to 4 to the back image and
 * the four cards. checkPermissionAndToggle toggles at once when no permission is missing;
 * otherwise it requests permissions or opens the settings dialog, and onRequestPermissionsResult
 * completes the toggle. Turning the daily reminder on normalises the saved time, stores it, and
 * enqueues a one-off WorkManager job via scheduleDailyWork.
 */
package com.test.secretdairy.Activity;

import permission.PermissionPrefs;
import permission.PermissionUtils;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.facebook.appevents.j_2;
import com.test.secretdairy.CustomNotification.DailyNotification;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import ge.DailyReminderReceiver;

import app.ads.AdManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pinning.PinNotificationHelper;

import app.data.AppPreferences;

import app.config.AdConfig;

import utils.AppUtils;

import app.listeners2.NotificationClickListener;

public class NotificationActivity extends BaseActivity {

    public ImageView pinSwitchImage, backImage, dailySwitchImage;
    public RelativeLayout protectionLayout;
    public CardView notificationCard, diaryReminderCard, reminderTimeCard, reminderPhrasesCard;
    public LinearLayout reminderTimeLayout, reminderPhrasesLayout;
    public TextView selectedTimeText, phrasesText;
    /**
     * These two codes serve both as permission request codes and as the selector passed to
     * toggleNotification, so a permission result can be routed back to the feature that asked for
     * it.
     */
    public final int pinRequestCode=101;
    public final int dailyRequestCode=102;
    /**
     * Only the notification-posting permission is listed; noPermissions below is an empty array
     * for the alternate list.
     */
    public static final String[] notificationPermissions = new String[] {
            Manifest.permission.POST_NOTIFICATIONS,
    };


    public static final String[] noPermissions = new String[]{};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // A missing config (null) or any preload value other than 1 falls through to the fallback
        // native ad call.
        AdConfig adConfig = AdManager.adConfig;
        if (adConfig != null && adConfig.notificationNativePreload == 1) {
            AdManager.showNativeAd(this, "MEDIUM", findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false);
        } else {
            AdManager.showNativeAdWithFallback(this, findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), "MEDIUM");
        }

        // These are static fields on PermissionUtils, so the values set here stay in place for any
        // later code that reads them until something else overwrites them.
        PermissionUtils.requestedPermissions = notificationPermissions;
        PermissionUtils.requestedPermissionsAlt = noPermissions;

        pinSwitchImage= findViewById(R.id.enableDiaryLockImageView);
        backImage = findViewById(R.id.backImageView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        reminderTimeLayout = findViewById(R.id.reminderTimeLinearLayout);
        notificationCard=findViewById(R.id.notificationCardView);
        diaryReminderCard = findViewById(R.id.diaryReminderCardView);
        dailySwitchImage=findViewById(R.id.enableDiaryImageView);
        reminderTimeCard = findViewById(R.id.reminderTimeCardView);
        selectedTimeText= findViewById(R.id.selectedTimeTextView);
        reminderPhrasesCard= findViewById(R.id.reminderPhrasesCardView);
        phrasesText = findViewById(R.id.phrasesTextView);
        reminderPhrasesLayout = findViewById(R.id.reminderPhrasesLinearLayout);
        backImage.setOnClickListener(new NotificationClickListener(this,0));
        notificationCard.setOnClickListener(new NotificationClickListener(this,1));
        diaryReminderCard.setOnClickListener(new NotificationClickListener(this,2));
        reminderTimeCard.setOnClickListener(new NotificationClickListener(this,3));
        reminderPhrasesCard.setOnClickListener(new NotificationClickListener(this,4));

        // Both switch icons are set from the stored flags only once, at creation; after that,
        // toggleNotification keeps each icon in step with its flag.
        if (getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).getBoolean("key_pin_notification", false)) {
            pinSwitchImage.setImageResource(R.drawable.ic_on_switch);
        } else {
            pinSwitchImage.setImageResource(R.drawable.ic_off_switch);
        }

        if(getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).getBoolean("key_daily_notification",false)){
            dailySwitchImage.setImageResource(R.drawable.ic_on_switch);
        } else{
            dailySwitchImage.setImageResource(R.drawable.ic_off_switch);
        }

        // Element 0 is the time text and element 1 the AM/PM marker, as used in
        // toggleNotification; an empty time text shows the "auto" string instead of a clock value.
        String[] timeParts= AppPreferences.getDailyNotificationTime(this);
        String savedTime = timeParts[0];
        if(savedTime.isEmpty()){
            selectedTimeText.setText(getString(R.string.auto));
        } else{
            selectedTimeText.setText(savedTime);
        }

        phrasesText.setText(AppPreferences.getDailyReminderTitle(this));



    }




    /**
     * Any code other than 101 or 102 does nothing. Each branch changes the stored flag and the
     * switch icon together.
     */
    public void toggleNotification(int requestCode) {
        // For the pin code the stored flag decides the direction: true turns the feature off and
        // cancels notification 1005, false turns it on and asks PinNotificationHelper to show the
        // pinned notification.
        if (requestCode == pinRequestCode) {
            if (getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).getBoolean("key_pin_notification", false)) {
                // Disable and cancel notification
                SharedPreferences.Editor editor = getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).edit();
                editor.putBoolean("key_pin_notification", false);
                editor.apply();

                // Cancel the pinned notification
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(1005);
                pinSwitchImage.setImageResource(R.drawable.ic_off_switch);
            } else {
                // Enable and show notification
                SharedPreferences.Editor editor = getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).edit();
                editor.putBoolean("key_pin_notification", true);
                editor.apply();

                PinNotificationHelper.showPinnedNotification(this);
                pinSwitchImage.setImageResource(R.drawable.ic_on_switch);
            }
        }
        else if(requestCode == dailyRequestCode){
        // Turning the daily reminder off also dims the time and phrase rows to half opacity;
        // turning it on restores full opacity.
        if(getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).getBoolean("key_daily_notification", false))
        {
            dailySwitchImage.setImageResource(R.drawable.ic_off_switch);
            SharedPreferences.Editor editor = getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).edit();
            editor.putBoolean("key_daily_notification", false);
            editor.apply();

            // AlarmManager.cancel only matches a PendingIntent equal to the scheduled one, so both
            // the receiver class and the request code must be the same as when it was set.
            Intent intent = new Intent(this, DailyReminderReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    this,
                    12345, // same ID used when scheduling
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            reminderTimeLayout.setAlpha(.5f);
            reminderPhrasesLayout.setAlpha(.5f);
        }
        else{
            reminderTimeLayout.setAlpha(1f);
            reminderPhrasesLayout.setAlpha(1f);
            dailySwitchImage.setImageResource(R.drawable.ic_on_switch);
            SharedPreferences.Editor editor = getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).edit();
            editor.putBoolean("key_daily_notification", true);
            editor.apply();


            String[] timeParts= AppPreferences.getDailyNotificationTime(this);
            String timeText = timeParts[0];
            String amPM=timeParts[1];
            // With no saved time the reminder defaults to 10:00 AM, which is both saved and
            // scheduled.
            if(timeText.isEmpty()){
                AppPreferences.saveDailyNotification(this,String.format(Locale.ENGLISH, "%02d:%02d", 10, 0),"AM");
                scheduleDailyWork(10, 0);
            }
            else{
                // The saved text must be "hour:minute" with numeric parts; a value without ':' or
                // with non-numeric parts throws here.
                String[] hourAndMinute = timeText.split(":");
                int hour = Integer.parseInt(hourAndMinute[0]);
                int minute = Integer.parseInt(hourAndMinute[1]);
                // Convert 12-hour to 24-hour
                if ("PM".equals(amPM) && hour < 12) {
                    hour += 12;
                } else if ("AM".equals(amPM) && hour == 12) {
                    hour = 0;
                }
                // The time is written back in 24-hour "HH:mm" form next to the same marker, so a
                // later read of "14:30" with "PM" skips the conversion and stays 14.
                AppPreferences.saveDailyNotification(this,String.format(Locale.ENGLISH, "%02d:%02d", hour, minute),amPM);
                scheduleDailyWork(hour, minute);
            }
            }

        }

    }

    /**
     * Computes the delay until the next occurrence of hour:minute in the device's time zone and
     * enqueues a single run of DailyNotification after that delay.
     */
    public void scheduleDailyWork(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        long delay;
        long now = System.currentTimeMillis();
        long selectedTime = calendar.getTimeInMillis();

        // Example: at 15:00, a 10:00 target is already past today, so one day (86,400,000 ms) is
        // added and the delay becomes 19 hours.
        if (selectedTime < now) {
            // أضف يوم كامل إذا الوقت مر
            selectedTime += 24 * 60 * 60 * 1000;
        }

        delay = selectedTime - now;

        OneTimeWorkRequest dailyWork = new OneTimeWorkRequest.Builder(DailyNotification.class)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build();

        // REPLACE under the fixed unique name cancels any still-pending run, so toggling again or
        // changing the time leaves at most one queued job.
        WorkManager.getInstance(this).enqueueUniqueWork("daily_notification_work", ExistingWorkPolicy.REPLACE, dailyWork);
    }

    @Override
    public void onBackPressed() {
        j_2.e(this);
    }

    public void checkPermissionAndToggle(int requestCode) {

        // Once more than two denials have been stored, the permission is no longer requested
        // in-app; the settings dialog is shown instead unless everything is already granted.
        if(PermissionPrefs.getInt(this,"isPDeniedNotificationReminder")>2){
            if(PermissionUtils.getMissingPermissions(this).length ==0){
                toggleNotification(requestCode);
                return;
            }
            PermissionUtils.showPermissionSettingsDialog(this);
        } else{
            if(PermissionUtils.getMissingPermissions(this).length ==0){
                toggleNotification(requestCode);
                return;
            }
            // The feature's request code is passed through so onRequestPermissionsResult knows
            // which switch to toggle after the user answers.
            requestPermissions(PermissionUtils.getMissingPermissions(this), requestCode);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here.
        if((requestCode == pinRequestCode || requestCode == dailyRequestCode)){
            if(PermissionUtils.getMissingPermissions(this).length ==0){
                toggleNotification(requestCode);
            } else {
                // The shared counter is incremented before it is stored, so the stored value is
                // the new count; on the third denial (count 3) the settings dialog is shown.
                PermissionPrefs.putInt(this,"isPDeniedNotificationReminder",++AppUtils.notificationDenyCount);
                if(PermissionPrefs.getInt(this,"isPDeniedNotificationReminder")>2){
                    PermissionUtils.showPermissionSettingsDialog(this);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a change to eye-protection mode made on another screen
        // applies when the user returns.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);

        }

    }

}
