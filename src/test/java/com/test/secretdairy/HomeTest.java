/*
 * These Robolectric tests drive the diary's screens the way a user would. Each test seeds the
 * notes database through DiaryDatabaseHelper, builds an activity, and clicks its views, popups and
 * dialogs. It then checks the database, the "MyNotesPrefs" preferences and the adapters' lists.
 * The save helpers insert a full MyNotesModel row and return its id, which stored, show and the
 * started intents carry as "NOTE_ID". Navigation is checked through next, which runs pending
 * main-thread work and then takes the next started intent, and through target, which reduces that
 * intent to its class name. setUp marks the first-run flags done before every test, so screens
 * open straight onto their content.
 */
package com.test.secretdairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.test.secretdairy.Activity.ArchiveActivity;
import com.test.secretdairy.Activity.BackupRestoreActivity;
import com.test.secretdairy.Activity.CalenderActivity;
import com.test.secretdairy.Activity.DiaryLockActivity;
import com.test.secretdairy.Activity.ExportImportActivity;
import com.test.secretdairy.Activity.FAQActivity;
import com.test.secretdairy.Activity.FavoritesActivity;
import com.test.secretdairy.Activity.GalleryActivity;
import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.LanguageActivity;
import com.test.secretdairy.Activity.MineActivity;
import com.test.secretdairy.Activity.MoodStyleActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.MyDiaryShowActivity;
import com.test.secretdairy.Activity.MyReminderActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.Activity.QuoteCategoryActivity;
import com.test.secretdairy.Activity.SearchDairyActivity;
import com.test.secretdairy.Activity.SettingsActivity;
import com.test.secretdairy.Activity.TagActivity;
import com.test.secretdairy.Activity.TagAllActivity;
import com.test.secretdairy.Activity.TrashActivity;
import com.test.secretdairy.Model.MyNotesModel;

import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Home, the entry viewer and the note lists, through the screens as the app opens them. */
@RunWith(AppTestRunner.class)
public class HomeTest {

    /**
     * The application context, set again before every test; every helper and every
     * DiaryDatabaseHelper here is built on it.
     */
    private Context context;

