/*
 * Edits and schedules the reminder of one diary note. onCreate loads the note named by the NOTE_ID
 * extra, copies its stored date, 12-hour time and repeat code into the shared calendar field and
 * the preview texts, and wires each control to a ReminderClickListener with its own code.
 * saveReminder, called directly or from onRequestPermissionsResult once notification permission is
 * held, passes the repeat code to scheduleReminder. scheduleReminder turns the calendar into a
 * WorkManager request for ReminderNotificationWorker and writes the reminder back to the database.
 * onResume tints the overlay layout when eye protection mode is on.
 */
package com.test.secretdairy.Activity;

import permission.PermissionPrefs;
import permission.PermissionUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.facebook.appevents.j_2;
import com.test.secretdairy.CustomNotification.New.ReminderNotificationWorker;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import diary.database.DiaryDatabaseHelper;

import app.ads.AdManager;

import app.data.AppPreferences;

import app.text.TextCleaner;

import utils.AppUtils;

import app.listeners2.ReminderClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MyReminderActivity extends BaseActivity {
    /**
     * Assigned to PermissionUtils.requestedPermissions in onCreate, so getMissingPermissions
     * checks notification posting, while the alternate list is set empty.
     */
    public static final String[] notificationPermissions = {
            "android.permission.POST_NOTIFICATIONS"
    };
    public static final String[] noPermissions = new String[0];
    public LinearLayout timeLayout, repeatLayout, dateLayout;
    public ImageView backImage;
    public CardView saveCard, cancelCard;
    public MyNotesModel note;

    public TextView clearView, timeText, repeatText, dateText;
    /**
     * Target moment of the reminder: the date part comes from the stored date (or today), and hour
     * and minute come from the stored time; scheduleReminder reads it to compute the delay.
     */
    public Calendar calendar;
    public String reminderDate;
    public String reminderTime;
    /**
     * Repeat code: 0 none, 1 daily, 2 weekly, 3 monthly. It is loaded from the note, passed to
     * scheduleReminder by saveReminder, and written back to the database as text.
     */
    public int repeatType = 0;
    public String noteId;
    public WorkManager workManager;
    public DiaryDatabaseHelper noteHelper;
    /**
     * In onCreate this is set only when the stored time parses, so it stays null for an empty or
     * unparsable time.
     */
    public String formattedTime;
    public String formattedDate;
    /**
     * Must match the request code used when notification permission is asked, or
     * onRequestPermissionsResult ignores the result.
     */
    public final int permissionRequestCode = 101;
    public int selectedRepeatOption = 0;
    public RelativeLayout protectionLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);

        if (AdManager.adConfig != null && AdManager.adConfig.adType == 1) {
            AdManager.showNativeAd(this, "MEDIUM",
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout), false);
        } else {
            AdManager.showNativeAdWithFallback(this,
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout), "MEDIUM");
        }
        // These static lists are shared state read later by PermissionUtils.getMissingPermissions,
        // so they must be assigned before any permission check from this screen.
        PermissionUtils.requestedPermissions = notificationPermissions;
        PermissionUtils.requestedPermissionsAlt = noPermissions;



        workManager = WorkManager.getInstance(this);
        calendar = Calendar.getInstance();
        noteId = getIntent().getStringExtra("NOTE_ID");


        noteHelper = new DiaryDatabaseHelper(this, 0);
        // The note must exist, because get(0) throws on an empty list, and parseInt throws if the
        // stored repeat value is not a whole number.
        ArrayList<MyNotesModel> notes = noteHelper.getNoteById(noteId);
        note = notes.get(0);
        repeatType = Integer.parseInt(note.getReminderRepeat());
        reminderDate = note.getReminderDate();
        reminderTime = note.getReminderTime12Hr();

        cancelCard = findViewById(R.id.cancelCardView);
        saveCard = findViewById(R.id.saveCardView);
        backImage = findViewById(R.id.backImageView);

        //LinearLayouts
        dateLayout = findViewById(R.id.dateLinearLayout);
        timeLayout = findViewById(R.id.timeLinearLayout);
        repeatLayout = findViewById(R.id.repeatLinearLayout);

        protectionLayout = findViewById(R.id.protectionRelativeLayout);

        clearView = findViewById(R.id.clearTextView);
        dateText = findViewById(R.id.dateTextPreview);
        timeText = findViewById(R.id.timeTextPreview);
        repeatText = findViewById(R.id.repeatTextPreview);


        // The integer selects the action inside ReminderClickListener, and each control gets a
        // distinct code from 0 to 6.
        clearView.setOnClickListener(new ReminderClickListener(this, 0));
        dateLayout.setOnClickListener(new ReminderClickListener(this, 1));
        timeLayout.setOnClickListener(new ReminderClickListener(this, 2));
        repeatLayout.setOnClickListener(new ReminderClickListener(this, 3));
        saveCard.setOnClickListener(new ReminderClickListener(this, 4));
        backImage.setOnClickListener(new ReminderClickListener(this, 5));
        cancelCard.setOnClickListener(new ReminderClickListener(this, 6));

        // A code outside 0 to 3 leaves the repeat text as set by the layout.
        if (repeatType == 0) {
            repeatText.setText(getString(R.string.does_not_repeat));
        } else if (repeatType == 1) {
            repeatText.setText(getString(R.string.daily));
        } else if (repeatType == 2) {
            repeatText.setText(getString(R.string.weekly));
        } else if (repeatType == 3) {
            repeatText.setText(getString(R.string.monthly));
        }

        // Clear is offered when either part of a reminder is already stored.
        if (!TextUtils.isEmpty(reminderDate) || !TextUtils.isEmpty(reminderTime)) {
            clearView.setVisibility(View.VISIBLE);
        } else {
            clearView.setVisibility(View.GONE);
        }

        if ((reminderDate != null) && (!reminderDate.isEmpty())) {
            // A parse failure is only logged; the calendar then keeps the current date, and
            // formattedDate below is built from it.
            DateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            Date parsedDate = null;
            try {
                parsedDate = inputFormat.parse(reminderDate);

                if (parsedDate != null) {
                    // setTime puts the calendar at midnight of the stored date, and the hour and
                    // minute are overwritten from the stored time below.
                    calendar.setTime(parsedDate);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    // Manually set the calendar with the parsed values
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // monthNames is indexed by Calendar.MONTH, which runs from 0 for January to 11 for
            // December; the preview still shows the stored string unchanged.
            formattedDate = String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppUtils.monthNames[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR);

            dateText.setText(reminderDate);

        } else {
            // Without a stored date, the calendar stays at the current moment and formattedDate
            // names today.
            formattedDate = (new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)).format(new Date());
            dateText.setText(formattedDate);
        }

        if ((reminderTime != null) && (!reminderTime.isEmpty())) {
            DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            Date date = null;
            try {
                // For example, 07:30 PM parses to HOUR_OF_DAY 19 and MINUTE 30; only these two
                // values are copied, so the date chosen above is kept.
                date = timeFormat.parse(reminderTime);
                if (date != null) {
                    // Take hour and minute from the stored reminder time
                    Calendar timeCalendar = Calendar.getInstance();
                    timeCalendar.setTime(date);
                    int hour = timeCalendar.get(Calendar.HOUR_OF_DAY);
                    int minute = timeCalendar.get(Calendar.MINUTE);

                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    // Seconds are zeroed so that the stored minute, not the current second, sets
                    // the firing time.
                    calendar.set(Calendar.SECOND, 0);

                    formattedTime = (new SimpleDateFormat("hh:mm a", Locale.ENGLISH)).format(calendar.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            timeText.setText(reminderTime);
        } else {
            // The none text is the marker saveReminder checks to refuse saving without a time.
            timeText.setText(getString(R.string.none));
        }
    }

    public final void saveReminder() {
        // A time counts as set when its preview differs from the none string; non-zero repeat
        // codes other than 1 to 3 schedule nothing.
        if (!timeText.getText().toString().equals(getString(R.string.none))) {

            if (repeatType != 0) {
                if (repeatType == 1) {
                    scheduleReminder(1);
                }
                if (repeatType == 2) {
                    scheduleReminder(2);
                }
                if (repeatType == 3) {
                    scheduleReminder(3);
                }
            } else {
                scheduleReminder(0);
            }
        } else {
            AppUtils.showMessage(this,getString(R.string.please_set_time));
        }
    }

    @Override
    public void onBackPressed() {
        j_2.e(this
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // getMissingPermissions works from the lists assigned in onCreate, and an empty result
            // means notifications may be posted.
            if (PermissionUtils.getMissingPermissions(this).length == 0) {
                saveReminder();
            } else {
                // The in-memory counter is incremented, that value is stored and then read back;
                // from the third denial (count 3) the permission settings are opened instead of
                // asking again.
                AppUtils.permissionDeniedCount++;
                PermissionPrefs.putInt(this,"isPDeniedNotificationReminder", AppUtils.permissionDeniedCount);
                int deniedCount = PermissionPrefs.getInt(this, "isPDeniedNotificationReminder");
                if (deniedCount > 2) {
                    PermissionUtils.openPermissionSettings(this);
                }
            }
        }
    }

    public final void scheduleReminder(int repeatType) {
        String title = note.getTitle();
        String subtitle = note.getSubtitle();
        // Markup is stripped, then runs of whitespace become one space, so a title such as
        // "Day\n\n one " reaches the notification as "Day one".
        String cleanTitle = TextCleaner.clean(title).toString();
        String cleanSubtitle = TextCleaner.clean(subtitle).toString();
        String singleLineTitle = cleanTitle.replaceAll("\\s+", " ").trim();
        String singleLineSubtitle = cleanSubtitle.replaceAll("\\s+", " ").trim();
        long currentTimeMillis = System.currentTimeMillis();
        long selectedTimeMillis = calendar.getTimeInMillis();
        // For example, a calendar at 19:30 with the clock at 19:00 gives 1,800,000 ms; a delay of
        // zero or less means the moment has passed, and nothing is scheduled or saved.
        long initialDelay = selectedTimeMillis - currentTimeMillis;

        if (initialDelay <= 0) {
            AppUtils.showMessage(this, getString(R.string.invalid_time_selected));
            return;
        }

        // Work is tagged per note. Earlier work carrying the same tag is cancelled before
        // enqueueing. noteId must parse as an int for the NOTE_ID input.
        String uniqueWorkTag = "NOTIFICATION_" + noteId;
        Data workData = new Data.Builder()
                .putInt("NOTE_ID", Integer.parseInt(noteId))
                .putString("title", singleLineTitle)
                .putString("message", singleLineSubtitle)
                .putInt("type", repeatType)
                .build();

        WorkRequest workRequest = null;
        if (repeatType == 0) {
            workRequest = new OneTimeWorkRequest.Builder(ReminderNotificationWorker.class)
                    .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                    .setInputData(workData)
                    .addTag(uniqueWorkTag)
                    .build();
        } else {
            // Monthly repeats every fixed 30 days rather than on the same calendar day, and the
            // initial delay aligns only the first run with the chosen time.
            if (repeatType == 3) {
                workRequest = new PeriodicWorkRequest.Builder(ReminderNotificationWorker.class, 30, TimeUnit.DAYS)
                        .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                        .setInputData(workData)
                        .addTag(uniqueWorkTag)
                        .build();
            } else if (repeatType == 2) {
                workRequest = new PeriodicWorkRequest.Builder(ReminderNotificationWorker.class, 7, TimeUnit.DAYS)
                        .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                        .setInputData(workData)
                        .addTag(uniqueWorkTag)
                        .build();
            } else if (repeatType == 1) {
                workRequest = new PeriodicWorkRequest.Builder(ReminderNotificationWorker.class, 1, TimeUnit.DAYS)
                        .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                        .setInputData(workData)
                        .addTag(uniqueWorkTag)
                        .build();
            }
        }

        // scheduleReminder is called only with codes 0 to 3, each of which builds a request, so
        // this branch runs for every call from saveReminder.
        if (workRequest != null) {
            AppUtils.showMessage(this,getString(R.string.reminder_set_successfully));
            // Cancelling runs before enqueueing so that the new request, which carries the same
            // tag, is not itself cancelled.
            workManager.cancelAllWorkByTag(uniqueWorkTag);
            workManager.enqueue(workRequest);
            onBackPressed();
        }

        // Saves the reminder with flag 1 and the field repeatType, which equals the parameter
        // because saveReminder passes the field's own value on.
        noteHelper.updateReminder(1, formattedDate,formattedTime, Integer.toString(this.repeatType), note.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Eye protection is checked again on each resume, so a setting changed on another screen
        // applies on return.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
