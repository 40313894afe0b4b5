package com.test.secretdairy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.test.secretdairy.Activity.BackupRestoreActivity;
import com.test.secretdairy.Activity.ExportImportActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.util.AdUtils;
import billing.BillingManager;
import diary.database.DiaryDatabaseHelper;
import driveserver.DriveServer;
import utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Locale;

/** Export and import of the diary. */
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
        // The sign-in stand-ins keep the account for the process: the next test starts signed out.
        com.google.firebase.auth.FirebaseAuth.getInstance().f = null;
        signin.SignInStore.getInstance(context).save(null, null);
        System.clearProperty("diary.driveUrl");
    }

    /** Runs the main looper until the condition holds (background threads go on meanwhile), at most ~15 s. */
    private static void awaitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(50);
        }
    }

    /** The backup screen signed in as the user does it: the Drive-access dialog, then the sign-in screen's answer. */
    private BackupRestoreActivity openSignedInBackupScreen() throws Exception {
        BackupRestoreActivity screen = Robolectric.buildActivity(BackupRestoreActivity.class,
                new Intent(context, BackupRestoreActivity.class)).setup().get();
        screen.findViewById(R.id.bakeUpGoogleDriveCard).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okTextView).performClick();
        Intent signIn = Shadows.shadowOf(screen).getNextStartedActivity();
        Activity hub = Robolectric.buildActivity(Class.forName(signIn.getComponent().getClassName()).asSubclass(Activity.class), signIn).setup().get();
        Shadows.shadowOf(screen).receiveResult(signIn, Shadows.shadowOf(hub).getResultCode(), Shadows.shadowOf(hub).getResultIntent());
        runTasks();
        assertNotNull(screen.firebaseAuth.f);
        return screen;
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

    /** An entry written in the editor and saved with no mood picked. */
    private void writeInEditor(String title) {
        MyDiaryEditActivity editor = Robolectric.buildActivity(MyDiaryEditActivity.class,
                new Intent(context, MyDiaryEditActivity.class)).setup().get();
        editor.titleEditText.setText(title);
        editor.subTitleEditText.setText("body of " + title);
        editor.findViewById(R.id.saveTextView).performClick();
    }

    // The text export writes an editor title as plain text, without the editor's markup.
    @Test
    public void textExportWritesTheTitleWithoutMarkup() throws Exception {
        writeInEditor("Dentist");
        openExport().findViewById(R.id.textExportTextView).performClick();
        runTasks();
        String text = new String(Files.readAllBytes(shownFile(ShadowDialog.getLatestDialog()).toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("\nDentist\n") && !text.contains("<"));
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

    // Job 3: picking another reminder interval replaces the scheduled reminder, not adds a second one.
    @Test
    public void changedBackupReminderIntervalKeepsOneReminder() throws Exception {
        Shadows.shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        BackupRestoreActivity screen = Robolectric.buildActivity(BackupRestoreActivity.class,
                new Intent(context, BackupRestoreActivity.class)).setup().get();
        try {
            screen.scheduleBackupReminder(1);
            screen.scheduleBackupReminder(0);
            int pending = 0;
            for (androidx.work.WorkInfo info : androidx.work.WorkManager.getInstance(context).getWorkInfosByTag("MY_BACKUP").get()) {
                pending += info.getState().isFinished() ? 0 : 1;
            }
            assertEquals(1, pending);
        } finally {
            // WorkManager keeps its instance in statics: the next test starts with none.
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    // Jobs 1 and 3: sign in through the stand-ins (account from the setting); the reminder schedules its worker, which
    // posts its notification, never cancels it; sign out.
    @Test
    public void signedInUserSchedulesAndCancelsTheBackupReminder() throws Exception {
        System.setProperty("diary.google.account", "writer@example.com");
        System.setProperty("diary.google.name", "Diary Writer");
        try {
            Shadows.shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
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
            // WorkManager runs the enqueued reminder (its first run is not held back): the worker posts its notification.
            androidx.work.impl.WorkManagerImpl.getInstance(context).startWork(infos.get(0).getId().toString());
            org.robolectric.shadows.ShadowNotificationManager notes = Shadows.shadowOf(
                    (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
            awaitUntil(() -> notes.getNotification(1111) != null);
            android.app.Notification posted = notes.getNotification(1111);
            assertNotNull(posted);
            assertEquals(context.getString(R.string.your_backup_is_ready), Shadows.shadowOf(posted).getContentText().toString());

            screen.findViewById(R.id.bakeUpReminderDataCard).performClick();
            reminder = ShadowDialog.getLatestDialog();
            reminder.findViewById(R.id.neverLay).performClick();
            reminder.findViewById(R.id.okTextView).performClick();
            runTasks();
            for (androidx.work.WorkInfo info : work.getWorkInfosByTag("MY_BACKUP").get()) {
                assertEquals(androidx.work.WorkInfo.State.CANCELLED, info.getState());
            }

            // Job 1 sign out: the logout image's popup signs the account out and the header shows it.
            assertNotNull(com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(context));
            screen.findViewById(R.id.logoutImageView).performClick();
            android.widget.PopupWindow popup = Shadows.shadowOf((android.app.Application) context).getLatestPopupWindow();
            popup.getContentView().findViewById(R.id.logoutCardView).performClick();
            assertEquals(screen.getString(R.string.tap_to_login), ((TextView) screen.findViewById(R.id.gmailID)).getText().toString());
            assertEquals(android.view.View.GONE, screen.findViewById(R.id.logoutImageView).getVisibility());
            assertTrue(!popup.isShowing() && screen.firebaseAuth.f == null
                    && com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(context) == null);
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

    // Job 2: a backup from the backup screen is uploaded to Drive (the local server stand-in) and sets the sync time;
    // after the diary and its media are gone, restore downloads it and both come back.
    @Test
    public void driveBackupIsRestoredAfterTheDiaryIsCleared() throws Exception {
        System.setProperty("diary.google.account", "writer@example.com");
        try (DriveServer drive = DriveServer.start(60_000)) {
            System.setProperty("diary.driveUrl", drive.rootUrl());
            insertNote("Backed up day", 1);
            File media = new File(new File(context.getExternalFilesDir(null), "MyExportFile"), "photo.jpg");
            media.getParentFile().mkdirs();
            byte[] photo = {1, 2, 3, 4};
            Files.write(media.toPath(), photo);
            BackupRestoreActivity screen = openSignedInBackupScreen();

            screen.findViewById(R.id.bakeUpDataCard).performClick();
            String uploaded = screen.getString(R.string.bakeup_uploaded_successfully);
            awaitUntil(() -> uploaded.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(uploaded, ShadowToast.getTextOfLatestToast());
            assertEquals(java.util.Collections.singletonList("ZIP_BackUp_Restore.zip"), drive.fileNames());
            String synced = context.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).getString("key_sync_time", null);
            assertNotNull(synced);
            assertEquals(synced, ((TextView) screen.findViewById(R.id.gmailSync)).getText().toString());

            new DiaryDatabaseHelper(context, 0).getWritableDatabase().delete("myNotesTable", null, null);
            assertTrue(media.delete());
            assertTrue(AppUtils.getBackupZipFile().delete());

            screen.findViewById(R.id.restoreDataCard).performClick();
            String restored = screen.getString(R.string.importNoteSuccessfulToast);
            awaitUntil(() -> restored.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(restored, ShadowToast.getTextOfLatestToast());
            assertEquals("Backed up day", new DiaryDatabaseHelper(context, 0).getSortedNotes(context).get(0).getTitle());
            assertArrayEquals(photo, Files.readAllBytes(media.toPath()));

            // A later backup replaces the Drive file of that name instead of adding one.
            screen.findViewById(R.id.bakeUpDataCard).performClick();
            String updated = screen.getString(R.string.bakeup_updated_successfully);
            awaitUntil(() -> updated.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(updated, ShadowToast.getTextOfLatestToast());
            assertEquals(java.util.Collections.singletonList("ZIP_BackUp_Restore.zip"), drive.fileNames());
        } finally {
            System.clearProperty("diary.google.account");
        }
    }

    // Job 3: the auto-backup switch is premium only: a free user is sent to the premium screen, a paid user flips it.
    @Test
    public void autoBackupSwitchIsForPaidUsersOnly() throws Exception {
        System.setProperty("diary.google.account", "writer@example.com");
        try {
            BackupRestoreActivity screen = openSignedInBackupScreen();
            android.content.SharedPreferences prefs = context.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
            screen.findViewById(R.id.autoBakeUpDataCard).performClick();
            assertEquals(PremiumActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(!prefs.getBoolean("key_auto_backup", false));

            buyLifetime();
            screen.findViewById(R.id.autoBakeUpDataCard).performClick();
            assertTrue(prefs.getBoolean("key_auto_backup", false));
            assertEquals(R.drawable.ic_on_switch, Shadows.shadowOf(screen.autoBackupSwitch.getDrawable()).getCreatedFromResId());
        } finally {
            System.clearProperty("diary.google.account");
        }
    }

    /** Robolectric's WebView that also keeps the last one given a page (the PDF export's WebView is never on screen). */
    @Implements(WebView.class)
    public static class LastPageWebView extends ShadowWebView {
        static WebView last;
        @RealObject private WebView webView;

        @Override
        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            last = webView;
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    // Job 4 (PDF, premium): a paid user's PDF export lays the entries out as a page with the watermark line, which the
    // watermark switch takes off; once the page has loaded it goes to the print framework (no PDF file under Robolectric).
    @Test
    @Config(shadows = LastPageWebView.class)
    public void pdfExportPageCarriesTheEntryAndTheWatermarkSwitch() throws Exception {
        insertNote("Printed day", 1);
        buyLifetime();
        ExportImportActivity screen = openExport();
        String watermark = screen.getString(R.string.poweredBy);
        screen.findViewById(R.id.pdfExportTextView).performClick();
        runTasks();
        ShadowWebView page = Shadow.extract(LastPageWebView.last);
        String html = page.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Printed day") && html.contains(watermark));

        screen.findViewById(R.id.removeWatermarkCardView).performClick();
        LastPageWebView.last = null;
        screen.findViewById(R.id.pdfExportTextView).performClick();
        runTasks();
        page = Shadow.extract(LastPageWebView.last);
        html = page.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Printed day") && !html.contains(watermark));
        // Robolectric's WebView never finishes loading by itself: the test does it. The print call that follows reaches
        // PrintManager, which under Robolectric has no print service (and the WebView no print adapter), so no PDF.
        page.getWebViewClient().onPageFinished(LastPageWebView.last, null);
        boolean printAsked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PrintManager")) {
            printAsked |= item.msg.contains("print not available");
        }
        assertTrue(printAsked);
    }

    // The PDF export lays out an entry that was saved from the editor without a mood.
    @Test
    @Config(shadows = LastPageWebView.class)
    public void pdfExportTakesAnEntryWithoutMood() throws Exception {
        writeInEditor("No mood day");
        buyLifetime();
        openExport().findViewById(R.id.pdfExportTextView).performClick();
        runTasks();
        ShadowWebView page = Shadow.extract(LastPageWebView.last);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("No mood day"));
    }
}
