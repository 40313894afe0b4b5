/*
 * Robolectric tests that drive the diary lock screens through clicks, keypad taps and synthetic
 * touch strokes, then check stored preferences, toasts, label text and the next started intent.
 * Each test seeds state in one shared preferences file, starts a screen with start or
 * StartApp.launch, and follows the chain of screens with clickThrough or clickNext, which take the
 * intent a screen started and pass it to the next start. Main-looper time is moved on with idle so
 * that delayed work on the main thread runs before the asserts. broadcast and unlockedHome let the
 * re-lock tests replay system broadcasts and lifecycle steps on a Home screen reached through the
 * real unlock path.
 */
package com.test.secretdairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.test.secretdairy.Activity.DiaryLockActivity;
import com.test.secretdairy.Activity.ForgotPasscodeSubActivity;
import com.test.secretdairy.Activity.ForgotPasswordActivity;
import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.LockActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.PinLockActivity;
import com.test.secretdairy.Activity.SetQuestionActivity;
import com.test.secretdairy.Activity.UnLockActivity;
import com.test.secretdairy.Pattern.PatternLockView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import patternlock.PatternKey;

/** The diary lock: setting a PIN or pattern with a question, unlocking, the forgot flows, re-lock on return. */
@RunWith(AppTestRunner.class)
public class LockTest {

    /**
     * The Robolectric application, used as the context for intents, system services and
     * preferences.
     */
    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * All lock state the tests seed and check lives in this one named private preferences file.
     */
    private static SharedPreferences prefs() {
        return context().getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
    }

    /** A lock as SetQuestionActivity saves it. */
    private static void lockSet(String type, String password) {
        // commit() writes synchronously, so the values are already stored when the next screen is
        // built and reads them; the question and answer are fixed so that the forgot tests can
        // rely on "Bobby".
        prefs().edit().putBoolean("key_lock", true).putString("key_lock_type", type)
                .putString("key_lock_question", "What is your nickname?").putString("key_lock_answer", "Bobby")
                .putString("key_lock_password", password).putBoolean("key_lock_set", true).commit();
    }

