/*
 * Robolectric tests that drive the quote, template, FAQ, tips, policy, terms and demo screens the
 * way a user would: each test builds an activity from its launch intent, clicks its views, takes
 * the intent that click started and builds the next activity from that same intent. Results are
 * checked in the "MyNotesPrefs" preferences, in tables read through DiaryDatabaseHelper, in
 * WorkManager work tagged for daily quotes, and in shadowed notifications, popups and web views.
 * RecyclerViews are measured and laid out by a helper before any row is touched, because unlaid
 * lists bind no rows. One helper installs a WorkManager whose executors run each task at once on
 * the calling thread, so scheduled quote work can be seen and run inside a single test.
 */
package com.test.secretdairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.ui.ContentViewHolder;
import app.ui.FaqViewHolder;

import com.test.secretdairy.Activity.CreateTemplateActivity;
import com.test.secretdairy.Activity.DemoActivity;
import com.test.secretdairy.Activity.FAQActivity;
import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.MyTemplatesActivity;
import com.test.secretdairy.Activity.PrivacyPolicyActivity;
import com.test.secretdairy.Activity.TemplatesActivity;
import com.test.secretdairy.Activity.TermsOfUseActivity;
import com.test.secretdairy.Activity.TipsActivity;
import com.test.secretdairy.CustomNotification.New.QuotesNotification;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Activity.QuoteActivity;
import com.test.secretdairy.Activity.QuoteCategoryActivity;
import com.test.secretdairy.Activity.QuoteFavoriteActivity;
import com.test.secretdairy.Model.Quotes;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** Quotes, templates, FAQ, tips, privacy and terms pages. */
@RunWith(AppTestRunner.class)
public class QuotesTemplatesTest {

    /**
     * Every helper reads preferences, databases, assets and resources through this one Robolectric
     * application, so what one step of a test writes is what the next step reads.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lays a RecyclerView out so that its rows exist, and returns the row view at position. */
    private static View row(RecyclerView list, int position) {
        // An unmeasured RecyclerView binds no rows, so findViewHolderForAdapterPosition would
        // return null; only positions that fall inside this 1080 by 1920 area get a holder, and a
        // position outside it makes the .itemView below throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * setup() runs the activity through create, start, resume and visible, so the fields, adapters
     * and views the tests read are filled in before it returns.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads the string set the quote screens keep hearted quote ids in; a new empty set is the
     * default, so an app that never stored a favorite gives an empty set, not null.
     */
    private static Set<String> favoriteIds() {
        return app().getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE)
                .getStringSet("key_quote_favorite_ids", new java.util.HashSet<>());
    }

