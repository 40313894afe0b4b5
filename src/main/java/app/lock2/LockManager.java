/*
 * Decides when to put the unlock screen in front after the app returns to view, and which
 * activities are skipped. checkLockOnResume consumes BaseActivity.activityVisible, which
 * HomeKeyReceiver sets when the user leaves with the home or recent-apps key. It goes on to
 * showUnlockScreen only when MyApplication.launchCount is 1. showUnlockScreen launches
 * UnLockActivity as a new task if the lock is enabled and the keypad setting is on. Exclusions are
 * looked up by class name in the inherited excludedNames set.
 */
package app.lock2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.SplashActivity;
import com.test.secretdairy.Activity.UnLockActivity;
import com.test.secretdairy.MyApplication;

import app.core.ThemedActivity;

import app.data.AppPreferences;

import java.util.HashSet;

import base.ActivityExclusions;
import app.lock.AppStateListener;

public final class LockManager extends ActivityExclusions implements AppStateListener {

    public int launchCount = 0;
    public int resumeCount = 0;

    public LockManager(Application application) {
        super(10);
        application.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
    }

    public static void allowScreenshots(Activity activity) {
        // allow screenshots again by clearing FLAG_SECURE
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void showUnlockScreen(Activity lastActivity) {

        String[] currentSettings = AppPreferences.getLockSettings(lastActivity);
        // parseBoolean yields true only for "true", ignoring case, so a blank or malformed fifth
        // setting keeps the unlock screen off.
        boolean isKeypad = Boolean.parseBoolean(currentSettings[4]);
        boolean shouldShowUnlockScreen = (AppPreferences.getLockEnabled(lastActivity) && isKeypad);

        if (shouldShowUnlockScreen) {
            // Reset to 0 before launching, so later resumes skip the check while the count stays
            // at 0.
            MyApplication.launchCount = 0;
            Bundle extras = new Bundle();
            extras.putString("back", "no");
            extras.putString("forgotLock", "null");
            extras.putString("activity", "null");
            Intent unlockIntent = new Intent(lastActivity, UnLockActivity.class);
            // Needed because the caller may be any activity, and the unlock screen must start as
            // its own task.
            unlockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            unlockIntent.putExtras(extras);
            lastActivity.startActivity(unlockIntent);
        }

    }

    public final boolean isExcludedActivity(ThemedActivity activity) {
        String current = activity.getClass().getName();
        // The cast requires excludedNames to be a HashSet at runtime; any other set type throws
        // ClassCastException.
        HashSet<String> exclusions = (HashSet<String>) excludedNames;
        return exclusions.contains(current);
    }

    public final void checkLockOnResume(Activity activity) {
        allowScreenshots(activity);
        // The flag is cleared on the first resume that sees it, so one home or recent-apps press
        // gives at most one lock check.
        if (BaseActivity.activityVisible) {
            BaseActivity.activityVisible = false;
            if (MyApplication.launchCount == 1) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    if (intent.getAction() != null && (activity instanceof SplashActivity || activity instanceof UnLockActivity) && (
                            intent.getAction().equals("addEmoji")
                                    || intent.getAction().equals("addHome")
                                    || intent.getAction().equals("addDiary")
                                    || intent.getAction().equals("addCamera")
                                    || intent.getAction().equals("addRecord")
                                    || intent.getAction().equals("addSetting")
                                    || intent.getAction().equals("addDiaryCalender")
                    )) {
                        // the start route opens the unlock screen itself for shortcut actions
                    } else {
                        showUnlockScreen(activity);
                    }

                } else {
                    // With no intent there is no shortcut action to defer to, so the unlock screen
                    // is shown.
                    showUnlockScreen(activity);
                }

            }
        }

    }

}