    /**
     * setup() runs the whole create, start, resume and visible sequence, so the returned activity
     * is already showing and its views can be clicked.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view and opens the screen the app starts next (its intent must name one). */
    private static Activity clickThrough(Activity showing, View view) throws Exception {
        // The click comes first so the screen can start its next activity before the wait looks
        // for it.
        view.performClick();
        Intent next = StartApp.awaitNextActivity(showing);
        assertNotNull("no screen opened after the click", next);
        // The class is loaded from the intent's component name, so an intent without a component
        // fails here; asSubclass throws if the named class is not an Activity.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks that fall due within this span, such as delayed label resets,
        // before the test goes on.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Types digits on a keypad whose keys carry the layout's ids. */
    private static void type(Activity activity, String digits) {
        // Indexed by digit value, so each character must be 0 to 9; for "1234", c - '0' picks
        // indexes 1, 2, 3 and 4.
        int[] keys = {R.id.zeroTextView, R.id.oneTextView, R.id.twoTextView, R.id.thirdTextView, R.id.fourTextView,
                R.id.fiveTextView, R.id.sixTextView, R.id.sevenTextView, R.id.eightTextView, R.id.nineTextView};
        for (char c : digits.toCharArray()) {
            // Each digit is one click, so a full PIN reaches the screen as separate key presses,
            // in order.
            activity.findViewById(keys[c - '0']).performClick();
        }
    }

    /** Draws a pattern through the given dots (0..8, row by row) with one finger stroke. */
    private static void draw(PatternLockView view, int... dots) {
        // A view that was never laid out has zero-sized children, so every dot centre would be
        // 0,0; forcing a 900 by 900 layout gives the dots real bounds to aim at.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 900, 900);
        }
        // All events share one down time, so the view reads them as a single gesture.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Dots are addressed as child indexes of the view, so dot 5 is its sixth child.
            View node = view.getChildAt(dots[i]);
            // The touch lands at the child's centre, for example left 300 and right 600 give x =
            // 450.
            float x = (node.getLeft() + node.getRight()) / 2f, y = (node.getTop() + node.getBottom()) / 2f;
            // Only the first point is a DOWN; the rest are MOVEs one millisecond apart, which
            // makes the drawing one continuous stroke.
            MotionEvent event = MotionEvent.obtain(time, time + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            view.dispatchTouchEvent(event);
            // Obtained events come from a shared pool, so each one is handed back once it has been
            // dispatched.
            event.recycle();
        }
        // The UP position does not matter, since it only ends the stroke and leaves the dots
        // already passed.
        MotionEvent up = MotionEvent.obtain(time, time + dots.length, MotionEvent.ACTION_UP, 0, 0, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }

    /**
     * Reads a label's current text as a plain String so it can be compared with a string resource.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Job 1: lock on from settings with a PIN entered twice (a mismatch first), a picked question and an answer. */
    @Test
    public void settingsTurnsLockOnWithPinAndQuestion() throws Exception {
        // The lock row in settings is expected to open LockActivity while no lock is set.
        DiaryLockActivity settings = start(DiaryLockActivity.class, new Intent(context(), DiaryLockActivity.class));
        Activity lock = clickThrough(settings, settings.diaryLockCardView);
        assertEquals(LockActivity.class, lock.getClass());

        // Switches the lock screen to PIN entry before any digits are typed.
        lock.findViewById(R.id.changeTextView).performClick();
        type(lock, "1234");
        // Lets the screen's delayed work run after the fourth digit, before its prompt text is
        // read.
        idle(300);
        assertEquals(lock.getString(R.string.reEnterPin), text(lock, R.id.pinLockTextView));
        type(lock, "4321");
        idle(300);
        assertEquals(lock.getString(R.string.pinNotMatch), text(lock, R.id.pinLockTextView));
        // A second PIN that does not match must leave the user on the same screen.
        assertNull(Shadows.shadowOf(lock).getNextStartedActivity());

        // After a mismatch the screen asks for the PIN again from the start; here 1234 is typed
        // twice in a row, so it moves on.
        type(lock, "1234");
        Intent next = StartApp.awaitNextActivity(lock);
        assertEquals(SetQuestionActivity.class.getName(), next.getComponent().getClassName());
        SetQuestionActivity question = start(SetQuestionActivity.class, next);

        // Confirming before a question is picked must only show the toast.
        question.confirmImageView.performClick();
        assertEquals(question.getString(R.string.please_select_the_first_question), ShadowToast.getTextOfLatestToast());

        question.selectQuestionRelativeLayout.performClick();
        // The question list opens in a PopupWindow, fetched through the application's shadow
        // rather than the activity.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.questionListView);
        // Position 1 in the list is expected to be the nickname question, which the next assert
        // checks.
        Shadows.shadowOf(list).performItemClick(1);
        assertEquals(question.getString(R.string.nickName), question.questionTextView.getText().toString());
        question.answerEditText.setText("Bobby");
        question.confirmImageView.performClick();

        // The confirm on the question screen is what stores the whole lock: the flags, the type,
        // the PIN, and the question with its answer.
        assertTrue(prefs().getBoolean("key_lock", false));
        assertTrue(prefs().getBoolean("key_lock_set", false));
        assertEquals("Pin", prefs().getString("key_lock_type", null));
        assertEquals("1234", prefs().getString("key_lock_password", null));
        assertEquals(question.getString(R.string.nickName), prefs().getString("key_lock_question", null));
        assertEquals("Bobby", prefs().getString("key_lock_answer", null));
        assertTrue(question.isFinishing());
    }

    /** Job 1: a pattern of fewer than 4 dots is refused; one drawn twice goes on to the question. */
    @Test
    public void patternNeedsFourDotsDrawnTwice() throws Exception {
        // LockActivity starts on pattern entry, so no mode switch is needed here.
        LockActivity lock = start(LockActivity.class, new Intent(context(), LockActivity.class));
        // Three dots are one too few and must be refused.
        draw(lock.patternLockView, 0, 1, 2);
        assertEquals(lock.getString(R.string.you_need_to_connect_at_least_4_dots), lock.passwordTextView.getText().toString());
        // Waits out the message before the next stroke so the label starts fresh.
        idle(2000);

        draw(lock.patternLockView, 0, 1, 2, 5);
        assertEquals(lock.getString(R.string.unlockPatternAgain), lock.passwordTextView.getText().toString());
        idle(2000);
        // The second stroke ends on dot 4 instead of 5, so it does not match the first.
        draw(lock.patternLockView, 0, 1, 2, 4);
        assertEquals(lock.getString(R.string.patternNotMatchPrevious), lock.passwordTextView.getText().toString());
        idle(2000);
        // Drawing 0, 1, 2, 5 again after the mismatch is taken as the first pattern confirmed,
        // with no third drawing needed.
        draw(lock.patternLockView, 0, 1, 2, 5);
        Intent next = StartApp.awaitNextActivity(lock);
        assertEquals(SetQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Pattern", next.getStringExtra("lockType"));
        // The pattern travels as the string form of PatternKey, so it is compared with a key built
        // from the same dot list.
        assertEquals(new PatternKey(Arrays.asList(0, 1, 2, 5)).toString(), next.getStringExtra("lock"));
    }

    /** Job 1: the lock switch turns an existing lock off, and the fingerprint switch with it. */
    @Test
    public void lockSwitchTurnsLockAndFingerprintOff() {
        // A lock that is already on makes the lock row act as an off switch instead of opening
        // LockActivity.
        lockSet("Pin", "1234");
        prefs().edit().putBoolean("key_fingerprint", true).commit();
        DiaryLockActivity settings = start(DiaryLockActivity.class, new Intent(context(), DiaryLockActivity.class));
        settings.diaryLockCardView.performClick();
        assertFalse(prefs().getBoolean("key_lock", true));
        assertFalse(app.data.AppPreferences.getFingerprintEnabled(context()));
        // The forgot row is hidden once no lock is left.
        assertEquals(View.GONE, settings.forgotLayout.getVisibility());
    }

    /** Jobs 1 and 3: the fingerprint switch turns on only where the device offers it; the unlock screen then takes a finger. */
    @Test
    public void fingerprintSwitchAndUnlock() throws Exception {
        lockSet("Pin", "1234");
        DiaryLockActivity settings = start(DiaryLockActivity.class, new Intent(context(), DiaryLockActivity.class));
        // The shadow of the real BiometricManager service decides what the screen sees when it
        // asks whether a fingerprint can be used.
        android.hardware.biometrics.BiometricManager device = context().getSystemService(android.hardware.biometrics.BiometricManager.class);
        org.robolectric.shadows.ShadowBiometricManager shadow = org.robolectric.shadow.api.Shadow.extract(device);
        // While the device cannot authenticate, a click must leave the setting off and show the
        // toast.
        shadow.setCanAuthenticate(false);
        settings.fingerprintCardView.performClick();
        assertFalse(app.data.AppPreferences.getFingerprintEnabled(context()));
        assertEquals(settings.getString(R.string.fingerprint_authentication_is_currently_unavailable), ShadowToast.getTextOfLatestToast());

        // A strong biometric type plus canAuthenticate true is the case where the switch may turn
        // on.
        shadow.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG);
        shadow.setCanAuthenticate(true);
        settings.fingerprintCardView.performClick();
        assertTrue(app.data.AppPreferences.getFingerprintEnabled(context()));

        // The extras open the unlock screen as at app start: no back arrow, the "null" string for
        // forgotLock, and Home as the screen to open after a good unlock.
        Intent intent = new Intent(context(), UnLockActivity.class).putExtra("back", "no")
                .putExtra("forgotLock", "null").putExtra("activity", HomeActivity.class.getName());
        UnLockActivity unlock = start(UnLockActivity.class, intent);
        // The wait gives the screen time to start its biometric prompt before the prompt is
        // answered.
        idle(1000);
        // Reports a recognised finger to the prompt that is currently open, which should start
        // Home without any PIN.
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle(1000);
        Intent next = Shadows.shadowOf(unlock).getNextStartedActivity();
        assertNotNull("a recognised finger did not unlock", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 2: change PIN and change question each pass the unlock screen first, then open their screen. */
    @Test
    public void changePinAndQuestionUnlockFirst() throws Exception {
        // With a PIN lock set, the change rows must first ask for that PIN.
        lockSet("Pin", "1234");
        DiaryLockActivity settings = start(DiaryLockActivity.class, new Intent(context(), DiaryLockActivity.class));
        Activity unlock = clickThrough(settings, settings.setPinCardView);
        assertEquals(UnLockActivity.class, unlock.getClass());
        // Opened from settings, the unlock screen shows a back arrow, unlike at app start.
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.backImageView).getVisibility());
        // The last key click both finishes the PIN and starts the next screen, so it goes through
        // clickThrough.
        Activity target = clickThrough(unlock, unlockWith(unlock, "1234"));
        assertEquals(LockActivity.class, target.getClass());

        // A fresh settings screen is needed because the first one has already moved on.
        settings = start(DiaryLockActivity.class, new Intent(context(), DiaryLockActivity.class));
        unlock = clickThrough(settings, settings.setSecurityQuestionCardView);
        target = clickThrough(unlock, unlockWith(unlock, "1234"));
        assertEquals(SetQuestionActivity.class, target.getClass());
        // The question screen gets the current PIN and lock type as extras, so it can save them
        // again with the new question.
        assertEquals("1234", target.getIntent().getStringExtra("lock"));
        assertEquals("Pin", target.getIntent().getStringExtra("lockType"));
    }

    /** Types all but the last digit and returns the last key, for clickThrough. */
    private static View unlockWith(Activity unlock, String pin) {
        // The PIN must have at least one digit; for "1234" this types 123 and returns the key for
        // 4.
        type(unlock, pin.substring(0, pin.length() - 1));
        int[] keys = {R.id.zeroTextView, R.id.oneTextView, R.id.twoTextView, R.id.thirdTextView, R.id.fourTextView,
                R.id.fiveTextView, R.id.sixTextView, R.id.sevenTextView, R.id.eightTextView, R.id.nineTextView};
        // The key is returned without being clicked, so the caller can click it and catch the
        // screen it opens.
        return unlock.findViewById(keys[pin.charAt(pin.length() - 1) - '0']);
    }

    /** Job 3: with a lock set the app starts on the unlock screen; a wrong PIN is refused, the right one opens home. */
    @Test
    public void startShowsUnlockAndRightPinOpensHome() throws Exception {
        // Both first-time flags are set before launch, so this start is expected to land on the
        // unlock screen.
        prefs().edit().putBoolean("key_first_time_language", true).putBoolean("key_first_time_tutorial", true).commit();
        lockSet("Pin", "1234");
        Activity unlock = StartApp.launch();
        assertEquals(UnLockActivity.class, unlock.getClass());
        // A PIN lock shows the PIN keypad on the unlock screen.
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.pinRealtivelayout).getVisibility());

