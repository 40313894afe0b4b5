/*
 * Runs the app's ad layer end to end under Robolectric. Each test has a local server serve a flags
 * JSON, points the app at it through the diary.baseUrl system property, launches to a screen, then
 * checks which full-screen placeholder dialogs appear and what opens or finishes next. Setup and
 * teardown both put process-wide statics back to their start values (the fetched config, the
 * app-open manager's fields, the ProcessLifecycleOwner counters), so tests cannot see one
 * another's state. An ad counts as shown when a showing dialog holds a button labelled Close, and
 * clicking it stands for dismissing the ad. The main looper is idled after each step so posted
 * callbacks run before the asserts.
 */
package com.test.secretdairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.MineActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.SearchDairyActivity;
import com.test.secretdairy.Activity.SettingsActivity;

import adconfig.AdConfigServer;
import app.ads.AdManager;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/** The ad layer against the stand-ins: the config comes from a local config server serving a file made by the test. */
@RunWith(AppTestRunner.class)
public class AdsTest {

    /**
     * A new directory per test holds that test's config.json, so one test's flags never reach the
     * next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set only by serveConfig, so it stays null in a test that never calls it; stopServer checks
     * for that before closing.
     */
    private AdConfigServer server;

    /**
     * A device creates the manifest's content providers when the process starts; Robolectric creates one only on first
     * use. lifecycle-process's provider is what makes ProcessLifecycleOwner follow the activities (the ads show only
     * while the app is in the foreground), so it is brought up here, from the manifest, before any screen starts.
     */
    @Before
    public void startProcessProviders() throws Exception {
        // The reset comes before the provider is created, so the provider starts observing
        // activities from zeroed counters.
        resetProcessLifecycle();
        Context context = RuntimeEnvironment.getApplication();
        // Acquiring a client for the authority (package name plus ".lifecycle-process") makes
        // Robolectric create the provider. The client is closed at once because only that creation
        // is wanted.
        context.getContentResolver().acquireContentProviderClient(context.getPackageName() + ".lifecycle-process").close();
    }

    /**
     * Each test is a fresh process: ProcessLifecycleOwner is a process-wide singleton that Robolectric keeps from one
     * test to the next (and so is the fetched ad config), so both are put back to their state at process start.
     */
    private static void resetProcessLifecycle() throws Exception {
        // With no stored config the next launch must fetch again; the one-request asserts depend
        // on this.
        AdManager.adConfig = null;
        // The app-open manager of an earlier test, its observer on the process lifecycle and its held ad.
        if (ads2.AppOpenAdManager.instance != null) androidx.lifecycle.k0_2.C.f.removeObserver(ads2.AppOpenAdManager.instance);
        ads2.AppOpenAdManager.instance = null;
        ads2.AppOpenAdManager.appOpenAd = null;
        ads2.AppOpenAdManager.isLoading = false;
        ads2.AppOpenAdManager.isShowing = false;
        ads2.AppOpenAdManager.shownOnce = false;
        // Cleared so that splashWaitsForTheNativeAdBeforeOpeningHome can pass only on an ad loaded
        // during that test, not on one left by an earlier test.
        nativeads.NativeAdLoader2.loadedAd = null;
        AdManager.adEventListener = null;
        AdManager.isRewardLoaded = false;
        // Zero started and resumed counts with both "sent" flags true describe a process with no
        // visible activity; together with the CREATED state below, that is the owner's condition
        // before any screen starts.
        androidx.lifecycle.ProcessLifecycleOwner owner =
                (androidx.lifecycle.ProcessLifecycleOwner) androidx.lifecycle.ProcessLifecycleOwner.get();
        setField(owner, "mStartedCounter", 0);
        setField(owner, "mResumedCounter", 0);
        setField(owner, "mPauseSent", true);
        setField(owner, "mStopSent", true);
        ((androidx.lifecycle.LifecycleRegistry) owner.getLifecycle()).setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
    }

    /**
     * getDeclaredField looks only at the target's own class, not its superclasses; a missing field
     * throws NoSuchFieldException, which fails the test in setup.
     */
    private static void setField(Object target, String name, Object value) throws Exception {
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so that a later test never reads the address of a server that is already closed.
        System.clearProperty("diary.baseUrl");
        if (server != null) server.close();
        // The reset runs again here so state built during the test does not outlive it.
        resetProcessLifecycle();
    }

