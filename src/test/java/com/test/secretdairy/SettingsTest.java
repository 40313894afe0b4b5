/*
 * Robolectric tests for the settings, language, mood style, notification and reminder screens, the
 * home-screen widgets and the push message service. Each test builds activities with open(), which
 * also runs what setup posted to the main looper, then clicks views or dialog views and checks the
 * "MyNotesPrefs" preferences, the notes table, queued WorkManager work and shadowed notifications
 * and widgets. Work here goes through WorkManager's default instance; an @After step clears its
 * static instance fields so the next test's application gets a new one. Worker runs take their
 * input Data from WorkManager's own database, read off the main thread, and are then run directly
 * with doWork.
 */
package com.test.secretdairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.LanguageActivity;
import com.test.secretdairy.Activity.MoodStyleActivity;
import com.test.secretdairy.Activity.MyReminderActivity;
import com.test.secretdairy.Activity.NotificationActivity;
import com.test.secretdairy.Activity.SettingsActivity;
import com.test.secretdairy.Activity.WidgetActivity;
import com.test.secretdairy.CustomNotification.DailyNotification;
import com.test.secretdairy.Firebase.MyFirebaseMessagingService;
import com.test.secretdairy.MyWidget.CalenderWidget;
import com.test.secretdairy.MyWidget.DiaryWidget;