        type(unlock, "1111");
        // A wrong PIN is reported in patternTextView, the same label the pattern mode uses.
        assertEquals(unlock.getString(R.string.pinNotMatch), text(unlock, R.id.patternTextView));
        assertNull(Shadows.shadowOf(unlock).getNextStartedActivity());

        Activity home = clickThrough(unlock, unlockWith(unlock, "1234"));
        assertEquals(HomeActivity.class, home.getClass());
        // A good unlock closes the unlock screen as well as opening Home.
        assertTrue(unlock.isFinishing());
    }

    /** Job 3: a pattern lock opens with the right pattern only. */
    @Test
    public void patternUnlock() throws Exception {
        // The stored password is the string form of a PatternKey, as pattern setup saves it.
        lockSet("Pattern", new PatternKey(Arrays.asList(0, 3, 6, 7)).toString());
        Intent intent = new Intent(context(), UnLockActivity.class).putExtra("back", "no")
                .putExtra("forgotLock", "null").putExtra("activity", HomeActivity.class.getName());
        UnLockActivity unlock = start(UnLockActivity.class, intent);
        assertEquals(View.VISIBLE, unlock.patternLayout.getVisibility());
        // This pattern differs only in its last dot (8 instead of 7), so it must fail.
        draw(unlock.patternLockView, 0, 3, 6, 8);
        assertEquals(unlock.getString(R.string.wrongPattern), unlock.patternTextView.getText().toString());
        assertNull(Shadows.shadowOf(unlock).getNextStartedActivity());
        // The wait lets the error state clear before the second stroke.
        idle(2000);
        draw(unlock.patternLockView, 0, 3, 6, 7);
        Intent next = Shadows.shadowOf(unlock).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Delivers a system broadcast to the receivers the activity registered, with the activity as their context, as a
     * device does (Robolectric would hand them its ContextImpl instead).
     */
    private static void broadcast(Activity activity, Intent intent) {
        // Every receiver whose filter lists the action gets the intent; other parts of the filter,
        // such as categories or data, are not checked.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : Shadows.shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction(intent.getAction())) w.broadcastReceiver.onReceive(activity, intent);
        }
    }

    /** A later start with a PIN lock: the right PIN on the unlock screen opens Home, which is returned once shown. */
    private static ActivityController<HomeActivity> unlockedHome() throws Exception {
        // Seeds the same state as a normal locked start, so the PIN 1234 opens Home.
        prefs().edit().putBoolean("key_first_time_language", true).putBoolean("key_first_time_tutorial", true).commit();
        lockSet("Pin", "1234");
        Activity unlock = StartApp.launch();
        // Home is built from the intent the unlock screen started, so it carries whatever extras
        // the unlock passed on.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                clickNext(unlock, unlockWith(unlock, "1234"))).setup();
        // Called only for its wait; the result is not used.
        StartApp.awaitNextActivity(home.get());
        return home;
    }

    /** Job 3: back from the background (home key, recents, screen on) the app's screen re-locks when it resumes. */
    @Test
    public void returnFromBackgroundShowsUnlock() throws Exception {
        ActivityController<HomeActivity> home = unlockedHome();

        // Each reason the system sends when the home key or recents is pressed gets its own round
        // of background and return.
        for (String reason : new String[]{"homekey", "recentapps"}) {
            broadcast(home.get(), new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
            // The full stop and restart cycle is what a trip to the background does to the screen,
            // and the re-lock check is expected on that return.
            home.pause().stop().restart().start().resume();
            Intent next = StartApp.awaitNextActivity(home.get());
            assertNotNull("no unlock screen on return after " + reason, next);
            assertEquals(UnLockActivity.class.getName(), next.getComponent().getClassName());
            // The "activity" extra is the "null" string here, unlike the app-start case that names
            // Home.
            assertEquals("null", next.getStringExtra("activity"));
            // Without this reset the next round would start from the state the unlock screen left.
            MyApplication.launchCount = 1; // as the right PIN on that screen sets it
        }

        // A plain pause and resume (no trip to the background) does not ask again.
        home.pause().resume();
        // Gives any delayed check time to run before asserting that nothing started.
        idle(1000);
        assertNull(Shadows.shadowOf(home.get()).getNextStartedActivity());

        // Screen on: the check runs straight from the receiver.
        broadcast(home.get(), new Intent(Intent.ACTION_SCREEN_ON));
        Intent next = StartApp.awaitNextActivity(home.get());
        assertNotNull("no unlock screen on screen on", next);
        assertEquals(UnLockActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 3: a screen a shortcut opened (the editor with "addEmoji", as home opens it) re-locks on return too. */
    @Test
    public void shortcutOpenedScreenRelocksOnReturn() throws Exception {
        // The locked start must already be done before the editor opens, so the editor shows up as
        // a later screen.
        ActivityController<HomeActivity> home = unlockedHome();
        ActivityController<MyDiaryEditActivity> editor = Robolectric.buildActivity(MyDiaryEditActivity.class,
                new Intent(context(), MyDiaryEditActivity.class).setAction("addEmoji")).setup();
        // After the wait, the loop empties every start still queued for the editor, so the only
        // next start found later comes from the return.
        idle(1000);
        while (Shadows.shadowOf(editor.get()).getNextStartedActivity() != null) ;

        // The home-key broadcast goes through Home's receivers, but the return is replayed on the
        // editor.
        broadcast(home.get(), new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        editor.pause().stop().restart().start().resume();
        Intent next = StartApp.awaitNextActivity(editor.get());
        assertNotNull("no unlock screen on return to a screen a shortcut opened", next);
        assertEquals(UnLockActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Like clickThrough, but it hands back the started intent without starting that screen; the
     * result is null when nothing was started.
     */
    private static Intent clickNext(Activity showing, View view) throws Exception {
        view.performClick();
        return StartApp.awaitNextActivity(showing);
    }

    /** Job 4: a wrong answer shows the toast; the right one (case ignored) lets the user set a new PIN, question kept. */
    @Test
    public void forgotAnswerLetsUserSetNewPin() throws Exception {
        // The forgot screen reads its question and answer from the seeded lock.
        lockSet("Pin", "1234");
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, new Intent(context(), ForgotPasswordActivity.class));
        // answerTextView shows the stored question, not an answer.
        assertEquals("What is your nickname?", forgot.answerTextView.getText().toString());
        // "Robby" differs from the stored answer, so it must be refused with a toast and no new
        // screen.
        forgot.answerEditText.setText("Robby");
        forgot.confirmTextView.performClick();
        assertEquals(forgot.getString(R.string.wrongAnaswer), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(forgot).getNextStartedActivity());

        // Lower case "bobby" still matches "Bobby", which shows the compare ignores case.
        forgot.answerEditText.setText("bobby");
        Activity lock = clickThrough(forgot, forgot.confirmTextView);
        assertEquals(LockActivity.class, lock.getClass());
        // The reset also goes through LockActivity, so PIN mode is picked the same way as in first
        // setup.
        lock.findViewById(R.id.changeTextView).performClick();
        type(lock, "5678");
        idle(300);
        // After the PIN is entered twice it is saved at once, with no question screen in between.
        type(lock, "5678");
        idle(300);
        assertEquals("5678", prefs().getString("key_lock_password", null));
        assertEquals("Pin", prefs().getString("key_lock_type", null));
        // The answer and question from before are kept, since only the PIN was reset.
        assertEquals("Bobby", prefs().getString("key_lock_answer", null));
        assertEquals("What is your nickname?", prefs().getString("key_lock_question", null));
    }

    /** Job 4: the reset rows of ForgotPasscodeSubActivity reset the pattern without asking the question again. */
    @Test
    public void forgotPasscodeRowsResetLock() throws Exception {
        lockSet("Pin", "1234");
        // This screen is started directly, without any question being asked first.
        ForgotPasscodeSubActivity sub = start(ForgotPasscodeSubActivity.class, new Intent(context(), ForgotPasscodeSubActivity.class));
        Activity lock = clickThrough(sub, sub.patternCardView);
        assertEquals(LockActivity.class, lock.getClass());
        // The cast is needed because clickThrough returns a plain Activity.
        draw(((LockActivity) lock).patternLockView, 2, 4, 6, 7);
        // The first stroke shows a message that is timed, so the second waits it out like a user
        // would.
        idle(2000);
        draw(((LockActivity) lock).patternLockView, 2, 4, 6, 7);
        idle(300);
        assertEquals("Pattern", prefs().getString("key_lock_type", null));
        // The new pattern replaces the PIN in the same password key, and the type changes with it.
        assertEquals(new PatternKey(Arrays.asList(2, 4, 6, 7)).toString(), prefs().getString("key_lock_password", null));
        assertEquals("Bobby", prefs().getString("key_lock_answer", null));

        // A second start of the sub screen opens the PIN row from a fresh screen.
        sub = start(ForgotPasscodeSubActivity.class, new Intent(context(), ForgotPasscodeSubActivity.class));
        Activity pin = clickThrough(sub, sub.pinCardView);
        // The PIN row opens a PinLockActivity, not the LockActivity that the pattern row opens.
        assertEquals(PinLockActivity.class, pin.getClass());
        type(pin, "2468");
        idle(300);
        type(pin, "2468");
        idle(300);
        // The PIN typed twice replaces the pattern set above, and the answer stays the same.
        assertEquals("Pin", prefs().getString("key_lock_type", null));
        assertEquals("2468", prefs().getString("key_lock_password", null));
        assertEquals("Bobby", prefs().getString("key_lock_answer", null));
    }
}
