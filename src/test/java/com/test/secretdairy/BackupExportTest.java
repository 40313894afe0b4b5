package com.test.secretdairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.test.secretdairy.Activity.ExportImportActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.util.AdUtils;
import billing.BillingManager;
import diary.database.DiaryDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Locale;

/** Issue 10: export and import of the diary. */
@RunWith(AppTestRunner.class)
public class BackupExportTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("key_first_time_language", true).putBoolean("key_first_time_tutorial", true).commit();
        // The user has already allowed the media access the export screen asks for.
        Shadows.shadowOf((android.app.Application) context).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        BillingClientImpl.setPaidForTest(null);
    }

    /** A diary entry written the given number of days ago, saved as the editor saves one. */
    private void insertNote(String title, int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        new DiaryDatabaseHelper(context, 0).insertNote(new MyNotesModel(null, title, "body of " + title,
                String.format(Locale.ENGLISH, "%02d", day.get(Calendar.DAY_OF_MONTH)),
                String.format(Locale.ENGLISH, "%02d", day.get(Calendar.MONTH) + 1),
                String.valueOf(day.get(Calendar.YEAR)), "[]",
                "{\"url\":\"u\",\"categoryName\":\"Normal_FREE\",\"position\":3}", "", "", "",
                "#000000", "#FFFFFF", "16", 0, 0, 0, "left", 0, 0, "COMPLETE", "", "[]", "", "10:00 AM", "10:00",
                "Wed 10:00 AM", "Wed 10:00", 0, 0, 0, "", "", "", "0", 0));
    }

    private static void runTasks() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(50);
        }
    }

    private ExportImportActivity openExport() {
        return Robolectric.buildActivity(ExportImportActivity.class, new Intent(context, ExportImportActivity.class)).setup().get();
    }

    /** The path the export's success dialog shows, as a file. */
    private static File shownFile(Dialog dialog) {
        String shown = ((TextView) dialog.findViewById(R.id.DownloadPath)).getText().toString();
        String name = shown.substring(shown.indexOf(':') + 1).trim();
        // The text export shows the full path, the ZIP export the file name in the export folder.
        return name.startsWith("/") ? new File(name) : new File(new File(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "MyExportFile"), name);
    }

    /** Buys the lifetime plan on the premium screen with the billing stand-in set paid by this test. */
    private void buyLifetime() throws Exception {
        runTasks();
        BillingClientImpl.setPaidForTest("diary.journal.mydiary.unlock.lifetime");
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, new Intent(context, PremiumActivity.class)).setup().get();
        premium.findViewById(R.id.btnLifeTime).performClick();
        runTasks();
        Intent proxy = Shadows.shadowOf(premium).getNextStartedActivity();
        assertNotNull(proxy);
        Robolectric.buildActivity(ProxyBillingActivity.class, proxy).setup();
        runTasks();
        assertTrue(AdUtils.isSubscribed(context));
    }

    // Job 4: text export of every entry writes a file with the entries and shows where it went.
    @Test
    public void textExportWritesEveryEntryAndShowsWhere() throws Exception {
        insertNote("Rainy walk", 0);
        insertNote("Old memory", 40);
        ExportImportActivity screen = openExport();
        screen.findViewById(R.id.textExportTextView).performClick();
        runTasks();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        File file = shownFile(dialog);
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("Rainy walk"));
        assertTrue(text, text.contains("Old memory"));
    }

    /** Picks the given number of days ago in the date dialog the view opens. */
    private static void pickDate(ExportImportActivity screen, int viewId, int daysAgo) {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        screen.findViewById(viewId).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((android.widget.DatePicker) picker.findViewById(R.id.datePickerDialog))
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.okTextView).performClick();
    }

    // Job 4: custom dates (first = start, second = end) export only the entries between them.
    @Test
    public void customPeriodExportsOnlyTheChosenDays() throws Exception {
        insertNote("Too new", 2);
        insertNote("In range", 10);
        insertNote("Too old", 40);
        ExportImportActivity screen = openExport();
        screen.findViewById(R.id.periodCardView).performClick();
        Dialog periods = ShadowDialog.getLatestDialog();
        periods.findViewById(R.id.customizeLay).performClick();
        periods.findViewById(R.id.selectTextView).performClick();
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.dateSelectCardView).getVisibility());
        pickDate(screen, R.id.firstDateTextView, 15);
        pickDate(screen, R.id.secondDateTextView, 5);

        screen.findViewById(R.id.textExportTextView).performClick();
        runTasks();
        String text = new String(Files.readAllBytes(shownFile(ShadowDialog.getLatestDialog()).toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("In range"));
        assertTrue(text, !text.contains("Too new") && !text.contains("Too old"));
    }

    // Jobs 1 and 3: sign in through the stand-ins (account from the setting); the reminder schedules its worker, never cancels it.
    @Test
    public void signedInUserSchedulesAndCancelsTheBackupReminder() throws Exception {
        System.setProperty("diary.google.account", "writer@example.com");
        System.setProperty("diary.google.name", "Diary Writer");
        try {
            Shadows.shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
            // On a device the startup provider of the work library (merged into the manifest by the Gradle build, which
            // this build does not merge) initializes WorkManager at launch with the default configuration; here the test does.
            try {
                androidx.work.WorkManager.initialize(context, new androidx.work.Configuration.Builder().build());
            } catch (IllegalStateException alreadyInitialized) {
                // an earlier test in this JVM did it
            }
            com.test.secretdairy.Activity.BackupRestoreActivity screen = Robolectric.buildActivity(
                    com.test.secretdairy.Activity.BackupRestoreActivity.class,
                    new Intent(context, com.test.secretdairy.Activity.BackupRestoreActivity.class)).setup().get();
            screen.findViewById(R.id.bakeUpGoogleDriveCard).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.okTextView).performClick();
            Intent signIn = Shadows.shadowOf(screen).getNextStartedActivity();
            assertNotNull(signIn);
            Activity hub = Robolectric.buildActivity(Class.forName(signIn.getComponent().getClassName()).asSubclass(Activity.class), signIn).setup().get();
            Shadows.shadowOf(screen).receiveResult(signIn, Shadows.shadowOf(hub).getResultCode(), Shadows.shadowOf(hub).getResultIntent());
            runTasks();
            assertTrue(((TextView) screen.findViewById(R.id.gmailID)).getText().toString(),
                    ((TextView) screen.findViewById(R.id.gmailID)).getText().toString().contains("Diary Writer")
                            || ((TextView) screen.findViewById(R.id.gmailID)).getText().toString().contains("writer@example.com"));

            screen.findViewById(R.id.bakeUpReminderDataCard).performClick();
            Dialog reminder = ShadowDialog.getLatestDialog();
            reminder.findViewById(R.id.day3Lay).performClick();
            reminder.findViewById(R.id.okTextView).performClick();
            runTasks();
            androidx.work.WorkManager work = androidx.work.WorkManager.getInstance(context);
            java.util.List<androidx.work.WorkInfo> infos = work.getWorkInfosByTag("MY_BACKUP").get();
            assertEquals(1, infos.size());
            assertEquals(androidx.work.WorkInfo.State.ENQUEUED, infos.get(0).getState());

            screen.findViewById(R.id.bakeUpReminderDataCard).performClick();
            reminder = ShadowDialog.getLatestDialog();
            reminder.findViewById(R.id.neverLay).performClick();
            reminder.findViewById(R.id.okTextView).performClick();
            runTasks();
            for (androidx.work.WorkInfo info : work.getWorkInfosByTag("MY_BACKUP").get()) {
                assertEquals(androidx.work.WorkInfo.State.CANCELLED, info.getState());
            }
        } finally {
            System.clearProperty("diary.google.account");
            System.clearProperty("diary.google.name");
        }
    }

    // Jobs 4 and 5: a paid user's ZIP export, read back by the import after the entries are gone.
    @Test
    public void zipExportIsReadBackByTheImport() throws Exception {
        insertNote("Kept in zip", 1);
        buyLifetime();
        ExportImportActivity screen = openExport();
        screen.findViewById(R.id.zipExportTextView).performClick();
        runTasks();
        File zip = shownFile(ShadowDialog.getLatestDialog());
        assertTrue(zip.getPath(), zip.length() > 0);

        DiaryDatabaseHelper helper = new DiaryDatabaseHelper(context, 0);
        helper.getWritableDatabase().delete("myNotesTable", null, null);
        assertEquals(0, helper.getSortedNotes(context).size());

        screen.findViewById(R.id.zipImportTextView).performClick();
        Intent chooser = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        runTasks();
        assertEquals("Kept in zip", new DiaryDatabaseHelper(context, 0).getSortedNotes(context).get(0).getTitle());
    }
}