import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.test.secretdairy.CustomNotification.New.ReminderNotificationWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Settings, language, mood style, notifications and reminders, home-screen widgets. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    /**
     * Set afresh in setUp, since each test gets a new application.
     */
    private Application app;
    /**
     * The preference file the app's screens write to, which the assertions read back.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
        StartApp.goOnline(app);
    }

    /** WorkManager keeps its instance in statics, which outlive one test's application. */
    @After
    public void forgetWorkManager() throws Exception {
        // Both static fields are nulled: leaving either one set would give the next test an
        // instance bound to an earlier test's application and database.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            // The fields are private, so access has to be opened first.
            field.setAccessible(true);
            // For a static field the target object is ignored, so null is passed.
            field.set(null, null);
        }
    }

    /** Runs a query of WorkManager's database off the main thread, as Room requires. */
    private static <T> T offMain(Callable<T> query) throws Exception {
        // A new single-thread executor per call; the 10-second timeout makes a query that never
        // ends fail with TimeoutException, and shutdown in finally lets the thread end on success
        // or failure.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(query).get(10, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling here means anything the activity posted to the main looper during setup has run
        // before the test looks at it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Clicks a view of the latest dialog. */
    private static void clickInDialog(int id) {
        // Always the newest dialog, so after a click opens a dialog the next call acts on that
        // one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        // A view id missing from the dialog gives null here and a NullPointerException on the
        // click.
        dialog.findViewById(id).performClick();
        // Idling lets the click's posted work, such as dismissing the dialog, finish before the
        // next step.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Turns a started intent into the class it names, so tests can compare classes; a class that
     * cannot be loaded becomes an assertion failure.
     */
    private static Class<?> started(Intent next) {
        assertNotNull("nothing started", next);
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // Job 1: settings switches and format dialogs are stored and shown; a row opens its screen.
    @Test
    public void settingsSwitchesAndDialogsAreStored() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class, new Intent(app, SettingsActivity.class));

        // Each of these two rows flips one stored flag from its default of false to true.
        settings.findViewById(R.id.skipMoodSelectionLinearLayout).performClick();
        settings.findViewById(R.id.applyImageTimeLinearLayout).performClick();
        assertTrue(prefs.getBoolean("key_mood_selection", false));
        assertTrue(prefs.getBoolean("key_time_image", false));

        settings.findViewById(R.id.firstDayWeakLinearLayout).performClick();
        // Monday is picked and then confirmed with OK in the same dialog.
        clickInDialog(R.id.mondayLay);
        clickInDialog(R.id.okTextView);
        assertEquals("Monday", prefs.getString("key_day_week", null));
        // The stored value is the fixed word "Monday", while the preview shows the mon string
        // resource.
        assertEquals(settings.getString(R.string.mon), settings.firstDayWeekTextPreview.getText().toString());
        assertTrue(settings.firstDayWeekLinearLayout.isEnabled());

        settings.findViewById(R.id.timeFormatLinearLayout).performClick();
        clickInDialog(R.id.twentyFourLatestLay);
        clickInDialog(R.id.okTextView);
        assertEquals("24 Hour", prefs.getString("key_time_format", null));
        assertEquals(settings.getString(R.string.twenty_four_hours), settings.timeFormatTextPreview.getText().toString());

        settings.findViewById(R.id.diaryDateFormatLinearLayout).performClick();
        // The third format's sample text is read from the dialog before choosing, since the
        // preview must show that same text while only the key ThirdFormat is stored.
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        String sample = ((TextView) dateDialog.findViewById(R.id.thirdFormatTextView)).getText().toString();
        clickInDialog(R.id.thirdFormatLay);
        clickInDialog(R.id.okTextView);
        assertEquals("ThirdFormat", prefs.getString("key_date_format", null));
        assertEquals(sample, settings.diaryDateFormatTextPreview.getText().toString());

        // Opened again, the screen shows what was stored.
        SettingsActivity again = open(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        // The new screen reads the stored values, so its previews match what was picked on the
        // first screen.
        assertEquals(settings.getString(R.string.twenty_four_hours), again.timeFormatTextPreview.getText().toString());
        assertEquals(settings.getString(R.string.mon), again.firstDayWeekTextPreview.getText().toString());

        again.findViewById(R.id.notificationLinearLayout).performClick();
        // The notification row starts NotificationActivity.
        assertEquals(NotificationActivity.class, started(StartApp.awaitNextActivity(again)));
    }

    // Job 2: a language picked in the list is stored and the app restarts at home in it, showing its words; Arabic
    // likewise, laid out right to left.
    @Test
    public void languagePickedIsStoredAndApplied() throws Exception {
        HomeActivity home = pickLanguage(6); // "fr" is the seventh row
        assertEquals("fr", prefs.getString("key_language", null));
        // Picking a language changes the application's resource locale, not only the stored key.
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The empty diary message on home is checked in French to show the new resources are in
        // use.
        assertEquals("Aucune entrée de journal pour l'instant", emptyListText(home));
        // French keeps left-to-right layout.
        assertEquals(View.LAYOUT_DIRECTION_LTR, home.getWindow().getDecorView().getLayoutDirection());

        home = pickLanguage(21); // "ar" is the last row
        assertEquals("لا توجد تدوينات في يومياتك بعد", emptyListText(home));
        // Arabic switches the decor view to right-to-left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.getWindow().getDecorView().getLayoutDirection());
    }

    private HomeActivity pickLanguage(int row) throws Exception {
        LanguageActivity language = open(LanguageActivity.class, new Intent(app, LanguageActivity.class));
        RecyclerView list = language.findViewById(R.id.languageRecyclerView);
        // The list is laid out 4000 pixels high so that every row up to the last one has a holder
        // to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The done button applies the choice and starts home, whose intent is then built into a
        // HomeActivity.
        language.findViewById(R.id.doneLanguageImageview).performClick();
        Intent next = StartApp.awaitNextActivity(language);
        assertEquals(HomeActivity.class, started(next));
        return open(HomeActivity.class, next);
    }

    private static String emptyListText(HomeActivity home) {
        // The first child of emptyRelativeLayout must be a TextView; any other view makes this
        // cast throw.
        return ((TextView) ((android.view.ViewGroup) home.findViewById(R.id.emptyRelativeLayout)).getChildAt(0)).getText().toString();
    }

    // Job 3: the mood style screen opens without stored styles; after a start has fetched them it lists the server's
    // styles, and a free style picked is stored.
    @Test
    public void moodStylePickedIsStored() throws Exception {
        MoodStyleActivity empty = open(MoodStyleActivity.class, new Intent(app, MoodStyleActivity.class));
        // Before any styles have been fetched, the screen still opens and does not finish itself.
        assertTrue(!empty.isFinishing());

        StartApp.serveContent();
        try {
            StartApp.launch();
            // Waits until the launched app has stored mood styles, which is when the fetched
            // styles are available.
            StartApp.await(() -> prefs.getString("key_mood_style", null) != null);
        } finally {
            // The diary.contentUrl system property is cleared in finally, whether or not the wait
            // succeeds, so later tests do not see it.
            System.clearProperty("diary.contentUrl");
        }
        MoodStyleActivity mood = open(MoodStyleActivity.class, new Intent(app, MoodStyleActivity.class));
        RecyclerView list = mood.findViewById(R.id.moodStyleRecyclerView);
        // The styles served here give three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The click goes to the clickItem view inside the second row, not to the row itself.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clickItem).performClick();
        // Picking that row stores "Cute_FREE" as the mood type.
        assertEquals("Cute_FREE", prefs.getString("key_mood_type", null));
    }

    // Job 4: both switches ask for POST_NOTIFICATIONS; granted, the pin is posted and the daily reminder scheduled.
    @Test
    public void notificationSwitchesPostAndSchedule() throws Exception {
        NotificationActivity screen = open(NotificationActivity.class, new Intent(app, NotificationActivity.class));
        screen.findViewById(R.id.notificationCardView).performClick();
        // Before the permission is granted, the pin switch only asks for POST_NOTIFICATIONS.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                Shadows.shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // The flag stays off while the permission is missing.
        assertTrue(!prefs.getBoolean("key_pin_notification", false));

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With the permission granted, the same click turns the pin on and posts notification id
        // 1005.
        screen.findViewById(R.id.notificationCardView).performClick();
        assertTrue(prefs.getBoolean("key_pin_notification", false));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(Shadows.shadowOf(manager).getNotification(1005));

        // The reminder switch needs no new request, since the permission is already granted.
        screen.findViewById(R.id.diaryReminderCardView).performClick();
        assertTrue(prefs.getBoolean("key_daily_notification", false));
        // Only work in the ENQUEUED state is listed, so finished or running work is left out.
        List<WorkInfo> queued = WorkManager.getInstance(app)
                .getWorkInfos(WorkQuery.Builder.fromStates(java.util.Arrays.asList(WorkInfo.State.ENQUEUED)).build()).get();
        assertEquals(1, queued.size());
        // WorkManager tags each request with its worker class name, so this tag shows the queued
        // work is a DailyNotification.
        assertTrue(queued.get(0).getTags().contains("com.test.secretdairy.CustomNotification.DailyNotification"));

        // The phrase typed in its dialog is shown and is what the scheduled worker posts.
        screen.findViewById(R.id.reminderPhrasesCardView).performClick();
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.phrasesEditText)).setText("Write tonight");
        clickInDialog(R.id.okTextView);
        assertEquals("Write tonight", screen.phrasesText.getText().toString());
        // The id of the daily reminder work queued above.
        UUID id = queued.get(0).getId();
        // The stored WorkSpec holds the input Data the screen enqueued, so the worker below runs
        // with exactly that input.
        WorkSpec spec = offMain(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id.toString()));
        // The worker is built with that id, input and tags and run directly, at run attempt 0,
        // rather than waiting for WorkManager to start it.
        new DailyNotification(app, new WorkerParameters(id, spec.input, queued.get(0).getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null)).doWork();
        Notification daily = Shadows.shadowOf(manager).getNotification(1001);
        assertNotNull(daily);
        // The reminder's title is the phrase typed in the dialog.
        assertEquals("Write tonight", daily.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The application reposts the pinned notification on a configuration change.
        manager.cancel(1005);
        app.onConfigurationChanged(app.getResources().getConfiguration());
        assertNotNull(Shadows.shadowOf(manager).getNotification(1005));

        screen.findViewById(R.id.notificationCardView).performClick();
        // The default here is true, so a missing key also fails: the pin flag must be stored and
        // be false.
        assertTrue(!prefs.getBoolean("key_pin_notification", true));
        // Turning the pin off also removes notification 1005.
        assertEquals(null, Shadows.shadowOf(manager).getNotification(1005));
    }

    // Job 5: a reminder set on one entry is saved and scheduled; its worker posts a notification that opens
    // the app; clearing cancels it.
    @Test
    public void reminderIsSavedScheduledPostedAndCleared() throws Exception {
        // Argument 0 opens the database that holds myNotesTable.
        DiaryDatabaseHelper db = new DiaryDatabaseHelper(app, 0);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow's date keeps the reminder in the future; the same pattern is used when the
        // stored date is compared below.
        String date = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(tomorrow.getTime());
        ContentValues values = new ContentValues();
        values.put("Title", "Walk");
        // The two spaces here come back as one in the posted text, "by the river", so the
        // assertion below also checks that whitespace is collapsed.
        values.put("Subtitle", "by the  river");
        values.put("reminderDate", date);
        values.put("reminderTime12hr", "10:30 AM");
        values.put("reminderRepeat", "0");
        // insert returns the new row id, which becomes the NOTE_ID extra, the work tag suffix and
        // the notification id.
        String noteId = Long.toString(db.getWritableDatabase().insert("myNotesTable", null, values));
        // The permission is granted before the screen opens, so saving can schedule and post
        // without asking.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        MyReminderActivity reminder = open(MyReminderActivity.class,
                new Intent(app, MyReminderActivity.class).putExtra("NOTE_ID", noteId));
        reminder.findViewById(R.id.repeatLinearLayout).performClick();
        clickInDialog(R.id.sundayLay);   // the third row: weekly
        clickInDialog(R.id.okTextView);
        // The preview shows the weekly string after confirming.
        assertEquals(reminder.getString(R.string.weekly), reminder.repeatText.getText().toString());
        reminder.findViewById(R.id.saveCardView).performClick();

        // Weekly is stored as repeat "2", and the reminder date is kept as it was.
        assertEquals("2", db.getNoteById(noteId).get(0).getReminderRepeat());
        assertEquals(date, db.getNoteById(noteId).get(0).getReminderDate());
        // The screen tags the note's work "NOTIFICATION_" followed by the note id, for example
        // NOTIFICATION_1 for row 1.
        List<WorkInfo> queued = WorkManager.getInstance(app).getWorkInfosByTag("NOTIFICATION_" + noteId).get();
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());

        // The worker, run with the input the screen enqueued, posts the note's notification.
        UUID id = queued.get(0).getId();
        WorkSpec spec = offMain(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id.toString()));
        WorkerParameters parameters = new WorkerParameters(id, spec.input, queued.get(0).getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        // doWork runs the reminder worker synchronously on this thread with the input the screen
        // enqueued.
        new ReminderNotificationWorker(app, parameters).doWork();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification id is the note's row id, parsed back from the string, so row 1 posts
        // notification 1.
        Notification posted = Shadows.shadowOf(manager).getNotification(Integer.parseInt(noteId));
        assertNotNull(posted);
        assertEquals("Walk", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("by the river", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent opens the app's own component with the "addHome" action.
        Intent opens = Shadows.shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals("addHome", opens.getAction());
        assertEquals(app.getPackageName(), opens.getComponent().getPackageName());

        MyReminderActivity again = open(MyReminderActivity.class,
                new Intent(app, MyReminderActivity.class).putExtra("NOTE_ID", noteId));
        // Clear on a newly opened screen cancels the scheduled work and resets the note's reminder
        // fields.
        again.findViewById(R.id.clearTextView).performClick();
        ShadowLooper.idleMainLooper();
        // The work stays in WorkManager's records with the CANCELLED state, so it is found by id.
        assertEquals(WorkInfo.State.CANCELLED,
                WorkManager.getInstance(app).getWorkInfoById(id).get().getState());
        assertEquals("0", db.getNoteById(noteId).get(0).getReminderRepeat());
        // A cleared reminder has repeat "0" and an empty date.
        assertEquals("", db.getNoteById(noteId).get(0).getReminderDate());
    }

    // Job 5: saving an entry's reminder a second time replaces its scheduled work, not adds to it.
    @Test
    public void reminderSavedTwiceKeepsOneScheduledWork() throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ContentValues values = new ContentValues();
        values.put("Title", "Walk");
        values.put("reminderDate", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(tomorrow.getTime()));
        values.put("reminderTime12hr", "10:30 AM");
        values.put("reminderRepeat", "0");
        // This note has no Subtitle; only the fields the reminder screen needs are set.
        String noteId = Long.toString(new DiaryDatabaseHelper(app, 0).getWritableDatabase().insert("myNotesTable", null, values));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Two separate screen instances each open the note and save its reminder.
        for (int i = 0; i < 2; i++) {
            open(MyReminderActivity.class, new Intent(app, MyReminderActivity.class).putExtra("NOTE_ID", noteId))
                    .findViewById(R.id.saveCardView).performClick();
        }
        // Unfinished work is counted, so work that has been cancelled or replaced drops out of the
        // count.
        int pending = 0;
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosByTag("NOTIFICATION_" + noteId).get()) {
            pending += info.getState().isFinished() ? 0 : 1;
        }
        // One pending request after two saves: the second replaced the first.
        assertEquals(1, pending);
    }

    // Job 6: the widget screen asks to pin a widget; the calendar widget pages months.
    @Test
    public void widgetScreenPinsCalendarThatPagesMonths() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Pin requests are only honored when the shadow reports pinning as supported.
        Shadows.shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        WidgetActivity screen = open(WidgetActivity.class, new Intent(app, WidgetActivity.class));
        screen.findViewById(R.id.calenderImageView).performClick();
        // Exactly one calendar widget exists after tapping the calendar image.
        int[] ids = widgets.getAppWidgetIds(new ComponentName(app, CalenderWidget.class));
        assertEquals(1, ids.length);

        // renderCalendar is called directly so the widget has views the shadow can return.
        CalenderWidget.renderCalendar(app, ids[0]);
        View view = Shadows.shadowOf(widgets).getViewFor(ids[0]);
        view.findViewById(R.id.next_month_button).performClick();
        ShadowLooper.idleMainLooper();
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        // The widget keeps its month and year in the default shared preferences, not in
        // MyNotesPrefs.
        SharedPreferences shared = android.preference.PreferenceManager.getDefaultSharedPreferences(app);
        // Expected value: the first of next month; in December, month 11, this gives January,
        // month 0, of the next year, which is why the year is checked too.
        assertEquals(next.get(Calendar.MONTH), shared.getInt("month", -1));
        assertEquals(next.get(Calendar.YEAR), shared.getInt("year", -1));
    }

    // Job 7: the push service builds a message's notification from its data; a data-only message gets none.
    @Test
    public void pushMessageGetsItsNotification() {
        // create() runs the service's onCreate, with no real binding or Firebase connection
        // involved.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The bundle carries the gcm.n.title and gcm.n.body keys Firebase uses for a notification
        // payload.
        android.os.Bundle data = new android.os.Bundle();
        data.putString("gcm.n.title", "New tips");
        data.putString("gcm.n.body", "Open your diary");
        vb.q_2 message = new vb.q_2(data);
        service.c(message);
        assertEquals("New tips", message.b.title);
        assertEquals("Open your diary", message.b.body);

        // This bundle has no gcm.n keys, only a plain data pair.
        android.os.Bundle plain = new android.os.Bundle();
        plain.putString("key", "value");
        vb.q_2 dataOnly = new vb.q_2(plain);
        service.c(dataOnly);
        assertEquals(null, dataOnly.b);
    }

    // Job 6: a widget's tap opens the app with its action.
    @Test
    public void widgetTapOpensAppWithAction() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // The shadow creates a DiaryWidget instance and inflates its layout, so its views can be
        // clicked.
        int id = Shadows.shadowOf(widgets).createWidget(DiaryWidget.class, R.layout.diary_widget_layout);
        View view = Shadows.shadowOf(widgets).getViewFor(id);
        view.findViewById(R.id.addImageView).performClick();
        // The start is recorded on the application's shadow, since no activity is in the
        // foreground.
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        // The widget's add button opens the app with the "addDiary" action.
        assertEquals("addDiary", next.getAction());
    }
}