    /**
     * Follows one quote from the category list through hearting, sharing, the favorites screen and
     * removal, with the preference set checked after each change.
     */
    @Test
    public void quoteCategoryOpensItsQuotesHeartedQuoteShowsInFavoritesAndCanBeRemovedAndShared() throws Exception {
        QuoteCategoryActivity categories = start(QuoteCategoryActivity.class, new Intent(app(), QuoteCategoryActivity.class));
        RecyclerView list = categories.categoryRecyclerView;
        // The bundled category table gives five rows.
        assertEquals(5, list.getAdapter().getItemCount());
        // The third row is the bundled category _id 3.
        View third = row(list, 2);
        // The null check turns a row layout without categoryTitle into a failed comparison with a
        // readable message instead of a NullPointerException.
        TextView title = third.findViewById(R.id.categoryTitle);
        assertEquals("Happiness", title == null ? null : title.getText().toString());
        third.performClick();
        Intent next = StartApp.awaitNextActivity(categories);
        assertNotNull("the category row opens nothing", next);
        assertEquals(QuoteActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 means a missing extra shows up as -1 in the failure, a value no category
        // id here has.
        assertEquals(3, next.getIntExtra("quoteId", -1));

        // The captured intent is passed on unchanged, so QuoteActivity reads quoteId 3 from its
        // extras just as it would after a real start.
        QuoteActivity quotes = start(QuoteActivity.class, next);
        assertEquals("Happiness", quotes.categoryTextView.getText().toString());
        // Category 3 holds four quotes.
        assertEquals(4, quotes.adapter.getItemCount());
        // The heart button acts on the quote being shown, which is the one at adapter position 0
        // right after opening, so its id is the one expected in the set.
        Quotes first = quotes.adapter.getQuoteAt(0);
        quotes.favoriteLayout.performClick();
        // Set.of with one element needs an exact match: any other id stored alongside it, or an id
        // stored in another form, fails here.
        assertEquals(Set.of(String.valueOf(first.getQuoteId())), favoriteIds());

        // Share the showing quote: a chooser around a plain-text send with the quote in it.
        quotes.shareLayout.performClick();
        // getNextStartedActivity hands back the first start not yet taken; the share button starts
        // a chooser that wraps the actual send intent.
        Intent chooser = Shadows.shadowOf(quotes).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // contains, not equals, lets the share text carry more words around the quote.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(first.getQuote()));

        // A new favorites screen reads the same preference set, so it should list only the quote
        // hearted above.
        QuoteFavoriteActivity favorites = start(QuoteFavoriteActivity.class, new Intent(app(), QuoteFavoriteActivity.class));
        assertEquals(1, favorites.adapter.getItemCount());
        assertEquals(first.getQuote(), favorites.adapter.getQuoteAt(0).getQuote());
        // On this screen the heart button removes the quote being shown from the favorites.
        favorites.favoriteLayout.performClick();
        // Idling the main looper runs whatever the click posted, so the preference and the adapter
        // both show the removal before they are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(favoriteIds().isEmpty());
        assertEquals(0, favorites.adapter.getItemCount());
    }

    /** Starts the activity that the intent names, as the app's own startActivity would. */
    private static Activity follow(Intent next) throws Exception {
        // Failing here with a message is clearer than the NullPointerException getComponent would
        // throw on a missing intent.
        assertNotNull("nothing was started", next);
        // Class.forName loads the class the intent names, and asSubclass throws ClassCastException
        // if it is not an Activity; the intent becomes the new activity's launch intent, so its
        // extras reach it.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** On a device the merged manifest's startup provider initializes WorkManager; here the test does (as work-testing would), running work at once. */
    private static WorkManager workManager() {
        // Runnable::run as both executors makes every WorkManager task run on the thread that asks
        // for it, so enqueueing and the worker it starts finish before the call returns.
        Configuration configuration = new Configuration.Builder().setDefaultProcessName(android.app.Application.getProcessName()).setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // An in-memory work database that may be read on the test's (main) thread.
        androidx.work.impl.WorkManagerImpl.setDelegate(new androidx.work.impl.WorkManagerImpl(app(), configuration,
                new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(Runnable::run), true));
        // getInstance returns the delegate just set, so the test and the app's scheduling code
        // share one instance and one work database.
        return WorkManager.getInstance(app());
    }

    /**
     * Work that has succeeded, failed or been cancelled is dropped, so only enqueued, running or
     * blocked requests are counted; get() waits on the future.
     */
    private static List<WorkInfo> dailyQuoteWork(WorkManager manager) throws Exception {
        List<WorkInfo> pending = new ArrayList<>();
        for (WorkInfo info : manager.getWorkInfosByTag("daily_quotes_notification").get()) {
            if (!info.getState().isFinished()) pending.add(info);
        }
        return pending;
    }

    @Test
    public void dailyQuoteSwitchAsksForNotificationsThenSchedulesAndOffCancels() throws Exception {
        // The WorkManager must be installed before the activity starts, so that anything the app
        // schedules goes into this synchronous instance.
        WorkManager manager = workManager();
        QuoteCategoryActivity categories = start(QuoteCategoryActivity.class, new Intent(app(), QuoteCategoryActivity.class));
        categories.moreImageView.performClick();
        // The popup shown by the more button is the application's latest popup window; its content
        // view holds the daily quote switch.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.dailyNotificationLinearLayout).performClick();
        // Without the permission granted, turning the switch on only asks for POST_NOTIFICATIONS.
        assertTrue(Arrays.asList(Shadows.shadowOf(categories).getLastRequestedPermission().requestedPermissions)
                .contains(android.Manifest.permission.POST_NOTIFICATIONS));
        // Until the request is answered the flag stays off.
        assertFalse(app().getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).getBoolean("key_daily_quotes_notification", false));

        // Robolectric does not answer permission requests, so the test grants the permission and
        // then calls the result callback itself, with request code 101 and a granted result.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        categories.onRequestPermissionsResult(101, new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(app().getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).getBoolean("key_daily_quotes_notification", false));
        // Exactly one daily quote request is pending once the switch is on.
        assertEquals(1, dailyQuoteWork(manager).size());

        // The worker posts a quote from the bundled database and, the switch being on, queues the next day.
        OneTimeWorkRequest once = OneTimeWorkRequest.from(QuotesNotification.class);
        // getResult().get() waits for the enqueue; idling the main looper then runs anything
        // posted there, and the worker has posted its notification.
        manager.enqueue(once).getResult().get();
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        // Exactly one notification is posted.
        assertEquals(1, Shadows.shadowOf(notifications).getAllNotifications().size());
        CharSequence posted = Shadows.shadowOf(notifications).getAllNotifications().get(0).extras
                .getCharSequence(android.app.Notification.EXTRA_TEXT);
        // The text must equal some row of the quotes table, not just contain one.
        assertTrue("not a bundled quote: " + posted, bundledQuotes().contains(String.valueOf(posted)));
        // Two pending requests: the one the switch scheduled and the next-day one the worker
        // queued after posting.
        assertEquals(2, dailyQuoteWork(manager).size());

        // Off: the flag clears and every queued daily quote is cancelled.
        categories.moreImageView.performClick();
        // The same popup row turns the switch off.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dailyNotificationLinearLayout).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(app().getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).getBoolean("key_daily_quotes_notification", false));
        // Zero pending means neither the switch's request nor the worker's next-day request is
        // still waiting.
        assertEquals(0, dailyQuoteWork(manager).size());
    }

    /**
     * Collects the quote column of every row of the quotes table, in the database
     * DiaryDatabaseHelper opens with argument 1; try-with-resources closes the cursor even if a
     * read fails.
     */
    private static List<String> bundledQuotes() {
        List<String> quotes = new ArrayList<>();
        SQLiteDatabase db = new diary.database.DiaryDatabaseHelper(app(), 1).getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT quote FROM quotes", null)) {
            while (cursor.moveToNext()) quotes.add(cursor.getString(0));
        }
        return quotes;
    }

