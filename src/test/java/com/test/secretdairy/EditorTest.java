/*
 * Drives the diary editor through Robolectric from each way the app opens it: Home's add button, a
 * calendar day, a template, and the widget actions Home forwards. It then checks what the editor
 * shows, what its toolbar, bottom bar and sheets insert, and what a save writes to the notes
 * table. Each test builds its activities from the intents they start, and idles the main looper so
 * posted work has run before it asserts. Helpers at the top open Home past its first-run screens,
 * follow a started intent into the editor, drain leftover starts and read back the saved row with
 * raw SQL. Static state some tests change is reset in resetConfig after each test.
 */
package com.test.secretdairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.ImageActivity;
import com.test.secretdairy.Activity.ImageSortingActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.MyDiaryShowTempActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.Activity.SearchDairyActivity;
import com.test.secretdairy.Activity.TemplatesActivity;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MoodStyle;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.ads.AdManager;
import app.config.AdConfig;
import app.data.AppPreferences;
import diary.database.DiaryDatabaseHelper;

/** The diary editor, opened through the app's own routes (Home, calendar, templates, widget actions). */
@RunWith(AppTestRunner.class)
public class EditorTest {

    /**
     * Runs after every test. AdManager.adConfig is a static field and the diary.contentUrl system
     * property belongs to the JVM, so both would otherwise carry into the next test, for example
     * the premium config set by freeUserAtTheLimitIsSentToPremium.
     */
    @After
    public void resetConfig() throws Exception {
        AdManager.adConfig = null;
        System.clearProperty("diary.contentUrl");
        // The camera's file URI leaves FileProvider's static cache of folders, which the next test's app no longer has
        // (a device keeps its folders for the process): a later FileProvider share would find no root and be skipped.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so it must be made accessible before get(null) can read
        // it; null is the receiver because the field belongs to the class.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * The application Robolectric created for the current test; the FileProvider cleanup above
     * relies on each test getting a new one.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the tasks already queued on the main looper, so that work an activity or dialog posts
     * has happened before the test checks its effect.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home as a later run opens it (language and tips done). */
    private static HomeActivity home(Intent intent) {
        // commit writes synchronously, so both flags are stored before the activity is built below
        // and Home's startup reads them as done.
        app().getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("key_first_time_language", true).putBoolean("key_first_time_tutorial", true).commit();
        // setup() takes the activity through create, start, resume and visible, so the intent's
        // action is handled as on a real launch.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        return home;
    }

    /** The next activity that from started, built and shown; it must be the editor. */
    private static MyDiaryEditActivity nextEditor(Activity from) throws Exception {
        // The assertion turns a missing start into a clear failure instead of a
        // NullPointerException on getComponent below.
        Intent next = StartApp.awaitNextActivity(from);
        assertNotNull("nothing started", next);
        assertEquals(MyDiaryEditActivity.class.getName(), next.getComponent().getClassName());
        // The editor is built from the very intent that was started, so its extras (date, mood,
        // note id, template text) reach onCreate as the caller passed them.
        MyDiaryEditActivity editor = Robolectric.buildActivity(MyDiaryEditActivity.class, next).setup().get();
        idle();
        return editor;
    }

    /**
     * Starts may be recorded on the activity's shadow or on the application's, so both queues are
     * drained; each loop stops when getNextStartedActivity returns null. Without this, a start
     * left from setup would be taken for the editor by the next lookup.
     */
    private static void clearStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        while (shadowOf(activity.getApplication()).getNextStartedActivity() != null) { }
    }

    /**
     * Home is built fresh and its earlier starts are dropped, so the only start nextEditor can
     * find is the one from the add button.
     */
    private static MyDiaryEditActivity newEntryFromHome() throws Exception {
        HomeActivity home = home(new Intent(app(), HomeActivity.class));
        clearStarted(home);
        home.findViewById(R.id.addNoteImageView).performClick();
        return nextEditor(home);
    }

    /**
     * Queries every row of myNotesTable with the given column list pasted into the SQL as is.
     * moveToFirst both asserts that at least one row exists and places the cursor on it, so
     * callers read values by position in the order they listed the columns. The caller closes the
     * cursor.
     */
    private static Cursor notesRow(String columns) {
        Cursor cursor = new DiaryDatabaseHelper(app(), 0).getReadableDatabase()
                .rawQuery("SELECT " + columns + " FROM myNotesTable", null);
        assertTrue("no row saved", cursor.moveToFirst());
        return cursor;
    }