    /**
     * Serves {"Flags":{flags}} (or nothing, for null: the server answers 404) and points the app at the server. The
     * app's native baseURL() gives the base address in the form the app's own code reads (DispatchRunnable type 10
     * keeps every second character and Base64-decodes them), so the test writes its own address in that form.
     */
    private void serveConfig(String flags) throws Exception {
        // With null flags nothing is written, so the file does not exist when the server starts.
        File file = new File(folder.getRoot(), "config.json");
        if (flags != null) Files.write(file.toPath(), ("{\"Flags\":{" + flags + "}}").getBytes(StandardCharsets.UTF_8));
        server = AdConfigServer.start(file, 60000);
        // Worked example: an address "ab" Base64-encodes to "YWI=", and the loop turns that into
        // "-Y-W-I-="; keeping the characters at positions 1, 3, 5 and 7 gives "YWI=" back.
        String encoded = Base64.getEncoder().encodeToString(server.baseUrl().getBytes(StandardCharsets.UTF_8));
        StringBuilder value = new StringBuilder();
        for (char c : encoded.toCharArray()) value.append('-').append(c);
        System.setProperty("diary.baseUrl", value.toString());
    }

    /** A later run (language and tips done): the launcher intent, the config fetch, then the home screen. */
    private static Activity launchToHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both flags are stored before the launcher screen reads
        // them and skips the language and tips screens.
        context.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("key_first_time_language", true).putBoolean("key_first_time_tutorial", true).commit();
        Activity home = StartApp.launch();
        // The launch must end on the home screen; any other screen fails the test here.
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    /** The launcher screen of a later run (language and tips done), started as StartApp does; it fetches the config. */
    private static ActivityController<? extends Activity> startSplash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("key_first_time_language", true).putBoolean("key_first_time_tutorial", true).commit();
        StartApp.goOnline(context);
        // The launcher activity comes from the manifest's launch intent rather than a named class,
        // and is built with that same intent, as a tap on the app icon would do; setup runs
        // create, start and resume.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
    }

    /**
     * As launchToHome, keeping the screens' controllers so that the test can take the app to the background: the
     * splash (which finished itself) is destroyed, as the system does, and the home screen's controller is returned.
     */
    private static ActivityController<? extends Activity> launchToHomeController() throws Exception {
        ActivityController<? extends Activity> splash = startSplash();
        Intent next = StartApp.awaitNextActivity(splash.get());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // The splash goes through pause, stop and destroy so ProcessLifecycleOwner stops counting
        // it. If it stayed started, stopping the home screen later would never take the process to
        // the background.
        splash.pause().stop().destroy();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Lets the home screen's posted work run before the caller drives it.
        idle();
        return home;
    }

    /**
     * Must run before the launch so that the first screens already see the subscriber flag.
     */
    private static void subscribe() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PEOPLE_PREFERENCES", 0).edit()
                .putBoolean("SUBSCRIBE", true).commit();
    }

    /** The shown full-screen ad placeholder (the stand-in's dialog with a Close button), or null. */
    private static Button adCloseButton() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown and later dismissed are skipped here, so a closed ad no
            // longer counts.
            if (!dialog.isShowing()) continue;
            Button close = findClose(dialog.getWindow().getDecorView());
            if (close != null) return close;
        }
        return null;
    }

    private static Button findClose(View view) {
        // contentEquals compares with any CharSequence the button returns, such as a Spannable,
        // where String.equals would not match.
        if (view instanceof Button && "Close".contentEquals(((Button) view).getText())) return (Button) view;
        // A depth-first search through the view tree; the first Close button found wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findClose(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        // Moves the main looper's clock forward one second and runs every task due by then; tasks
        // delayed longer stay queued.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Every test that shows an interstitial, banner or native ad uses this one flags set.
     * configIsFetchedAtStartAndStoredForTheReaders shows that ads_priority is stored as
     * interstitialAdFrequency.
     */
    private static final String INTERSTITIAL_EVERY_TAP =
            "\"ads_priority\":{\"value\":1},\"ads_sequence\":{\"value\":\"g\"},\"is_preload_ads\":{\"value\":\"0\"},"
                    + "\"show_banner\":{\"value\":\"g\"},\"show_native\":{\"value\":\"g\"}";

    @Test
    public void configIsFetchedAtStartAndStoredForTheReaders() throws Exception {
        serveConfig("\"ads_priority\":{\"value\":3},\"ads_sequence\":{\"value\":\"g,f\"},\"is_preload_ads\":{\"value\":\"0\"},"
                + "\"show_banner\":{\"value\":\"gs\"},\"google_banner\":{\"value\":\"id-1@id-2\"},\"app_open\":{\"value\":\"1\"}");
        launchToHome();

        // Exactly one request per launch: the config is fetched once and not again for the home
        // screen.
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("GET /api/ad-config?package_name="));
        assertEquals(3, AdManager.adConfig.interstitialAdFrequency);
        assertEquals("g,f", AdManager.adConfig.interstitialAdSequence);
        // The single ads_sequence key fills both interstitialAdSequence and adSequence.
        assertEquals("g,f", AdManager.adConfig.adSequence);
        assertEquals("gs", AdManager.adConfig.bannerAdSequence);
        assertEquals("id-1@id-2", AdManager.adConfig.googleBannerIds);
        assertEquals("1", AdManager.adConfig.appOpenStatus);
    }

    @Test
    public void failedFetchStoresTheAllOffConfigAndGoesOn() throws Exception {
        // No file, so the server answers 404, yet a config with frequency 0 is still stored.
        serveConfig(null);
        Activity home = launchToHome();

        assertEquals(1, server.requests.size());
        assertNotNull(AdManager.adConfig);
        assertEquals(0, AdManager.adConfig.interstitialAdFrequency);
        // With ads off, a navigation tap opens its screen at once.
        home.findViewById(R.id.addNoteImageView).performClick();
        idle();
        // No Close button means that no ad dialog was put up before the navigation.
        assertNull(adCloseButton());
        assertEquals(MyDiaryEditActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialShowsOnNavigationThenTheTargetOpens() throws Exception {
        serveConfig(INTERSTITIAL_EVERY_TAP);
        Activity home = launchToHome();

        home.findViewById(R.id.addNoteImageView).performClick();
        idle();
        Button close = adCloseButton();
        assertNotNull("an interstitial placeholder is showing", close);
        // peek, unlike get, leaves the started intent queued. A null here shows that the editor
        // waits for the ad to be closed.
        assertNull(Shadows.shadowOf(home).peekNextStartedActivity());

        // Closing the placeholder is what lets the app start the editor, which the get below then
        // takes.
        close.performClick();
        idle();
        assertEquals(MyDiaryEditActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subscriberGetsNoAds() throws Exception {
        serveConfig(INTERSTITIAL_EVERY_TAP);
        subscribe();
        Activity home = launchToHome();

        home.findViewById(R.id.addNoteImageView).performClick();
        idle();
        assertNull(adCloseButton());
        assertEquals(MyDiaryEditActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Activity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(home, SettingsActivity.class)).setup().get();
        idle();
        // The settings banner slot stays empty for a subscriber, unlike in
        // bannerFillsTheSettingsAdSlot.
        assertEquals(0, ((LinearLayout) settings.findViewById(R.id.adsLayout)).getChildCount());

        Activity search = Robolectric.buildActivity(SearchDairyActivity.class, new Intent(home, SearchDairyActivity.class)).setup().get();
        search.onBackPressed();
        idle();
        assertNull(adCloseButton());
        // Without an ad the back press finishes the screen straight away.
        assertTrue(search.isFinishing());
    }

    @Test
    public void backPressShowsAnInterstitialThenTheScreenCloses() throws Exception {
        serveConfig(INTERSTITIAL_EVERY_TAP);
        Activity home = launchToHome();
        Activity search = Robolectric.buildActivity(SearchDairyActivity.class, new Intent(home, SearchDairyActivity.class)).setup().get();

        search.onBackPressed();
        idle();
        Button close = adCloseButton();
        assertNotNull("a back-press interstitial placeholder is showing", close);
        // While the back-press ad is up, the screen is not yet finishing; only closing the ad
        // finishes it.
        assertFalse(search.isFinishing());

        close.performClick();
        idle();
        assertTrue(search.isFinishing());
    }

    @Test
    public void bannerFillsTheSettingsAdSlot() throws Exception {
        serveConfig(INTERSTITIAL_EVERY_TAP);
        Activity home = launchToHome();

        Activity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(home, SettingsActivity.class)).setup().get();
        idle();
        LinearLayout slot = settings.findViewById(R.id.adsLayout);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(1, slot.getChildCount());
        // The slot's only child is the Play services banner view, so the banner went into this
        // layout.
        assertTrue(slot.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void nativeAdFillsTheHomeAdSlot() throws Exception {
        serveConfig(INTERSTITIAL_EVERY_TAP);
        Activity home = launchToHome();

        LinearLayout slot = home.findViewById(R.id.adsLayout);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof com.google.android.gms.ads.nativead.NativeAdView);
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForegroundThenTheScreenIsBack() throws Exception {
        // Only app-open keys are served, so no interstitial or native placeholder can be mistaken
        // for the app-open one.
        serveConfig("\"app_open\":{\"value\":\"1\"},\"appopen_ads_sequence\":{\"value\":\"g\"}");
        ActivityController<? extends Activity> home = launchToHomeController();
        // The launch path itself brings no app-open ad; only a return to the foreground does.
        assertNull("no app-open ad on the first start", adCloseButton());

        // Stopping the only activity sends the process to the background. ProcessLifecycleOwner
        // sends that event after a short delay (700 ms), which the one-second idle covers.
        home.pause().stop();
        idle();
        // Restart and resume bring the process back to the foreground, which is when the app-open
        // ad is expected.
        home.restart().resume();
        idle();
        Button close = adCloseButton();
        assertNotNull("an app-open placeholder shows over the home screen", close);

        close.performClick();
        idle();
        assertNull(adCloseButton());
        // After the ad is closed the home screen is resumed again, not finishing.
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED,
                ((androidx.lifecycle.LifecycleOwner) home.get()).getLifecycle().getCurrentState());
        assertFalse(home.get().isFinishing());

        // Closing it loaded the next one: the next return shows an app-open ad again.
        home.pause().stop();
        // The same background-and-return cycle as above; the ad loaded after the first close is
        // the one shown now.
        idle();
        home.restart().resume();
        idle();
        assertNotNull(adCloseButton());
    }

    @Test
    public void rewardDialogPlaysARewardedAdAndTheRewardUnlocks() throws Exception {
        serveConfig("\"show_reward_dialog_or_vip_screen\":{\"value\":0},\"is_reward_or_reward_interstitial\":{\"value\":\"0\"}");
        Activity home = launchToHome();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, new Intent(home, MineActivity.class)).setup().get();
        // The pie chart is visible before any reward, so its hiding at the end is due to the
        // reward.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.pieChartLinearLayout).getVisibility());

        // Mine's premium row: the reward offer, then "watch an ad".
        mine.findViewById(R.id.premiumAccessLinearLayout).performClick();
        // The latest dialog is the reward offer that the premium row just opened.
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.rewardLinearLayout).performClick();
        idle();
        Button close = adCloseButton();
        assertNotNull("a rewarded ad placeholder is showing", close);
        // The unlock flag stays false until the ad is closed.
        assertFalse(mine.purchaseCompletedForMine);

        close.performClick();
        idle();
        assertNull(adCloseButton());
        assertTrue(mine.purchaseCompletedForMine);
        // Once unlocked, the pie-chart layout is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.pieChartLinearLayout).getVisibility());
    }

    @Test
    public void countdownDialogPlaysARewardedInterstitialAndTheRewardUnlocks() throws Exception {
        serveConfig("\"show_reward_dialog_or_vip_screen\":{\"value\":0},\"is_reward_or_reward_interstitial\":{\"value\":\"1\"}");
        Activity home = launchToHome();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, new Intent(home, MineActivity.class)).setup().get();

        // Mine's premium row: the five-second countdown, then the ad.
        mine.findViewById(R.id.premiumAccessLinearLayout).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvCounting));
        // Six seconds covers the five-second countdown with a second to spare; the idle after it
        // runs what the countdown posted.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        idle();
        Button close = adCloseButton();
        assertNotNull("a rewarded interstitial placeholder is showing", close);
        close.performClick();
        idle();
        assertTrue(mine.purchaseCompletedForMine);
        // The rewarded-interstitial path is checked through its log line under the
        // MasterCommanAdClass tag.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("MasterCommanAdClass").stream()
                .anyMatch(log -> log.msg.startsWith("onUserEarnedRewardInterstitial")));
    }

    @Test
    public void splashWaitsForTheNativeAdBeforeOpeningHome() throws Exception {
        // The extra flag makes the splash preload a native ad before moving on.
        serveConfig(INTERSTITIAL_EVERY_TAP + ",\"is_preload_native_ads\":{\"value\":1}");
        Activity splash = startSplash().get();

        // One main-thread task at a time, so the test sees what is there when the home screen is started.
        org.robolectric.shadows.ShadowPausedLooper looper = (org.robolectric.shadows.ShadowPausedLooper)
                Shadows.shadowOf(android.os.Looper.getMainLooper());
        // At most 3000 steps; sleeping 10 ms while idle gives the off-thread loads time, about 30
        // s in total.
        Intent next = null;
        for (int step = 0; next == null && step < 3000; step++) {
            // runOneTask runs exactly one queued task, so the loop stops at the very task that
            // starts the home screen and loadedAd is read at that moment.
            if (looper.isIdle()) Thread.sleep(10); else looper.runOneTask();
            // Each call takes the intent off the queue, so only a newly started activity can end
            // the loop.
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash moves on", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // If the ad were not loaded when home started, loadedAd would still be null after the
        // reset.
        assertTrue("the native ad was loaded before the splash moved on",
                nativeads.NativeAdLoader2.loadedAd instanceof com.google.android.gms.ads.nativead.NativeAd);
    }
}
