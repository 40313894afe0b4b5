package com.test.secretdairy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.graphics.ColorUtils;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.MineActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.Activity.PrivacyPolicyActivity;
import com.test.secretdairy.Activity.QuoteCategoryActivity;
import com.test.secretdairy.Activity.SettingsActivity;
import com.test.secretdairy.Activity.TemplatesActivity;
import com.test.secretdairy.Activity.TermsOfUseActivity;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.ads.AdManager;
import app.config.AdConfig;
import app.data.AppPreferences;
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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The Mine statistics screen, the premium screen with the billing stand-in, and the unlock dialogs. */
@RunWith(AppTestRunner.class)
public class MinePremiumTest {

    private static final String YEARLY = "diary.journal.mydiary.yearly";
    private static final String MONTHLY = "diary.journal.mydiary.monthly";

    private Context context;
    private AdConfig savedConfig;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        savedConfig = AdManager.adConfig;
        context.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("key_first_time_language", true).putBoolean("key_first_time_tutorial", true)
                .putString("key_day_week", "Sunday").commit();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("diary.contentUrl");
        BillingClientImpl.setPaidForTest(null);
        AdManager.adConfig = savedConfig;
        // The card share leaves FileProvider's static cache of folders, which the next test's app no longer has.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Glide is a process singleton: the next test gets a fresh one, without the icon server below.
        Glide.tearDown();
    }

    /** A diary entry written on the given day with the given mood position, saved as the editor saves one. */
    private void insertNote(Calendar day, int moodPosition) {
        String mood = "{\"url\":\"u\",\"categoryName\":\"Normal_FREE\",\"position\":" + moodPosition + "}";
        new DiaryDatabaseHelper(context, 0).insertNote(new MyNotesModel(null, "t" + moodPosition, "s",
                String.format(Locale.ENGLISH, "%02d", day.get(Calendar.DAY_OF_MONTH)),
                String.format(Locale.ENGLISH, "%02d", day.get(Calendar.MONTH) + 1),
                String.valueOf(day.get(Calendar.YEAR)), "[]", mood, "", "", "",
                "#000000", "#FFFFFF", "16", 0, 0, 0, "left", 0, 0, "COMPLETE", "", "[]", "", "10:00 AM", "10:00",
                "Wed 10:00 AM", "Wed 10:00",
                0, 0, 0, "", "", "", "0", 0));
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Clicks the view and returns the intent of the screen the app opens (after an interstitial, if any). */
    private static Intent clickAndAwait(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return StartApp.awaitNextActivity(activity);
    }

    private static float[] slices(MineActivity mine) {
        h5.j_2 set = (h5.j_2) mine.moodsPieChart.getData().i.get(0);
        float[] values = new float[set.entries.size()];
        for (int i = 0; i < values.length; i++) values[i] = set.entries.get(i).value;
        return values;
    }

    /** Stand-in of the mood-style image server (no network): every https://media.example/ image is a small PNG. */
    private void serveMoodIcons() {
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        ModelLoader<String, InputStream> loader = new ModelLoader<String, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
                return new LoadData<>(new ObjectKey(model), new DataFetcher<InputStream>() {
                    @Override
                    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                        callback.onDataReady(new ByteArrayInputStream(png.toByteArray()));
                    }

                    @Override
                    public void cleanup() {
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public Class<InputStream> getDataClass() {
                        return InputStream.class;
                    }

                    @Override
                    public DataSource getDataSource() {
                        return DataSource.REMOTE;
                    }
                });
            }

            @Override
            public boolean handles(String model) {
                return model.startsWith("https://media.example/");
            }
        };
        Glide.get(context).getRegistry().prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @Override
            public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
                return loader;
            }

            @Override
            public void teardown() {
            }
        });
    }

    private MineActivity openMine() {
        return open(new Intent(context, MineActivity.class), MineActivity.class);
    }

    // Job 1: Mine from Home's profile entry: totals, the week with previous/next, the 7-day range, the pie, the mood bars, share, shortcuts.
    @Test
    public void mineShowsStatisticsSharesTheCardAndOpensItsShortcuts() throws Exception {
        Calendar today = Calendar.getInstance();
        Calendar weekAgo = (Calendar) today.clone();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        insertNote(today, 2);
        insertNote(today, 9);
        insertNote(weekAgo, 5);
        insertNote(weekAgo, 6);
        // The mood style's ten icons: the start fetches their names from the content server, the images from the image server.
        StartApp.serveContent();
        serveMoodIcons();

        Activity home = StartApp.launch();
        assertEquals(HomeActivity.class, home.getClass());
        StartApp.await(() -> AppPreferences.getMoodStyle(context) != null);
        MineActivity mine = open(clickAndAwait(home, R.id.profileImageView), MineActivity.class);

        assertEquals("4", text(mine, R.id.dairyCountTextView));
        // Sunday-first week (from settings): today's column counts today's two entries.
        int column = today.get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(mine.getString(R.string.sunday), mine.weekTextViews[0].getText().toString());
        assertEquals("2", mine.weekCountTextViews[column].getText().toString());
        // A day with entries shows its count in white on a shape dark enough to read it.
        int filled = ((GradientDrawable) mine.weekCountTextViews[column].getBackground()).getColor().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(mine.weekCountTextViews[column].getCurrentTextColor(), filled) >= 4.5);
        // The previous week holds the two entries of a week ago, the next one none.
        mine.findViewById(R.id.prevoiusRelativeLayout).performClick();
        assertEquals("2", mine.weekCountTextViews[column].getText().toString());
        mine.findViewById(R.id.nextRelativeLayout).performClick();
        mine.findViewById(R.id.nextRelativeLayout).performClick();
        assertEquals("0", mine.weekCountTextViews[column].getText().toString());
        // An empty day's shape is told apart from a day with entries, and its count is readable on it too.
        int empty = ((GradientDrawable) mine.weekCountTextViews[column].getBackground()).getColor().getDefaultColor();
        assertTrue(empty != filled);
        assertTrue(ColorUtils.calculateContrast(mine.weekCountTextViews[column].getCurrentTextColor(), empty) >= 4.5);

        // Mood share over all entries: low 1, mid 2, high 1 of 4.
        float[] share = slices(mine);
        assertEquals(3, share.length);
        assertEquals(25f, share[0], 0.01f);
        assertEquals(50f, share[1], 0.01f);
        assertEquals(25f, share[2], 0.01f);
        assertTrue(text(mine, R.id.totalData).endsWith(": 4"));

        // Mood bar chart: one bar per mood position (x 1..10) counting its entries, each drawn with its mood icon below.
        for (int wait = 0; wait < 50 && mine.barChart.getData() == null; wait++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(100);
        }
        assertNotNull("the mood bar chart was not built", mine.barChart.getData());
        List<h5.c_2> bars = ((h5.b_2) mine.barChart.getData().i.get(0)).entries;
        assertEquals(10, bars.size());
        float[] heights = new float[10];
        for (h5.c_2 bar : bars) heights[(int) bar.x - 1] = bar.y;
        assertArrayEquals(new float[] {0, 1, 0, 0, 1, 1, 0, 0, 1, 0}, heights, 0f);
        List<Bitmap> drawn = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
                drawn.add(bitmap);
            }
        };
        mine.barChart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        mine.barChart.layout(0, 0, 1000, 600);
        mine.barChart.draw(canvas);
        assertEquals(10, drawn.size());
        assertTrue(mine.loadedMoodStyles.containsAll(drawn));

        // The statistics range: last 7 days keeps only today's entries.
        mine.findViewById(R.id.moodSelectedLayout).performClick();
        PopupWindow popup = Shadows.shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.last7DaysTextView).performClick();
        assertFalse(popup.isShowing());
        assertEquals(mine.getString(R.string.last7days), text(mine, R.id.moodStatisticsTextView));
        assertEquals(2, mine.notes.size());

        // Share: the card as a PNG in the cache, sent through the FileProvider.
        Intent chooser = clickAndAwait(mine, R.id.shareImageView);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(context.getPackageName() + ".provider", uri.getAuthority());
        File png = new File(mine.getCacheDir(), uri.getLastPathSegment());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(png)) {
            assertEquals(4, in.read(head));
        }
        assertEquals((byte) 0x89, head[0]);
        assertEquals('P', head[1]);
        assertEquals(View.VISIBLE, mine.ImageShare.getVisibility());

        assertEquals(SettingsActivity.class.getName(), clickAndAwait(mine, R.id.settingImageView).getComponent().getClassName());
        assertEquals(QuoteCategoryActivity.class.getName(), clickAndAwait(mine, R.id.quoteTextView).getComponent().getClassName());
        assertEquals(TemplatesActivity.class.getName(), clickAndAwait(mine, R.id.startWriteTextView).getComponent().getClassName());
    }

    // Job 2, the unpaid answer: plans priced from the stand-in's product details; buying ends unpaid, gates stay closed.
    @Test
    public void premiumPurchaseEndsUnpaidAndGatesStayClosed() throws Exception {
        // A fresh process: the billing manager is static, so an earlier test's application may have set it up.
        BillingManager.instance = new BillingManager();
        ((MyApplication) context).onCreate();
        idle();
        BillingManager billing = BillingManager.instance;
        assertNotNull(billing.skuDetailsMap);
        String yearlyPrice = billing.skuDetailsMap.get(YEARLY).getPrice();
        assertFalse(yearlyPrice.isEmpty());
        PremiumActivity premium = open(new Intent(context, PremiumActivity.class), PremiumActivity.class);
        assertEquals(yearlyPrice, premium.yearlyPriceText.getText().toString());
        assertEquals(billing.skuDetailsMap.get("diary.journal.mydiary.unlock.lifetime").getPrice(),
                premium.lifeTimePriceText.getText().toString());

        premium.findViewById(R.id.btnYearly).performClick();
        assertEquals(YEARLY, premium.selectedSku);
        idle();
        assertNull(Shadows.shadowOf(premium).getNextStartedActivity());
        assertFalse(AdUtils.isSubscribed(context));

        assertEquals(PrivacyPolicyActivity.class.getName(), clickAndAwait(premium, R.id.privacyPolicyTextView).getComponent().getClassName());
        assertEquals(TermsOfUseActivity.class.getName(), clickAndAwait(premium, R.id.termsOfUseTextView).getComponent().getClassName());
        premium.findViewById(R.id.imageClose).performClick();
        assertTrue(premium.isFinishing());

        // Still free: Mine shows the ads and the locked pie block, and the pie range does not open.
        MineActivity mine = openMine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.adsBottomLay).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.pieChartLinearLayout).getVisibility());
        PopupWindow before = Shadows.shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        mine.findViewById(R.id.moodsChartLayout).performClick();
        assertTrue(Shadows.shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow() == before);
    }

    // Job 2, the paid case: the test sets the stand-in paid; the purchase is recorded and premium opens.
    @Test
    public void paidPurchaseMakesTheUserPremium() throws Exception {
        idle();
        BillingClientImpl.setPaidForTest(MONTHLY);
        PremiumActivity premium = open(new Intent(context, PremiumActivity.class), PremiumActivity.class);
        premium.findViewById(R.id.btnMonthly).performClick();
        idle();
        Intent proxy = Shadows.shadowOf(premium).getNextStartedActivity();
        open(proxy, ProxyBillingActivity.class);
        idle();
        assertTrue(AdUtils.isSubscribed(context));
        assertEquals("PurchaseMonthly", context.getSharedPreferences("PEOPLE_PREFERENCES", 0).getString("PurchaseType", null));

        MineActivity mine = openMine();
        assertEquals(View.GONE, mine.findViewById(R.id.adsBottomLay).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.pieChartLinearLayout).getVisibility());
        mine.findViewById(R.id.moodsChartLayout).performClick();
        PopupWindow popup = Shadows.shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
    }

    // Job 3: the reward and countdown dialogs a free user gets from Mine's premium row; closing leaves the gate shut.
    @Test
    public void unlockDialogsOpenAndClosingKeepsTheGateShut() throws Exception {
        AdConfig config = new AdConfig();
        config.type = 0;
        config.value = "0";
        AdManager.adConfig = config;
        MineActivity mine = openMine();

        mine.findViewById(R.id.premiumAccessLinearLayout).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertNotNull(reward.findViewById(R.id.rewardLinearLayout));
        assertTrue(mine.purchaseFlow);
        // A second tap while it shows stacks no second dialog.
        mine.findViewById(R.id.premiumAccessLinearLayout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == reward);
        reward.findViewById(R.id.closeImageView).performClick();
        idle();
        assertFalse(reward.isShowing());
        assertFalse(mine.purchaseFlow);
        assertFalse(mine.purchaseCompletedForMine);
        assertEquals(View.VISIBLE, mine.pieChartLinearLayout.getVisibility());

        // The reward dialog's premium row opens the premium screen without the reward offer.
        mine.findViewById(R.id.premiumAccessLinearLayout).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.premiumAccessLinearLayout).performClick();
        Intent premium = Shadows.shadowOf(mine).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertTrue(premium.hasExtra("noPassVIP"));
        assertFalse(again.isShowing());

        // Countdown dialog (any other value): it counts down; closing stops it and leaves the gate shut.
        config.value = "1";
        mine.findViewById(R.id.premiumAccessLinearLayout).performClick();
        Dialog countdown = ShadowDialog.getLatestDialog();
        assertTrue(countdown.isShowing());
        assertNotNull(countdown.findViewById(R.id.tvCounting));
        assertTrue(mine.purchaseHandled);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(((TextView) countdown.findViewById(R.id.tvCounting)).getText().toString().isEmpty());
        countdown.findViewById(R.id.closeImageView).performClick();
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(countdown.isShowing());
        assertFalse(mine.purchaseHandled);
        assertFalse(mine.purchaseCompletedForMine);
        assertEquals(View.VISIBLE, mine.pieChartLinearLayout.getVisibility());
    }
}
