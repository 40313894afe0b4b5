package com.test.secretdairy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start command (mvn test -Dtest=StartApp): sends the launcher intent as a device would, lets the
 * app open what it opens by itself, prints which activity is showing and writes target/start-screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Starts the launcher activity and follows the activities it starts; returns the one left showing. */
    public static Activity launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        goOnline(context);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        Intent intent = launcher.setClassName(context, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity showing = null;
        for (int step = 0; intent != null && step < 10; step++) {
            if (intent.getComponent() == null) {
                // Not one of the app's screens (a system page such as the permission settings): the app stays on the last one.
                System.out.println("Also sent: " + intent);
                break;
            }
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            showing = controller.get();
            intent = awaitNextActivity(showing);
        }
        return showing;
    }

    /** The device is online, as a phone with a network is (Robolectric's default network has no capabilities). */
    public static void goOnline(android.content.Context context) {
        android.net.ConnectivityManager manager = context.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper while the app's background work (the ad-config request ...) ends; the next activity it starts, or null. */
    public static Intent awaitNextActivity(Activity showing) throws InterruptedException {
        for (int wait = 0; wait < 50; wait++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(showing).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(showing.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * The content server stand-in (stubs/ad-config-server answering with src/test/resources/content.json), which the
     * app reaches through the setting diary.contentUrl; the caller clears the setting.
     */
    public static adconfig.AdConfigServer serveContent() throws java.io.IOException {
        adconfig.AdConfigServer server = adconfig.AdConfigServer.start(new File("src/test/resources/content.json"), 60000);
        System.setProperty("diary.contentUrl", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (background threads and local servers post their results to it). */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int wait = 0; wait < 100 && !condition.getAsBoolean(); wait++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Writes the screen of the given activity as a PNG. */
    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks a view of the showing activity as a user would; returns the activity that the app opens then (or the same one). */
    public static Activity tap(Activity showing, int viewId) throws Exception {
        showing.findViewById(viewId).performClick();
        Intent next = awaitNextActivity(showing);
        if (next == null || next.getComponent() == null) return showing;
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Shows the month of the calendar screen that holds the day (month 0-11) and taps that day's cell. */
    public static void tapCalendarDay(com.test.secretdairy.Activity.CalenderActivity calendar, int year, int month, int day) throws Exception {
        Object date = com.prolificinteractive.materialcalendarview.CalendarDay.from(year, month, day);
        calendar.calendarView.setCurrentDate(com.prolificinteractive.materialcalendarview.CalendarDay.from(year, month, 1));
        View root = calendar.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        View cell = dayCell(root, date);
        if (cell == null) throw new AssertionError(date + " is not on the calendar");
        cell.performClick();
    }

    private static View dayCell(View view, Object date) throws Exception {
        if (view.getClass().getSimpleName().equals("DayView") && view.isShown() && view.isEnabled()) {
            java.lang.reflect.Method getDate = view.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            if (date.equals(getDate.invoke(view))) return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = dayCell(group.getChildAt(i), date);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void start() throws Exception {
        Activity showing = launch();
        if (Boolean.getBoolean("start.tap")) {
            // Answers the first-run screens as a user would: done on the language list, next through the tips.
            if (showing instanceof com.test.secretdairy.Activity.MainLanguageActivity) {
                showing = tap(showing, diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R.id.doneLanguageImageview);
            }
            for (int page = 0; page < 8 && showing instanceof com.test.secretdairy.Activity.TipsActivity; page++) {
                showing = tap(showing, diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R.id.nextTextView);
            }
        }
        File png = screenshot(showing, new File("target/start-screen.png"));
        System.out.println("Showing: " + showing.getClass().getName() + " (screen: " + png.getPath() + ")");
    }
}