    /**
     * Runs before each test. commit() writes synchronously, so the flags are already stored when
     * the test body builds its first activity.
     */
    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A later run: language and tips are done.
        prefs().edit().putBoolean("key_first_time_language", true).putBoolean("key_first_time_tutorial", true).commit();
    }

    /**
     * Reopens the app's preference file by name on each call. Tests read the keys that the screens
     * write here, such as key_view_type, key_sort_type and key_first_time_backup.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
    }

    /** Saves an entry as the editor's save does (DiaryDatabaseHelper.insertNote of a full row); returns its id. */
    private String save(String title, String text, String media, String tags, int pin, int favourite) {
        // Every entry saved through this form is dated day "05", month "03", year "2024". The
        // viewer tests rely on this date: the viewer shows "05", and the shared text contains
        // "05/03/2024".
        return save(title, text, media, tags, pin, favourite, "05", "03", "2024");
    }

    /**
     * This form lets a test choose the date, as the calendar test does for the 5th and 6th of
     * March.
     */
    private String save(String title, String text, String media, String tags, int pin, int favourite,
                        String day, String month, String year) {
        DiaryDatabaseHelper db = new DiaryDatabaseHelper(context, 0);
        // The id is null, so the row gets its id on insert. media and tags are JSON array strings,
        // and favourite and pin fill the two int slots after the four time strings, in that order.
        db.insertNote(new MyNotesModel(null, title, text, day, month, year,
                media, "{\"position\":0}", "", "", "", "#000000", "#FFFFFF", "16", 0, 0, 0, "left", 0, 0, "COMPLETE", "",
                tags, "", "10:00 AM", "10:00", "Tue 10:00 AM", "Tue 10:00", favourite, pin, 0, "", "", "", "0", 0));
        // The new entry is taken to be the last row that readNotes returns, so the returned id is
        // right only while that list ends with the newest insert.
        ArrayList<MyNotesModel> all = DiaryDatabaseHelper.readNotes(db.getReadableDatabase());
        return all.get(all.size() - 1).getId();
    }

    /**
     * Shortest form: the body is "text of " plus the title, with no media, no tags, and neither
     * pinned nor favourite.
     */
    private String save(String title) {
        return save(title, "text of " + title, "[]", "[]", 0, 0);
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views can be clicked at once. This form is static and takes any intent, including one
     * captured by next, as the tag test does.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The default intent names the class directly and carries no extras.
     */
    private <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context, type));
    }

    /**
     * Idling the looper first lets posted work from the click run before the check. Without it, a
     * start posted to a handler would not be recorded yet.
     */
    private static Intent next(Activity activity) {
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each call yields the following
        // start. A call returns null when nothing new was started.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // The application's shadow is also checked, so a start made through the application
        // context is found too.
        if (next == null) next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        return next;
    }

    /**
     * A null intent gives "null", and an intent without a component gives its toString. A failed
     * assertEquals therefore shows what was started instead of throwing NullPointerException.
     */
    private static String target(Intent intent) {
        return intent == null || intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
    }

    /**
     * This is the last popup shown anywhere in the app. Callers read it right after clicking the
     * view that opens the popup, so it is that view's menu.
     */
    private static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Each element is cast to MyNotesModel, so the helper accepts loosely typed adapter lists. An
     * element of another type throws ClassCastException.
     */
    private static List<String> titles(List<?> notes) {
        List<String> titles = new ArrayList<>();
        for (Object note : notes) titles.add(((MyNotesModel) note).getTitle());
        return titles;
    }

    // ---- Job 1: toolbar, drawer, exit dialog, backup prompt ----

    @Test
    public void toolbarAndDrawerEntriesOpenTheirScreens() {
        StartApp.goOnline(context);
        HomeActivity home = start(HomeActivity.class);
        next(home); // nothing from the start itself matters here
        // Each pair maps a view id on Home to the activity its click must start. Two ids, vipImage
        // and tryNow, both lead to PremiumActivity.
        Object[][] routes = {
                {R.id.nav_mood, MoodStyleActivity.class}, {R.id.nav_quotes, QuoteCategoryActivity.class},
                {R.id.nav_favorites, FavoritesActivity.class}, {R.id.nav_archive, ArchiveActivity.class},
                {R.id.nav_trash, TrashActivity.class}, {R.id.nav_tags, TagActivity.class},
                {R.id.nav_diary_lock, DiaryLockActivity.class}, {R.id.nav_backup_restore, BackupRestoreActivity.class},
                {R.id.nav_export_import, ExportImportActivity.class}, {R.id.nav_language, LanguageActivity.class},
                {R.id.nav_settings, SettingsActivity.class}, {R.id.nav_faq, FAQActivity.class},
                {R.id.vipImage, PremiumActivity.class}, {R.id.tryNow, PremiumActivity.class},
                {R.id.profileImageView, MineActivity.class}, {R.id.searchImageView, SearchDairyActivity.class},
                {R.id.calenderImageView, CalenderActivity.class}, {R.id.addNoteImageView, MyDiaryEditActivity.class},
        };
        // The resource entry name is the assertion message, so a failing route names its view.
        // Because next consumes the intent, each pair is checked against its own start only.
        for (Object[] route : routes) {
            home.findViewById((Integer) route[0]).performClick();
            assertEquals(context.getResources().getResourceEntryName((Integer) route[0]),
                    ((Class<?>) route[1]).getName(), target(next(home)));
        }
        // Sharing the app starts a chooser, not a screen. The wrapped EXTRA_INTENT carries text
        // that contains the app's package name.
        home.findViewById(R.id.nav_share_app).performClick();
        Intent share = next(home);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(context.getPackageName()));

        // Rate-us opens a dialog in place, so there is no started intent to check here.
        home.findViewById(R.id.nav_rate_us).performClick();
        assertTrue("the rating dialog", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backShowsTheExitDialogWhoseCancelStaysAndExitLeaves() {
        // With no notes saved, back opens only the exit dialog.
        HomeActivity home = start(HomeActivity.class);
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and leaves Home running.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // The second back builds a new dialog, so getLatestDialog is read again instead of reusing
        // the dismissed one.
        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Exit finishes Home.
        dialog.findViewById(R.id.btnExit).performClick();
        assertTrue(home.isFinishing());
    }

    /** The backup prompts shown so far. */
    private static List<Dialog> backupPrompts() {
        // A dialog counts as a backup prompt when its layout holds backupRelativeLayout.
        // getShownDialogs keeps every dialog shown during the test, so the size counts prompts
        // ever shown, not only those open now.
        List<Dialog> prompts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.backupRelativeLayout) != null) prompts.add(dialog);
        }
        return prompts;
    }

    @Test
    public void backupPromptShowsOnceWhenNotesExistAndOpensBackup() {
        // With an empty database, Home opens without the prompt.
        start(HomeActivity.class);
        assertEquals("no notes, no prompt", 0, backupPrompts().size());

        save("First");
        // Once one note exists, a new Home shows the prompt and stores key_first_time_backup as
        // true.
        HomeActivity home = start(HomeActivity.class);
        assertEquals(1, backupPrompts().size());
        Dialog dialog = backupPrompts().get(0);
        assertTrue(dialog.isShowing());
        assertTrue(prefs().getBoolean("key_first_time_backup", false));
        // Tapping the prompt opens the backup screen and closes the prompt.
        dialog.findViewById(R.id.backupRelativeLayout).performClick();
        assertEquals(BackupRestoreActivity.class.getName(), target(next(home)));
        assertFalse(dialog.isShowing());

        // The flag is now set, so a third Home adds no prompt and the count stays at 1.
        start(HomeActivity.class);
        assertEquals("shown once only", 1, backupPrompts().size());
    }

    // ---- Job 2: view mode and sort ----

    @Test
    public void viewModeTogglesGridAndSortDialogOrdersPinnedFirst() {
        save("banana");
        save("Apple");
        // "cherry" is saved last and pinned; the other two are plain, in the order banana, then
        // Apple.
        save("cherry", "x", "[]", "[]", 1, 0);
        // Setting the flag in advance keeps the backup prompt from opening over Home, so later
        // getLatestDialog calls return the sort dialog.
        prefs().edit().putBoolean("key_first_time_backup", true).commit();
        HomeActivity home = start(HomeActivity.class);
        // Default: newest first, pinned on top.
        assertEquals(List.of("cherry", "Apple", "banana"), titles(home.notesAdapter.notes));

        // The more icon opens a popup, and its view item switches the list mode.
        home.findViewById(R.id.moreImage).performClick();
        latestPopup().getContentView().findViewById(R.id.myViewLinearLayout).performClick();
        // Grid mode is stored as 1 and gives the shared static list a three-column
        // GridLayoutManager.
        assertEquals(1, prefs().getInt("key_view_type", 0));
        assertEquals(3, ((GridLayoutManager) HomeActivity.notesRecyclerView.getLayoutManager()).getSpanCount());

        // Sort by A to Z: pinned "cherry" still leads, then "Apple" before "banana".
        home.findViewById(R.id.moreImage).performClick();
        latestPopup().getContentView().findViewById(R.id.sortByLinearLayout).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.sortAZLinearLayout).performClick();
        sort.findViewById(R.id.okTextView).performClick();
        // The choice takes effect only on OK, which also stores "AtoZ".
        assertEquals("AtoZ", prefs().getString("key_sort_type", null));
        assertEquals(List.of("cherry", "Apple", "banana"), titles(home.notesAdapter.notes));

        home.findViewById(R.id.moreImage).performClick();
        latestPopup().getContentView().findViewById(R.id.sortByLinearLayout).performClick();
        sort = ShadowDialog.getLatestDialog();
        // Oldest first: after pinned "cherry", the unpinned entries follow in save order, banana
        // then Apple.
        sort.findViewById(R.id.sortOldestLinearLayout).performClick();
        sort.findViewById(R.id.okTextView).performClick();
        assertEquals(List.of("cherry", "banana", "Apple"), titles(home.notesAdapter.notes));
    }

    // ---- Job 3: the entry viewer ----

    private MyDiaryShowActivity show(String id) {
        // Opens the viewer on the entry with this id, passed as the "NOTE_ID" extra.
        return start(MyDiaryShowActivity.class, new Intent(context, MyDiaryShowActivity.class).putExtra("NOTE_ID", id));
    }

    /**
     * A fresh helper reads the row by id on each call. The result is null when the main table no
     * longer holds it, which is how the tests see that a row was moved to trash or archive.
     */
    private MyNotesModel stored(String id) {
        ArrayList<MyNotesModel> found = new DiaryDatabaseHelper(context, 0).getNotesById(id);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void viewerShowsTheEntryAndEditsIt() {
        // The title and text hold HTML tags, and the viewer shows only their words. The entry is
        // pinned, not favourite, and tagged travel and family.
        String id = save("<b>Trip</b>", "<i>We went</i> out", "[]", "[\"travel\",\"family\"]", 1, 0);
        MyDiaryShowActivity show = show(id);
        // Trimmed, so only the visible words are compared.
        assertEquals("Trip", ((TextView) show.findViewById(R.id.titleTextView)).getText().toString().trim());
        assertEquals("We went out", ((TextView) show.findViewById(R.id.subTitleTextView)).getText().toString().trim());
        // The date view shows the day part alone: "05" from the default date.
        assertEquals("05", ((TextView) show.findViewById(R.id.dateTextView)).getText().toString());
        String tags = ((TextView) show.findViewById(R.id.tagsTextView)).getText().toString();
        assertTrue(tags, tags.contains("travel") && tags.contains("family"));
        // Pin and favourite marks follow the stored flags: pin 1 shows its icon, favourite 0 hides
        // its icon.
        assertEquals(View.VISIBLE, show.findViewById(R.id.pinImage).getVisibility());
        assertEquals(View.GONE, show.findViewById(R.id.favoriteImage).getVisibility());

        // Edit starts the editor with the same id, so the editor opens this entry rather than a
        // new one.
        show.findViewById(R.id.editImageView).performClick();
        Intent edit = next(show);
        assertEquals(MyDiaryEditActivity.class.getName(), target(edit));
        assertEquals(id, edit.getStringExtra("NOTE_ID"));
    }

    /** The viewer shows a word of the text at the size the editor stored (24px). */
    @Test
    public void viewerKeepsTheTextSize() {
        // A span sets "Big" to 24px inside a paragraph. The viewer must keep that size as an
        // AbsoluteSizeSpan on the shown text.
        String html = "<p dir=\"ltr\" style=\"margin-top:0; margin-bottom:0;\"><span style=\"font-size:24px\";>Big</span> day</p>";
        MyDiaryShowActivity show = show(save("Sizes", html, "[]", "[]", 0, 0));
        android.text.Spanned text = (android.text.Spanned) ((TextView) show.findViewById(R.id.subTitleTextView)).getText();
        // Characters 0 to 3 cover "Big", so the first size span found there is the stored 24.
        android.text.style.AbsoluteSizeSpan[] sizes = text.getSpans(0, 3, android.text.style.AbsoluteSizeSpan.class);
        assertEquals(24, sizes[0].getSize());
    }

    /**
     * Opens the viewer's more popup, clicks one item, and returns the popup view so a caller can
     * read its labels.
     */
    private View viewerMenu(MyDiaryShowActivity show, int item) {
        show.findViewById(R.id.moreImageView).performClick();
        View menu = latestPopup().getContentView();
        menu.findViewById(item).performClick();
        return menu;
    }

    @Test
    public void viewerMenuTogglesPinAndFavouriteDuplicatesAndOpensReminder() {
        String id = save("Day");
        MyDiaryShowActivity show = show(id);

        // Pin toggles: the first click stores 1 and shows the icon, and the second click stores 0
        // again.
        viewerMenu(show, R.id.pinLinearLayout);
        assertEquals(1, stored(id).getPin());
        assertEquals(View.VISIBLE, show.findViewById(R.id.pinImage).getVisibility());
        viewerMenu(show, R.id.pinLinearLayout);
        assertEquals(0, stored(id).getPin());

        // Favourite is stored as 1 and its icon appears at once.
        viewerMenu(show, R.id.favouriteLinearLayout);
        assertEquals(1, stored(id).getFavourite());
        assertEquals(View.VISIBLE, show.findViewById(R.id.favoriteImage).getVisibility());

        // Duplicate inserts a second row, so the main table goes from 1 entry to 2.
        viewerMenu(show, R.id.duplicateNoteLinearLayout);
        assertEquals(2, new DiaryDatabaseHelper(context, 0).getAllNotes(context).size());

        // Reminder starts MyReminderActivity for this same entry id.
        viewerMenu(show, R.id.setReminderLinearLayout);
        Intent reminder = next(show);
        assertEquals(MyReminderActivity.class.getName(), target(reminder));
        assertEquals(id, reminder.getStringExtra("NOTE_ID"));
    }

    @Test
    public void viewerSharesAsText() {
        String id = save("Walk", "In the park", "[]", "[]", 0, 0);
        MyDiaryShowActivity show = show(id);
        // Share opens a choice dialog, and its text option starts a chooser. The wrapped text
        // holds the title, the body and the date as day/month/year.
        viewerMenu(show, R.id.shareLinearLayout);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.shareDataTextView).performClick();
        Intent chooser = next(show);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Walk") && text.contains("In the park") && text.contains("05/03/2024"));
    }

    @Test
    public void viewerDeletesToTrashAndArchives() {
        String deleted = save("Gone");
        String archived = save("Kept");
        DiaryDatabaseHelper db = new DiaryDatabaseHelper(context, 0);

        MyDiaryShowActivity show = show(deleted);
        // Delete asks first; the row leaves the main table only after deleteTextView in the
        // confirmation is clicked.
        viewerMenu(show, R.id.deleteLinearLayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTextView).performClick();
        assertEquals(null, stored(deleted));
        // Deleting moves the row to the trash table and closes the viewer.
        assertEquals(List.of("Gone"), titles(db.getTrashNotes(context)));
        assertTrue(show.isFinishing());

        show = show(archived);
        // Archive is a toolbar icon with no confirmation. It moves the row to the archive table
        // and closes the viewer.
        show.findViewById(R.id.archiveImageView).performClick();
        assertEquals(null, stored(archived));
        assertEquals(List.of("Kept"), titles(db.getArchivedNotes(context)));
        assertTrue(show.isFinishing());
    }

    @Test
    public void viewerPdfExportIsPremiumForAnUnpaidUser() {
        String id = save("Private");
        // The permissions the viewer lists in mediaPermissions are granted up front, so the export
        // reaches the premium check instead of a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyDiaryShowActivity.mediaPermissions);
        // A fresh AdConfig is placed in the static AdManager field. The finally block sets it back
        // to null, so other tests never see these values.
        app.config.AdConfig config = new app.config.AdConfig();
        app.ads.AdManager.adConfig = config;
        try {
            MyDiaryShowActivity show = show(id);
            // With premiumMode 1, export opens PremiumActivity and marks the export as pending.
            config.premiumMode = 1;
            viewerMenu(show, R.id.exportPdfLinearLayout);
            assertEquals(PremiumActivity.class.getName(), target(next(show)));
            assertTrue(show.pendingExport);

            // With these values, export instead shows a dialog that holds rewardLinearLayout and
            // starts no screen.
            config.premiumMode = 0;
            config.premiumOption = "0";
            viewerMenu(show, R.id.exportPdfLinearLayout);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            assertNotNull(offer.findViewById(R.id.rewardLinearLayout));
            assertEquals(null, next(show));
        } finally {
            app.ads.AdManager.adConfig = null;
        }
    }

    // ---- Job 4: the per-note popup of Home's list ----

    /** The row view at this position, after laying out the list. */
    private static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Measures and lays out the list at 1080 by 1920 exactly, so rows exist for its adapter
        // positions. Without layout, findViewHolderForAdapterPosition returns null and itemView
        // would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks a row's more button, then one item of the popup it opens, and returns the popup view.
     */
    private static View rowMenu(androidx.recyclerview.widget.RecyclerView list, int position, int item) {
        row(list, position).findViewById(R.id.moreLinearLayout).performClick();
        View menu = latestPopup().getContentView();
        menu.findViewById(item).performClick();
        return menu;
    }

    @Test
    public void homeRowOpensTheEntryAndItsPopupPinsFavouritesDuplicatesArchivesAndDeletes() {
        String older = save("Older");
        String newer = save("Newer");
        prefs().edit().putBoolean("key_first_time_backup", true).commit();
        // The backup flag is set above, so Home shows no prompt. Newest first, row 0 is "Newer"
        // and row 1 is "Older".
        HomeActivity home = start(HomeActivity.class);
        DiaryDatabaseHelper db = new DiaryDatabaseHelper(context, 0);
        androidx.recyclerview.widget.RecyclerView list = HomeActivity.notesRecyclerView;
        // List mode's one column: each entry's card fills the row (less the row's 4dp padding).
        assertEquals(1080 - 8, row(list, 0).findViewById(R.id.clickLinearLayout).getWidth());

        // Tapping a row opens the viewer for that row's id: "Newer".
        row(list, 0).performClick();
        Intent open = next(home);
        assertEquals(MyDiaryShowActivity.class.getName(), target(open));
        assertEquals(newer, open.getStringExtra("NOTE_ID"));

        // Pinning row 1 ("Older") moves it to the top, giving Older, then Newer.
        rowMenu(list, 1, R.id.pinLinearLayout);
        assertEquals(1, stored(older).getPin());
        assertEquals(List.of("Older", "Newer"), titles(home.notesAdapter.notes));

        // After that pin, row 1 is "Newer", so the favourite and the reminder below both apply to
        // it.
        rowMenu(list, 1, R.id.favouriteLinearLayout);
        assertEquals(1, stored(newer).getFavourite());

        rowMenu(list, 1, R.id.setReminderLinearLayout);
        Intent reminder = next(home);
        assertEquals(MyReminderActivity.class.getName(), target(reminder));
        assertEquals(newer, reminder.getStringExtra("NOTE_ID"));

        // The copy of "Newer" joins the list, which now reads Older, Newer, Newer.
        rowMenu(list, 1, R.id.duplicateNoteLinearLayout);
        assertEquals(List.of("Older", "Newer", "Newer"), titles(home.notesAdapter.notes));

        // Row 0 is the pinned "Older". Archiving it removes it from both the main table and Home's
        // list.
        rowMenu(list, 0, R.id.archiveNoteLinearLayout);
        assertEquals(null, stored(older));
        assertEquals(List.of("Older"), titles(db.getArchivedNotes(context)));
        assertEquals(List.of("Newer", "Newer"), titles(home.notesAdapter.notes));

        // After confirming, one copy of "Newer" goes to trash, and one row stays in the table and
        // the list.
        rowMenu(list, 0, R.id.deleteLinearLayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTextView).performClick();
        assertEquals(1, db.getAllNotes(context).size());
        assertEquals(List.of("Newer"), titles(db.getTrashNotes(context)));
        assertEquals(1, home.notesAdapter.notes.size());
    }

    // ---- Job 7: favourites, archive, trash ----

    @Test
    public void favouritesListOnlyFavouriteEntriesAndUnfavouriteRemovesOne() {
        save("Plain");
        // Only "Loved" is saved as favourite, so the favourites list starts with one row and its
        // empty view hidden.
        save("Loved", "x", "[]", "[]", 0, 1);
        FavoritesActivity favourites = start(FavoritesActivity.class);
        androidx.recyclerview.widget.RecyclerView list = favourites.findViewById(R.id.favoritesRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, favourites.findViewById(R.id.emptyRelativeLayout).getVisibility());

        // Clearing the favourite drops the entry from the stored favourites and from the list,
        // which then shows its empty view.
        rowMenu(list, 0, R.id.favouriteLinearLayout);
        assertEquals(0, new DiaryDatabaseHelper(context, 0).getFavouriteNotes().size());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.emptyRelativeLayout).getVisibility());
    }

    @Test
    public void trashRestoresDeletesAndEmpties() {
        DiaryDatabaseHelper db = new DiaryDatabaseHelper(context, 0);
        // Each entry is copied to trash with trashNote and then removed from the main table. Both
        // steps are needed so the row exists in trash alone.
        for (String title : new String[]{"One", "Two", "Three"}) {
            String id = save(title);
            MyNotesModel note = stored(id);
            db.trashNote(note);
            db.deleteNote(id);
        }
        TrashActivity trash = start(TrashActivity.class);
        androidx.recyclerview.widget.RecyclerView list = trash.findViewById(R.id.trashRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        // Newest first: row 0 is "Three".
        rowMenu(list, 0, R.id.restoreLinearLayout);
        // Restore returns "Three" to the main table; "Two" and "One" stay in trash, newest first.
        assertEquals(List.of("Three"), titles(db.getAllNotes(context)));
        assertEquals(List.of("Two", "One"), titles(db.getTrashNotes(context)));

        // Row 0 is now "Two". A confirmed delete removes it for good, so the main table still
        // holds only "Three".
        rowMenu(list, 0, R.id.deleteLinearLayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTextView).performClick();
        assertEquals(List.of("One"), titles(db.getTrashNotes(context)));
        assertEquals(1, db.getAllNotes(context).size());

        // The toolbar action empties the whole trash after confirmation, and the screen then shows
        // its empty view.
        trash.findViewById(R.id.trashDeleteLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTextView).performClick();
        assertEquals(0, db.getTrashNotes(context).size());
        assertEquals(View.VISIBLE, trash.findViewById(R.id.emptyRelativeLayout).getVisibility());
    }

    @Test
    public void archiveUnarchivesDeletesOneAndAll() {
        DiaryDatabaseHelper db = new DiaryDatabaseHelper(context, 0);
        // Each entry is copied to the archive table and then deleted from the main table.
        for (String title : new String[]{"One", "Two", "Three"}) {
            String id = save(title);
            db.archiveNote(stored(id));
            db.deleteNote(id);
        }
        ArchiveActivity archive = start(ArchiveActivity.class);
        androidx.recyclerview.widget.RecyclerView list = archive.findViewById(R.id.archiveRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        // In the archive list the same menu item reads Unarchive. Clicking it moves "Three" back
        // to the main table and out of the list.
        View menu = rowMenu(list, 0, R.id.archiveNoteLinearLayout);
        assertEquals(context.getString(R.string.unarchive), ((TextView) menu.findViewById(R.id.archiveTextView)).getText().toString());
        assertEquals(List.of("Three"), titles(db.getAllNotes(context)));
        assertEquals(2, list.getAdapter().getItemCount());

        // A confirmed delete of row 0 ("Two") leaves only "One" archived and does not touch the
        // main table.
        rowMenu(list, 0, R.id.deleteLinearLayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTextView).performClick();
        assertEquals(List.of("One"), titles(db.getArchivedNotes(context)));
        assertEquals(1, db.getAllNotes(context).size());

        // Deleting all archived entries empties the table and shows the empty view.
        archive.findViewById(R.id.archiveDeleteLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTextView).performClick();
        assertEquals(0, db.getArchivedNotes(context).size());
        assertEquals(View.VISIBLE, archive.findViewById(R.id.emptyRelativeLayout).getVisibility());
    }

    /** A notes file from version 2 whose archive table lacks the reminder columns still archives after the upgrade. */
    @Test
    public void archiveWorksAfterUpgradingAnOlderFile() {
        // Creates the notes file by name in the app's external files directory, using the older
        // table layout with no reminder columns.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(new File(context.getExternalFilesDir(null), "NoteManger.db"), null);
        for (String table : new String[]{"myNotesTable", "myNotesArchiveTable", "myNotesTrashTable", "myNotesTempTable"}) {
            old.execSQL("CREATE TABLE " + table + " ( Id INTEGER PRIMARY KEY AUTOINCREMENT, Title TEXT, Subtitle TEXT, Date TEXT, Month TEXT, Year TEXT, allMedia TEXT, moodStyle TEXT, Audio TEXT, AudioToSpeech TEXT, OCR TEXT, TextFontColor TEXT, TextFontBGColor TEXT, TextFontSize INTEGER, TextFontBold INTEGER, TextFontItalic INTEGER, TextFontUnderLine INTEGER, TextFontGravity TEXT, TextFontStrike INTEGER, TextFont TEXT, dataType TEXT, Category TEXT, Tag TEXT, Background TEXT, time12hr TEXT, time24hr TEXT, timeDay12hr TEXT, timeDay24hr TEXT, Favourite INTEGER, Pin INTEGER, Lock INTEGER );");
        }
        old.execSQL("CREATE TABLE myTableTemplates(id INTEGER PRIMARY KEY,Title TEXT,Subtitle TEXT);");
        old.execSQL("CREATE TABLE myTableFavoritesQuote(id INTEGER PRIMARY KEY,quote TEXT);");
        // Setting version 2 and closing the file leaves it for the next DiaryDatabaseHelper to
        // open. The first one opened is in save, so the insert and the archive below both run on
        // the upgraded file.
        old.setVersion(2);
        old.close();

        String id = save("Kept");
        new DiaryDatabaseHelper(context, 0).archiveNote(stored(id));
        assertEquals(List.of("Kept"), titles(new DiaryDatabaseHelper(context, 0).getArchivedNotes(context)));
    }

    // ---- Job 6: calendar and gallery ----

    @Test
    public void calendarStartsTheWeekAsSetListsTheTappedDayAndOpensTheGallery() throws Exception {
        // Preferences set Sunday as the first day of the week, and the calendar view reads that
        // setting when it opens.
        prefs().edit().putString("key_day_week", "Sunday").commit();
        save("Fifth", "x", "[]", "[]", 0, 0, "05", "03", "2024");
        save("Sixth", "x", "[]", "[]", 0, 0, "06", "03", "2024");
        CalenderActivity calendar = start(CalenderActivity.class);
        assertEquals(java.util.Calendar.SUNDAY, calendar.calendarView.getFirstDayOfWeek());

        // Calendar months count from 0, so month 2 is March, matching the "03" saved above; the
        // 5th lists only "Fifth".
        StartApp.tapCalendarDay(calendar, 2024, 2, 5);
        assertEquals(1, calendar.dayNotes.size());
        assertEquals("Fifth", ((MyNotesModel) calendar.dayNotes.get(0)).getTitle());
        // The day's list under the calendar gets a height and lays its entry out.
        View root = calendar.getWindow().getDecorView();
        // Lays out the whole window, so the day list below the calendar gets a real height and
        // builds its one row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(calendar.notesRecyclerView.getHeight() > 0);
        assertEquals(1, calendar.notesRecyclerView.getChildCount());
        assertEquals(View.GONE, calendar.findViewById(R.id.emptyRelativeLayout).getVisibility());
        // The 7th has no entries, so the empty view shows.
        StartApp.tapCalendarDay(calendar, 2024, 2, 7);
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.emptyRelativeLayout).getVisibility());

        // The gallery icon starts GalleryActivity.
        calendar.findViewById(R.id.allDiaryImageImageView).performClick();
        assertEquals(GalleryActivity.class.getName(), target(next(calendar)));
    }


    @Test
    public void galleryShowsEveryImageAndVideoOfAllEntries() {
        // Media is a JSON list of items with a path and a type. Here "One" holds an image and an
        // audio item, "Two" a video and an image, and "Three" none.
        save("One", "x", "[{\"path\":\"/a.jpg\",\"type\":\"IMAGE\"},{\"path\":\"/b.mp3\",\"type\":\"AUDIO\"}]", "[]", 0, 0);
        save("Two", "x", "[{\"path\":\"/c.mp4\",\"type\":\"VIDEO\"},{\"path\":\"/d.jpg\",\"type\":\"IMAGE\"}]", "[]", 0, 0);
        save("Three");
        GalleryActivity gallery = start(GalleryActivity.class);
        androidx.recyclerview.widget.RecyclerView images = gallery.findViewById(R.id.imageRecyclerView);
        // IMAGE and VIDEO items count and AUDIO does not: a.jpg, c.mp4 and d.jpg make 3.
        assertEquals("the images and the video, not the audio", 3, images.getAdapter().getItemCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.emptyRelativeLayout).getVisibility());
    }

    // ---- Job 8: tags ----

    @Test
    public void tagsListCountsAddRenameDeleteAndOpenTheirEntries() {
        // The tag list is a JSON array in key_tag, and its order, Work then Home, is the order the
        // screen shows.
        prefs().edit().putString("key_tag", "[\"Work\",\"Home\"]").commit();
        String both = save("Both", "x", "[]", "[\"Work\",\"Home\"]", 0, 0);
        save("Job", "x", "[]", "[\"Work\"]", 0, 0);
        TagActivity tags = start(TagActivity.class);
        androidx.recyclerview.widget.RecyclerView list = tags.tagRecyclerView;
        // Counts come from the entries: "Work" is on 2 entries and "Home" on 1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("#Work", ((TextView) row(list, 0).findViewById(R.id.itemTextTag)).getText().toString());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.itemTextTotalCount)).getText().toString().contains("2"));
        assertTrue(((TextView) row(list, 1).findViewById(R.id.itemTextTotalCount)).getText().toString().contains("1"));

        // Tapping the "Work" row starts TagAllActivity. Building that screen from the captured
        // intent lists the two entries tagged Work.
        row(list, 0).performClick();
        Intent open = next(tags);
        assertEquals(TagAllActivity.class.getName(), target(open));
        TagAllActivity tagged = start(TagAllActivity.class, open);
        androidx.recyclerview.widget.RecyclerView entries = tagged.findViewById(R.id.dataRecyclerView);
        assertEquals(2, entries.getAdapter().getItemCount());

        // Dragging a row (the screen's ItemTouchHelper callback) keeps the new order.
        tags.itemTouchHelper.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        // One move swaps the stored order and the shown rows, and a second move swaps them back.
        assertEquals(List.of("Home", "Work"), app.data.AppPreferences.getTags(context));
        assertEquals("#Home", ((TextView) row(list, 0).findViewById(R.id.itemTextTag)).getText().toString());
        tags.itemTouchHelper.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        assertEquals(List.of("Work", "Home"), app.data.AppPreferences.getTags(context));

        // A new tag is added at the end of the list.
        tags.findViewById(R.id.addTagButton).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.addTagEditText)).setText("Trip");
        add.findViewById(R.id.addTextView).performClick();
        assertEquals(List.of("Work", "Home", "Trip"), app.data.AppPreferences.getTags(context));

        // Row 1 is "Home". Renaming it to "House" updates the stored list and also rewrites the
        // tag inside the "Both" entry's JSON.
        row(list, 1).findViewById(R.id.infoView).performClick();
        latestPopup().getContentView().findViewById(R.id.editTextView).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.renameTagEditText)).setText("House");
        rename.findViewById(R.id.addTextView).performClick();
        assertEquals(List.of("Work", "House", "Trip"), app.data.AppPreferences.getTags(context));
        assertEquals("[\"Work\",\"House\"]", stored(both).getTag());

        // Deleting "Work" needs two clicks, one in the popup and one in the confirmation. The tag
        // leaves the list and is stripped from "Both", which keeps only "House".
        row(list, 0).findViewById(R.id.infoView).performClick();
        latestPopup().getContentView().findViewById(R.id.deleteTextView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTextView).performClick();
        assertEquals(List.of("House", "Trip"), app.data.AppPreferences.getTags(context));
        assertEquals("[\"House\"]", stored(both).getTag());
    }

    // ---- Job 5: search ----

    @Test
    public void searchMatchesTitleTextAndMediaTextAndClears() {
        save("Holiday", "sun", "[]", "[]", 0, 0);
        save("Work", "meeting notes", "[]", "[]", 0, 0);
        // This entry's match is in its media item's subData, not in its title or body.
        save("Shopping", "list", "[{\"subData\":\"buy Milk\",\"type\":\"AUDIO\"}]", "[]", 0, 0);
        SearchDairyActivity search = start(SearchDairyActivity.class);
        // An empty query lists all three entries.
        assertEquals(3, search.noteAdapter.notes.size());

        // Matching ignores case: "holi" finds "Holiday" by title, and "MEETING" finds "Work" by
        // its body.
        search.searchEditText.setText("holi");
        assertEquals(List.of("Holiday"), titles(search.noteAdapter.notes));
        search.searchEditText.setText("MEETING");
        assertEquals(List.of("Work"), titles(search.noteAdapter.notes));
        // "milk" matches "buy Milk" inside the media JSON.
        search.searchEditText.setText("milk");
        assertEquals(List.of("Shopping"), titles(search.noteAdapter.notes));
        // No match leaves the list empty and shows the empty view.
        search.searchEditText.setText("nothing like it");
        assertEquals(0, search.noteAdapter.notes.size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyRelativeLayout).getVisibility());

        // The close icon clears the query, which brings back all three entries.
        search.findViewById(R.id.closeImageView).performClick();
        assertEquals("", search.searchEditText.getText().toString());
        assertEquals(3, search.noteAdapter.notes.size());
    }
}