    /**
     * Builds count IMAGE items titled img0 to img(count-1) with paths /sdcard/img0.jpg and so on;
     * images(2) gives img0 and img1. The files are not created, since the tests only check what
     * the editor stores about them.
     */
    private static ArrayList<MediaItem> images(int count) {
        ArrayList<MediaItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(new MediaItem("img" + i, "/sdcard/img" + i + ".jpg", "1 KB", "", "", "", "", null, null, 0, "0", MediaItem.Type.IMAGE));
        }
        return items;
    }

    // ---- job 1: the routes into the editor ----

    @Test
    public void homeAddButtonOpensEmptyEditorForToday() throws Exception {
        MyDiaryEditActivity editor = newEntryFromHome();
        java.util.Calendar now = java.util.Calendar.getInstance();
        // The day is zero-padded to two digits (the 7th gives "07"), while the year is compared as
        // a plain number string.
        assertEquals(String.format("%02d", now.get(java.util.Calendar.DAY_OF_MONTH)), editor.dateDay);
        assertEquals(String.valueOf(now.get(java.util.Calendar.YEAR)), editor.dateYear);
        assertEquals("", editor.subTitleEditText.getText().toString());
    }

    /** The calendar screen: a tap on a day, then its "+" (CalendarClickListener 0) opens the editor on that day. */
    @Test
    public void calendarDayOpensEditorOnThatDay() throws Exception {
        com.test.secretdairy.Activity.CalenderActivity calendar = Robolectric.buildActivity(
                com.test.secretdairy.Activity.CalenderActivity.class).setup().get();
        // The month is passed zero-based as in java.util.Calendar, so 2 stands for March; the
        // editor stores it one-based and padded, which is why "03" is expected below.
        StartApp.tapCalendarDay(calendar, 2024, 2, 5);
        calendar.findViewById(R.id.addNoteImageView).performClick();
        // Read straight from the calendar's shadow right after the click, not through
        // awaitNextActivity.
        Intent fromCalendar = shadowOf(calendar).getNextStartedActivity();
        MyDiaryEditActivity editor = Robolectric.buildActivity(MyDiaryEditActivity.class, fromCalendar).setup().get();
        idle();
        assertEquals("05", editor.dateDay);
        assertEquals("03", editor.dateMonth);
        assertEquals("2024", editor.dateYear);
        // The visible date and year views must show the same strings the editor keeps in dateDay
        // and dateYear.
        assertEquals("05", editor.dateTextView.getText().toString());
        assertEquals("2024", editor.yearTextView.getText().toString());
    }

    /** A touch inside the colour wheel, as a finger picks a colour. */
    private static void pickColour(Dialog dialog) {
        // The picker is measured and laid out at 600 x 800 so it has a size; with zero width and
        // height the touch below would fall outside it.
        View picker = dialog.findViewById(R.id.colorPicker);
        picker.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 600, 800);
        // The touch point is (400, 300), 100 px right of x = 300 and well inside the 600 x 800
        // bounds.
        float x = 300 + 100, y = 300;
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; the UP follows
        // 10 ms after the DOWN at the same point, as a tap.
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void templateOpensEditorWithItsLines() throws Exception {
        TemplatesActivity templates = Robolectric.buildActivity(TemplatesActivity.class).setup().get();
        idle();
        clearStarted(templates);
        // Tapping this template row makes TemplatesActivity start the editor with the template's
        // text.
        templates.findViewById(R.id.quickGuideLinearLayout).performClick();
        MyDiaryEditActivity editor = nextEditor(templates);
        String body = editor.subTitleEditText.getText().toString();
        // Each line of the quickGuide string array must appear somewhere in the body; contains is
        // used, so neither order nor separators between lines are checked.
        for (String line : templates.getResources().getStringArray(R.array.quickGuide)) {
            assertTrue("missing template line " + line, body.contains(line));
        }
    }

    @Test
    public void widgetActionsForwardedByHomeOpenTheEditor() throws Exception {
        // A plain addDiary action opens the editor with no mood chosen.
        MyDiaryEditActivity plain = nextEditor(home(new Intent(app(), HomeActivity.class).setAction("addDiary")));
        assertEquals(null, plain.moodStyle);

        // The EmojiImage, EmojiCategory and EmojiIndex extras, forwarded by Home, become the
        // editor's mood: the url is kept as given and index 3 becomes position 3.
        MyDiaryEditActivity emoji = nextEditor(home(new Intent(app(), HomeActivity.class).setAction("addEmoji")
                .putExtra("EmojiImage", "https://example.com/happy.png").putExtra("EmojiCategory", "Normal_FREE").putExtra("EmojiIndex", 3)));
        assertEquals("https://example.com/happy.png", emoji.moodStyle.getUrl());
        assertEquals(3, emoji.moodStyle.getPosition());

        // Calendar.set takes a zero-based month, so JANUARY gives dateMonth "01", and day 9 gives
        // "09"; the 10:30 time only fills the timestamp sent as myDate.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(2023, java.util.Calendar.JANUARY, 9, 10, 30);
        MyDiaryEditActivity dated = nextEditor(home(new Intent(app(), HomeActivity.class).setAction("addDiaryCalender")
                .putExtra("myDate", day.getTimeInMillis())));
        assertEquals("09", dated.dateDay);
        assertEquals("01", dated.dateMonth);
        assertEquals("2023", dated.dateYear);

        // Camera and record: Home asks for the permission, then the editor opens the camera / the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The camera, audio and storage permissions are granted first, so Home's permission check
        // finds nothing missing and goes on to open the editor.
        HomeActivity recordHome = home(new Intent(app(), HomeActivity.class).setAction("addRecord"));
        MyDiaryEditActivity record = nextEditor(recordHome);
        // Building the editor for addRecord shows the recorder dialog at once, so it is the latest
        // dialog here.
        Dialog recorder = ShadowDialog.getLatestDialog();
        assertNotNull(recorder);
        assertTrue(recorder.isShowing());
        assertNotNull(recorder.findViewById(R.id.recordLinearLayout));
        assertNotNull(record.recordDurationTextView);

        // A camera app on the device.
        android.content.ComponentName cameraApp = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        // Registers a made-up camera activity; together with the ACTION_IMAGE_CAPTURE filter and
        // CATEGORY_DEFAULT below, the package manager can resolve an implicit capture intent to
        // it.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(cameraApp);
        android.content.IntentFilter captureFilter = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        captureFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(cameraApp, captureFilter);
        HomeActivity cameraHome = home(new Intent(app(), HomeActivity.class).setAction("addCamera"));
        MyDiaryEditActivity camera = nextEditor(cameraHome);
        idle();
        // (Home's permission check opens the editor a second time when nothing is missing: skip that start.)
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        // Pops started-for-result intents until the capture one, or until the queue is empty and
        // capture is null, which the next assertion reports.
        while (capture != null && !android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction())) {
            capture = shadowOf(camera).getNextStartedActivityForResult();
        }
        assertNotNull("camera not opened", capture);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture intent must carry EXTRA_OUTPUT, the URI the camera is to write the photo to.
        assertNotNull(capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT));
    }

    // ---- job 2: title, body and formatting ----

    @Test
    public void bodyFormattingFromTheToolbar() throws Exception {
        MyDiaryEditActivity editor = newEntryFromHome();
        editor.subTitleEditText.requestFocus();
        editor.subTitleEditText.setText("Hello world");
        // Selects "Hello", characters 0 to 5, so each style button below applies to that range.
        editor.subTitleEditText.setSelection(0, 5);
        // A touch on the selected body keeps the title's toolbar on the title.
        editor.subTitleEditText.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The primary toolbar must stay bound to the title field even while the body is focused
        // and touched; the body's styles come from the secondary toolbar.
        assertEquals(editor.titleEditText, editor.primaryToolbar.getEditText());
        View bar = editor.secondaryToolbar;
        bar.findViewById(R.id.areBoldImageView).performClick();
        bar.findViewById(R.id.areItalicImageView).performClick();
        bar.findViewById(R.id.areUnderlineImageView).performClick();
        bar.findViewById(R.id.areStrikeImageView).performClick();
        bar.findViewById(R.id.areAlignCenterImageView).performClick();
        // getHtml turns the body's spans into HTML, so each style is checked by its tag or CSS in
        // that string.
        String html = editor.subTitleEditText.getHtml();
        assertTrue(html, html.contains("<b>") && html.contains("<i>") && html.contains("<u>"));
        // Any of four forms of strike-through is accepted, so the test does not depend on which
        // one the export writes.
        assertTrue(html, html.contains("line-through") || html.contains("<strike>") || html.contains("<del>") || html.contains("<s>"));
        assertTrue(html, html.contains("center"));

        bar.findViewById(R.id.areFontColorImageView).performClick();
        // The colour button opens a dialog, which is the latest one; the OK button applies the
        // picked colour to the selection.
        Dialog colour = ShadowDialog.getLatestDialog();
        assertTrue(colour.isShowing());
        pickColour(colour);
        colour.findViewById(R.id.okTextView).performClick();
        bar.findViewById(R.id.areBackgroundColorImageView).performClick();
        Dialog background = ShadowDialog.getLatestDialog();
        assertTrue(background.isShowing());
        pickColour(background);
        background.findViewById(R.id.okTextView).performClick();
        html = editor.subTitleEditText.getHtml();
        // "color:" alone could come from a default black, so #000000 is excluded to show that the
        // picked colour was applied.
        assertTrue(html, html.contains("color:") && !html.contains("color:#000000"));
        assertTrue(html, html.contains("background-color:"));
    }

    @Test
    public void bulletsChecklistTableAndLinkAreInserted() throws Exception {
        MyDiaryEditActivity editor = newEntryFromHome();
        // The bullet button shows the bullets panel, whose picker is filled after idle.
        editor.findViewById(R.id.bottomBulletImageView).performClick();
        idle();
        assertEquals(View.VISIBLE, editor.bulletsLinearLayout.getVisibility());
        // The asset is read fully and decoded as UTF-8; the picker must hold exactly one item per
        // entry of bullets.json.
        JSONArray bullets = new JSONArray(new String(readAll(editor.getAssets().open("bullets.json")), "UTF-8"));
        assertEquals(bullets.length(), editor.pickerHelper.getItemCount());

        editor.findViewById(R.id.bottomChecklistImageView).performClick();
        idle();
        // A checklist is appended as the last media item, not inserted before the existing ones.
        assertEquals(MediaItem.Type.CHECKLIST, editor.mediaItems.get(editor.mediaItems.size() - 1).getType());

        editor.findViewById(R.id.bottomPlusImageView).performClick();
        // The plus button opens a bottom sheet, which is the latest dialog, holding the table,
        // link and OCR entries.
        BottomSheetDialog plus = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        plus.findViewById(R.id.bottomSheetTable).performClick();
        idle();
        // Exactly one TABLE item is expected, so a single tap must not add two tables.
        int tables = 0;
        for (MediaItem item : editor.mediaItems) if (item.getType() == MediaItem.Type.TABLE) tables++;
        assertEquals(1, tables);
        // Text typed in the new table's first cell is kept in the table's rows.
        ((AREditText) ((android.widget.TableRow) editor.tableLayout.getChildAt(0)).getChildAt(0)).setText("Tea");
        for (MediaItem item : editor.mediaItems) {
            if (item.getType() == MediaItem.Type.TABLE) assertEquals("Tea", item.getTableLayout().get(0).getCellData().get(0).getCellData());
        }

        editor.findViewById(R.id.bottomPlusImageView).performClick();
        plus = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        plus.findViewById(R.id.bottomSheetLink).performClick();
        // The link entry opens a dialog for a title and an address; finishing it adds a LINK media
        // item.
        Dialog link = ShadowDialog.getLatestDialog();
        ((AREditText) link.findViewById(R.id.linkTitleEditText)).setText("Site");
        ((AREditText) link.findViewById(R.id.linkEditText)).setText("https://example.com");
        link.findViewById(R.id.finishTextView).performClick();
        idle();
        boolean found = false;
        // found is OR-ed over every item, so the link may sit anywhere in mediaItems.
        for (MediaItem item : editor.mediaItems) found |= item.getType() == MediaItem.Type.LINK && "https://example.com".equals(item.getLink());
        assertTrue("link block missing", found);
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1 at its end, then closes it; the
     * caller decodes the bytes.
     */
    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    // ---- job 3: tags, date, undo ----

    @Test
    public void tagDateAndUndo() throws Exception {
        MyDiaryEditActivity editor = newEntryFromHome();
        editor.findViewById(R.id.addTagTextView).performClick();
        // The tag button opens a dialog; the add button there stores the typed tag in editor.tags.
        Dialog tagDialog = ShadowDialog.getLatestDialog();
        ((AREditText) tagDialog.findViewById(R.id.addTagEditText)).setText("travel");
        tagDialog.findViewById(R.id.addTextView).performClick();
        idle();
        assertTrue(editor.tags.contains("travel"));

        editor.findViewById(R.id.datePickerLinearLayout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePickerDialog)).updateDate(2022, 6, 4);
        picker.findViewById(R.id.okTextView).performClick();
        assertEquals("04", editor.dateDay);
        assertEquals("07", editor.dateMonth);
        assertEquals("2022", editor.dateYear);

        editor.subTitleEditText.requestFocus();
        // setText and the append are two separate edits, so one undo removes only " second" and
        // one redo brings it back.
        editor.subTitleEditText.setText("first");
        editor.subTitleEditText.getText().append(" second");
        editor.findViewById(R.id.bottomUndoImageView).performClick();
        assertEquals("first", editor.subTitleEditText.getText().toString());
        editor.findViewById(R.id.bottomRedoImageView).performClick();
        assertEquals("first second", editor.subTitleEditText.getText().toString());

        editor.titleEditText.setText("Trip");
        editor.findViewById(R.id.saveTextView).performClick();
        idle();
        // The Tag column holds a JSON array of tag strings, and Date, Month and Year hold the
        // padded strings the editor showed.
        Cursor row = notesRow("Tag, Date, Month, Year");
        assertEquals("travel", new JSONArray(row.getString(0)).getString(0));
        assertEquals("04", row.getString(1));
        assertEquals("07", row.getString(2));
        assertEquals("2022", row.getString(3));
        row.close();
    }

    // ---- job 4: save, edit, draft ----

    @Test
    public void saveInsertsRowAndEditingUpdatesIt() throws Exception {
        MyDiaryEditActivity editor = newEntryFromHome();
        editor.titleEditText.setText("Monday");
        editor.subTitleEditText.setText("A long day");
        editor.findViewById(R.id.saveTextView).performClick();
        idle();
        // A save finishes the editor.
        assertTrue(editor.isFinishing());
        Cursor row = notesRow("Id, Title, Subtitle, allMedia, Tag, dataType");
        assertEquals(1, row.getCount());
        String id = row.getString(0);
        // contains is used for title and subtitle, so the stored text may hold more than the typed
        // words and still pass.
        assertTrue(row.getString(1).contains("Monday"));
        assertTrue(row.getString(2).contains("A long day"));
        // With nothing attached and no tag, allMedia and Tag are empty JSON arrays, and a saved
        // entry has dataType COMPLETE.
        assertEquals(0, new JSONArray(row.getString(3)).length());
        assertEquals(0, new JSONArray(row.getString(4)).length());
        assertEquals("COMPLETE", row.getString(5));
        row.close();

        MyDiaryEditActivity again = Robolectric.buildActivity(MyDiaryEditActivity.class,
                new Intent(app(), MyDiaryEditActivity.class).putExtra("NOTE_ID", id)).setup().get();
        idle();
        assertEquals("Monday", again.titleEditText.getText().toString());
        again.titleEditText.setText("Tuesday");
        again.findViewById(R.id.saveTextView).performClick();
        idle();
        row = notesRow("Title");
        // Still one row after the second save shows that editing updates the row instead of
        // inserting another.
        assertEquals(1, row.getCount());
        assertTrue(row.getString(0).contains("Tuesday"));
        row.close();
    }

    @Test
    public void leavingWithUnsavedTextKeepsDraftShownByTempScreen() throws Exception {
        MyDiaryEditActivity editor = newEntryFromHome();
        editor.subTitleEditText.setText("Half a thought");
        // Leaving with unsaved body text finishes the editor and starts the draft screen instead
        // of discarding the text.
        editor.findViewById(R.id.backImageView).performClick();
        idle();
        Intent next = StartApp.awaitNextActivity(editor);
        assertNotNull(next);
        assertTrue(editor.isFinishing());
        assertEquals(MyDiaryShowTempActivity.class.getName(), next.getComponent().getClassName());
        MyDiaryShowTempActivity temp = Robolectric.buildActivity(MyDiaryShowTempActivity.class, next).setup().get();
        // The draft screen shows its content section with the body text the editor left.
        assertEquals(View.VISIBLE, temp.findViewById(R.id.draftContentLinearLayout).getVisibility());
        assertTrue(((android.widget.TextView) temp.findViewById(R.id.subTitleTextView)).getText().toString().contains("Half a thought"));

        temp.findViewById(R.id.editDraftTextView).performClick();
        // Edit on the draft screen opens the editor again with the draft's body restored exactly.
        MyDiaryEditActivity resumed = nextEditor(temp);
        assertEquals("Half a thought", resumed.subTitleEditText.getText().toString());
    }

    // ---- mood styles and backgrounds from the content server ----

    /** A fresh start stores the server's mood styles: the mood button offers them, the picked mood keeps its full url;
     *  the background sheet adds the server's categories to Recent and Basic. */
    @Test
    public void freshStartFetchesMoodStylesForTheEditor() throws Exception {
        StartApp.serveContent();
        StartApp.launch();
        // Waits until the mood styles fetched at startup are stored in AppPreferences, so the mood
        // button has them to offer.
        StartApp.await(() -> AppPreferences.getMoodStyle(app()) != null);
        MyDiaryEditActivity editor = newEntryFromHome();
        editor.moodStyleImageView.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout moods = popup.getContentView().findViewById(R.id.moodPopupLinearLayout);
        // The popup holds ten mood views for the served set.
        assertEquals(10, moods.getChildCount());
        // The child at index 2 is the one picked; the asserts below show it is saved with position
        // 3 and the url ending in Normal_FREE/3.png, so the saved position is the index plus one.
        moods.getChildAt(2).performClick();
        editor.titleEditText.setText("Calm");
        editor.findViewById(R.id.saveTextView).performClick();
        idle();
        Cursor row = notesRow("moodStyle");
        // The moodStyle column holds the chosen MoodStyle as JSON, read back with Gson.
        MoodStyle mood = new Gson().fromJson(row.getString(0), MoodStyle.class);
        row.close();
        assertEquals("https://content.example/dev/secret_diary/Mood Style/Normal_FREE/3.png", mood.getUrl());
        assertEquals(3, mood.getPosition());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        MyDiaryEditActivity next = newEntryFromHome();
        next.findViewById(R.id.bottomBackgroundImageView).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        TabLayout tabs = sheet.findViewById(R.id.backgroundTabLayout);
        // Four tabs are waited for: Recent and Basic plus the server's categories, added once the
        // fetch finishes, so tab index 2 holds the first server category, Nature.
        StartApp.await(() -> tabs.getTabCount() == 4);
        // The progress bar must be hidden once the categories are shown.
        assertEquals(View.GONE, sheet.findViewById(R.id.backgroundProgressBar).getVisibility());
        assertEquals("Nature", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tabTextView)).getText().toString());
    }

    /** Without the content server (setting unset, the default host is not reached) the mood button says that none is available. */
    @Test
    public void withoutContentServerTheMoodButtonSaysNoneIsAvailable() throws Exception {
        // Only the app is launched here, with no content served, so no mood styles are stored.
        StartApp.launch();
        MyDiaryEditActivity editor = newEntryFromHome();
        editor.moodStyleImageView.performClick();
        assertEquals(editor.getString(R.string.editor_no_mood_styles), ShadowToast.getTextOfLatestToast());
        // A failed fetch leaves no mood styles stored, so a later editor still finds none.
        assertEquals(null, AppPreferences.getMoodStyle(editor));
    }

    /** The draft of an edited entry, saved from the draft screen's Edit, updates that entry. */
    @Test
    public void draftOfAnEditedEntryUpdatesIt() throws Exception {
        MyDiaryEditActivity editor = newEntryFromHome();
        editor.titleEditText.setText("Monday");
        editor.findViewById(R.id.saveTextView).performClick();
        // The row saved by the first editor; its Id is used to reopen it.
        Cursor row = notesRow("Id");
        String id = row.getString(0);
        row.close();
        MyDiaryEditActivity edit = Robolectric.buildActivity(MyDiaryEditActivity.class,
                new Intent(app(), MyDiaryEditActivity.class).putExtra("NOTE_ID", id)).setup().get();
        edit.titleEditText.setText("Tuesday");
        // Back with an unsaved title change on an existing entry leads to the draft screen, which
        // is built from the intent the editor started.
        edit.findViewById(R.id.backImageView).performClick();
        MyDiaryShowTempActivity temp = Robolectric.buildActivity(MyDiaryShowTempActivity.class,
                StartApp.awaitNextActivity(edit)).setup().get();
        temp.findViewById(R.id.editDraftTextView).performClick();
        nextEditor(temp).findViewById(R.id.saveTextView).performClick();
        row = notesRow("Id, Title");
        // One row with the original Id shows that the draft kept the note's id, so saving it
        // updates that entry instead of inserting a new one.
        assertEquals(1, row.getCount());
        assertEquals(id, row.getString(0));
        assertTrue(row.getString(1).contains("Tuesday"));
        row.close();
    }

    /** A word with an accent, saved from the editor, is found by Home's search. */
    @Test
    public void searchFindsAnAccentedWord() throws Exception {
        MyDiaryEditActivity editor = newEntryFromHome();
        editor.subTitleEditText.setText("Lunch at the Café");
        editor.findViewById(R.id.saveTextView).performClick();
        HomeActivity home = home(new Intent(app(), HomeActivity.class));
        clearStarted(home);
        home.findViewById(R.id.searchImageView).performClick();
        SearchDairyActivity search = Robolectric.buildActivity(SearchDairyActivity.class, StartApp.awaitNextActivity(home)).setup().get();
        search.searchEditText.setText("Café");
        // Exactly one note must match "Café", the one saved above.
        assertEquals(1, search.noteAdapter.notes.size());
    }

    // ---- job 5: attachments ----

    @Test
    public void imageButtonOpensPickerAndPickedImagesAreSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyDiaryEditActivity editor = newEntryFromHome();
        editor.findViewById(R.id.bottomImageImageView).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.imageLinearLayout).performClick();
        idle();
        // The image entry of the sheet starts ImageActivity for a result with request code 1.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(ImageActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(1, picker.requestCode);

        // receiveResult delivers the result to the editor's onActivityResult; the list under
        // selectedImages is added to the entry, so two images give two attachments and two adapter
        // rows.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", images(2)));
        idle();
        assertEquals(2, editor.countAttachments());
        assertEquals(2, editor.noteEditAdapter.getItemCount());

        // Audio file and video: their buttons open their pickers, whose results join the entry too.
        editor.findViewById(R.id.bottomAudioImageView).performClick();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.addAudioFileImageView).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult audio = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(com.test.secretdairy.Activity.AudioActivity.class.getName(), audio.intent.getComponent().getClassName());
        ArrayList<MediaItem> songs = new ArrayList<>();
        songs.add(new MediaItem("song", "/sdcard/song.mp3", "1 KB", "", "00:10", "", "", null, null, 0, "0", MediaItem.Type.AUDIO));
        // Audio results come back under selectedAudios; the one song brings the count from 2 to 3.
        shadowOf(editor).receiveResult(audio.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedAudios", songs));
        idle();
        assertEquals(3, editor.countAttachments());

        editor.findViewById(R.id.bottomImageImageView).performClick();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.videoLinearLayout).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult video = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(com.test.secretdairy.Activity.VideoActivity.class.getName(), video.intent.getComponent().getClassName());
        ArrayList<MediaItem> clips = new ArrayList<>();
        clips.add(new MediaItem("clip", "/sdcard/clip.mp4", "1 KB", "", "00:05", "", "", null, null, 0, "0", MediaItem.Type.VIDEO));
        // Video results come back under selectedVideos; the one clip brings the count to 4.
        shadowOf(editor).receiveResult(video.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedVideos", clips));
        idle();
        assertEquals(4, editor.countAttachments());

        editor.findViewById(R.id.saveTextView).performClick();
        idle();
        Cursor row = notesRow("allMedia");
        JSONArray media = new JSONArray(row.getString(0));
        row.close();
        assertEquals(4, media.length());
        assertTrue(media.toString(), media.toString().contains("AUDIO") && media.toString().contains("VIDEO"));
        // The saved order follows the order items were added (img0, img1, song, clip), so index 1
        // is img1 with type IMAGE.
        assertEquals("/sdcard/img1.jpg", media.getJSONObject(1).getString("path"));
        assertEquals("IMAGE", media.getJSONObject(1).getString("type"));
    }

    /** The drawing screen opens for its result, and the entry stays open to receive it. */
    @Test
    public void drawButtonKeepsTheEntryOpen() throws Exception {
        MyDiaryEditActivity editor = newEntryFromHome();
        editor.findViewById(R.id.bottomDrawImageView).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult draw = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(com.test.secretdairy.Activity.DrawActivity.class.getName(), draw.intent.getComponent().getClassName());
        // The drawing screen uses request code 1, the same code as the image picker.
        assertEquals(1, draw.requestCode);
        // The editor must not finish, since the drawing result is delivered back to it.
        assertTrue(!editor.isFinishing());
    }

    /** Deleting the entry's first picture keeps the body text above it and adds the text below the picture to it. */
    @Test
    public void deletingTheFirstPictureKeepsTheBody() throws Exception {
        MyDiaryEditActivity editor = newEntryFromHome();
        editor.subTitleEditText.setText("Dear diary");
        ArrayList<MediaItem> picture = images(1);
        // subData holds the body text that follows the picture in the entry.
        picture.get(0).setSubData("after the picture");
        // Calls onActivityResult directly with the picker's request code 1, skipping the picker
        // screen.
        editor.onActivityResult(1, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", picture));
        idle();
        // The info button of the first block opens a popup menu, whose delete entry asks for
        // confirmation in a dialog.
        editor.noteEditRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.infoImageImageView).performClick();
        shadowOf(editor.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.deleteLinearLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTextView).performClick();
        idle();
        // After the delete no media remain, and the body holds both the text above the picture and
        // the picture's subData.
        assertEquals(0, editor.mediaItems.size());
        String body = editor.subTitleEditText.getText().toString();
        assertTrue(body, body.contains("Dear diary") && body.contains("after the picture"));
    }

    /** Pictures reordered on the sorting screen (a picture's menu, "Sort images") are saved in that order. */
    @Test
    public void sortedPicturesAreSavedInTheirNewOrder() throws Exception {
        MyDiaryEditActivity editor = newEntryFromHome();
        ArrayList<MediaItem> blocks = images(3);
        // The list is img0, clip, img1, img2, so a video sits between the pictures.
        blocks.add(1, new MediaItem("clip", "/sdcard/clip.mp4", "1 KB", "", "00:05", "", "", null, null, 0, "0", MediaItem.Type.VIDEO));
        editor.onActivityResult(1, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", blocks));
        idle();
        clearStarted(editor);
        editor.noteEditRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.infoImageImageView).performClick();
        shadowOf(editor.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sortLinearLayout).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult sort = shadowOf(editor).getNextStartedActivityForResult();
        // The sorting screen is started with request code 1000.
        assertEquals(1000, sort.requestCode);
        ImageSortingActivity sorting = Robolectric.buildActivity(ImageSortingActivity.class, sort.intent).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = sorting.sortingRecyclerView;
        // The grid is measured and laid out so view holders exist for
        // findViewHolderForAdapterPosition below.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Drags the first picture onto the third. The expected result below is img2, VIDEO, img1,
        // img0: the pictures img0 and img2 trade places while the video keeps index 1.
        sorting.dragCallback.onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(2));
        sorting.findViewById(R.id.backImage).performClick();
        // The sorting screen's result code and intent are passed to the editor as if the screen
        // had returned them itself.
        shadowOf(editor).receiveResult(sort.intent, shadowOf(sorting).getResultCode(), shadowOf(sorting).getResultIntent());
        editor.findViewById(R.id.saveTextView).performClick();
        Cursor row = notesRow("allMedia");
        JSONArray media = new JSONArray(row.getString(0));
        row.close();
        assertEquals("img2 VIDEO img1 img0", media.getJSONObject(0).getString("title") + " " + media.getJSONObject(1).getString("type")
                + " " + media.getJSONObject(2).getString("title") + " " + media.getJSONObject(3).getString("title"));
    }

    // ---- job 6: free limits ----

    @Test
    public void freeUserAtTheLimitIsSentToPremium() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdConfig config = new AdConfig();
        // A config with this setting at 1 is installed in the static AdManager.adConfig;
        // resetConfig clears it after the test.
        config.setShowRewardDialogOrVipScreen(1);
        AdManager.adConfig = config;
        MyDiaryEditActivity editor = newEntryFromHome();
        // Five images are added directly, which puts this free user at the image limit.
        editor.onActivityResult(1, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", images(5)));
        idle();
        clearStarted(editor);
        editor.findViewById(R.id.bottomImageImageView).performClick();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.imageLinearLayout).performClick();
        idle();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        // Asking for more images starts PremiumActivity instead of the picker, with
        // UPDATE_MAX_VALUE set to the editor's UNLOCK_IMAGE.
        assertEquals(MyDiaryEditActivity.UNLOCK_IMAGE, next.getIntExtra("UPDATE_MAX_VALUE", 0));

        // Text from a photo is premium: a free user gets the premium screen instead of the picker.
        editor.findViewById(R.id.bottomPlusImageView).performClick();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.bottomSheetOCR).performClick();
        // The OCR entry of the plus sheet starts PremiumActivity as well, with the noPassVIP extra
        // set to "noPassVIP".
        next = shadowOf(editor).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("noPassVIP", next.getStringExtra("noPassVIP"));
    }
}