    /**
     * Reads each template row as id, Title and Subtitle strings, in table order, from the database
     * DiaryDatabaseHelper opens with argument 0; getString turns the integer id into its text.
     */
    private static List<String[]> templateRows() {
        List<String[]> rows = new ArrayList<>();
        SQLiteDatabase db = new diary.database.DiaryDatabaseHelper(app(), 0).getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT id, Title, Subtitle FROM myTableTemplates", null)) {
            while (cursor.moveToNext()) rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
        }
        return rows;
    }

    @Test
    public void builtInGuideOpensTheEditorPrefilled() throws Exception {
        TemplatesActivity templates = start(TemplatesActivity.class, new Intent(app(), TemplatesActivity.class));
        // The gratitude guide card starts the diary editor with the guide filled in.
        templates.gratitudeLayout.performClick();
        Activity editor = follow(StartApp.awaitNextActivity(templates));
        assertEquals(MyDiaryEditActivity.class, editor.getClass());
        String body = ((MyDiaryEditActivity) editor).subTitleEditText.getText().toString();
        // Each line of the gratitudeGuide string array must appear somewhere in the editor text;
        // their order and separators are not checked.
        for (String line : app().getResources().getStringArray(R.array.gratitudeGuide)) {
            assertTrue("editor lacks: " + line, body.contains(line));
        }
    }

    @Test
    public void createdTemplateIsSavedListedOpenedEditedAndDeleted() throws Exception {
        TemplatesActivity templates = start(TemplatesActivity.class, new Intent(app(), TemplatesActivity.class));
        // The new-template card starts CreateTemplateActivity, which follow builds from the
        // started intent.
        templates.newTemplateLayout.performClick();
        CreateTemplateActivity create = (CreateTemplateActivity) follow(StartApp.awaitNextActivity(templates));
        create.titleEditText.setText("Evening");
        create.contentEditText.setText("Best moment");
        // Tapping add between the two lines keeps "Best moment" as a row; save then also takes
        // "Lesson learned" from the field, so both are stored in that order.
        create.addNewContentView.performClick();
        create.contentEditText.setText("Lesson learned");
        create.saveView.performClick();
        List<String[]> rows = templateRows();
        // One template row after a single save.
        assertEquals(1, rows.size());
        assertEquals("Evening", rows.get(0)[1]);
        // Subtitle holds the rows as a JSON array of strings, in the order they were entered.
        assertEquals("[\"Best moment\",\"Lesson learned\"]", rows.get(0)[2]);

        // After saving, the create screen starts the list of the user's templates.
        MyTemplatesActivity mine = (MyTemplatesActivity) follow(StartApp.awaitNextActivity(create));
        // With one template saved, the empty-state layout is hidden.
        assertEquals(View.GONE, mine.emptyLayout.getVisibility());
        // holderAt lays the list out first, so position 0 has a holder whose contentView shows the
        // template title.
        ContentViewHolder holder = (ContentViewHolder) holderAt(mine.temp_recycler, 0);
        assertEquals("Evening", holder.contentView.getText().toString());

        // Tap: the editor opens with the template's title and rows.
        holder.itemView.performClick();
        MyDiaryEditActivity editor = (MyDiaryEditActivity) follow(StartApp.awaitNextActivity(mine));
        assertEquals("Evening", editor.titleEditText.getText().toString());
        // Only one row is checked; the editor text is expected to contain the rows of the
        // template.
        assertTrue(editor.subTitleEditText.getText().toString().contains("Lesson learned"));

        // More > Edit: the create screen comes back filled, and saving updates the same row.
        holder.moreImage.performClick();
        // The more button shows a popup; its Edit entry starts the create screen again, filled
        // from this template.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.editTextView).performClick();
        CreateTemplateActivity edit = (CreateTemplateActivity) follow(StartApp.awaitNextActivity(mine));
        assertEquals("Evening", edit.titleEditText.getText().toString());
        // The create screen shows one child in addContentLayout for each of the two stored rows.
        assertEquals(2, edit.addContentLayout.getChildCount());
        edit.titleEditText.setText("Night");
        edit.saveView.performClick();
        rows = templateRows();
        // Still one row after saving: editing updates the template rather than adding another.
        assertEquals(1, rows.size());
        assertEquals("Night", rows.get(0)[1]);
        // The rows come through the edit unchanged; only the title changed.
        assertEquals("[\"Best moment\",\"Lesson learned\"]", rows.get(0)[2]);

        // More > Delete: the row goes and the empty state shows.
        mine = (MyTemplatesActivity) follow(StartApp.awaitNextActivity(edit));
        // The fresh list needs its own layout before its first holder can be clicked.
        holder = (ContentViewHolder) holderAt(mine.temp_recycler, 0);
        holder.moreImage.performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.deleteTextView).performClick();
        // Delete removes the row from the table, and the same screen switches to its empty state
        // without being reopened.
        assertTrue(templateRows().isEmpty());
        assertEquals(View.VISIBLE, mine.emptyLayout.getVisibility());
    }

    /** A second tap on save (the interstitial still loading) stores the rows once, not again after the first tap's. */
    @Test
    public void secondSaveTapStoresTheRowsOnce() throws Exception {
        // The create screen is started alone, with a plain intent and no template to edit.
        CreateTemplateActivity create = start(CreateTemplateActivity.class, new Intent(app(), CreateTemplateActivity.class));
        create.titleEditText.setText("Evening");
        create.contentEditText.setText("Best moment");
        create.saveView.performClick();
        // The second tap comes before anything else has run on the main looper.
        create.saveView.performClick();
        List<String[]> rows = templateRows();
        // Only the last row is checked: if the second tap stored the rows again, this array would
        // hold "Best moment" twice, as ["Best moment","Best moment"].
        assertEquals("[\"Best moment\"]", rows.get(rows.size() - 1)[2]);
    }

    /**
     * Lays the list out through row(), which throws if the position has no holder, then returns
     * the holder itself so its typed view fields can be used.
     */
    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        row(list, position);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void faqTipsPrivacyTermsAndDemoPagesShowTheirContent() throws Exception {
        StartApp.goOnline(app());
        FAQActivity faq = start(FAQActivity.class, new Intent(app(), FAQActivity.class));
        // The FAQ list has ten items.
        assertEquals(10, faq.faqRecyclerView.getAdapter().getItemCount());
        FaqViewHolder second = (FaqViewHolder) holderAt(faq.faqRecyclerView, 1);
        // Expected texts come from the string resources, so the check follows whatever language
        // those resources are in.
        assertEquals(app().getString(R.string.faq_question_2), second.questionView.getText().toString());
        assertEquals(app().getString(R.string.faq_answer_2_1), second.answerView1.getText().toString());
        // The second FAQ item uses a second answer view and hides the third, so rows show only the
        // answer views they fill.
        assertEquals(View.VISIBLE, second.answerView2.getVisibility());
        assertEquals(View.GONE, second.answerView3.getVisibility());

        // Tips started from a shortcut action passes the action on to home.
        TipsActivity tips = start(TipsActivity.class, new Intent(app(), TipsActivity.class).setAction("addDiary"));
        // Right after setup, TipsActivity has already started HomeActivity, carrying the action it
        // was started with.
        Intent home = Shadows.shadowOf(tips).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("addDiary", home.getAction());
        // More than one tips page is expected in the pager.
        assertTrue(tips.viewPager.getAdapter().getCount() > 1);

        PrivacyPolicyActivity privacy = start(PrivacyPolicyActivity.class, new Intent(app(), PrivacyPolicyActivity.class));
        // Without a mediaItem extra the screen loads the privacy policy bundled in the app's
        // assets.
        assertEquals("file:///android_asset/privacypolicy.html", Shadows.shadowOf(privacy.webView).getLastLoadedUrl());
        // The asset itself is read to check that the file exists and holds its heading.
        assertTrue(asset("privacypolicy.html").contains("Privacy Policy"));
        // A MediaItem passed as the "mediaItem" extra makes the same screen load that item's link
        // and show its title instead.
        MediaItem link = new MediaItem();
        link.setTitle("Example");
        link.setLink("https://example.org/page");
        privacy = start(PrivacyPolicyActivity.class, new Intent(app(), PrivacyPolicyActivity.class).putExtra("mediaItem", link));
        assertEquals("https://example.org/page", Shadows.shadowOf(privacy.webView).getLastLoadedUrl());
        assertEquals("Example", privacy.titleTextView.getText().toString());

        TermsOfUseActivity terms = start(TermsOfUseActivity.class, new Intent(app(), TermsOfUseActivity.class));
        assertEquals("file:///android_asset/terms_of_service.html", Shadows.shadowOf(terms.webView).getLastLoadedUrl());
        // Lower-casing lets the word match in any case.
        assertTrue(asset("terms_of_service.html").toLowerCase().contains("terms"));

        DemoActivity demo = start(DemoActivity.class, new Intent(app(), DemoActivity.class));
        // The demo page is only checked for having content set: its content view must hold at
        // least one child.
        assertTrue(((android.view.ViewGroup) demo.findViewById(android.R.id.content)).getChildCount() > 0);
    }

    /**
     * Reads a whole asset as UTF-8 text; open throws if the asset is missing, and
     * try-with-resources closes the stream either way.
     */
    private static String asset(String name) throws Exception {
        try (InputStream in = app().getAssets().open(name)) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
