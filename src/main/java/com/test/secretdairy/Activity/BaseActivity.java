/*
 * Common base for the app's screens. On creation it sets the layout direction and locale from the
 * saved language, and it picks an immersive or coloured status bar from the ad config. When a lock
 * listener is set, lifecycle steps report to it for activities that aren't excluded:
 * onCreate/onDestroy move launchCount and onStart/onStop move resumeCount, and onResume asks it to
 * check the lock. Static helpers open the next screen, recreate a screen, set the status bar
 * colour and show a blocking internet-problem dialog.
 */
package com.test.secretdairy.Activity;

import app.core.DialogHelper;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import app.ads.AdManager;
import app.core.ThemedActivity;
import app.data.AppPreferences;
import app.listeners2.ActionClickListener2;
import app.lock2.LockManager;
import app.lock.AppStateListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.Locale;

import app.config.AdConfig;

import utils.AppUtils;

import helpers.ActivityUtils;

public class BaseActivity extends ThemedActivity {
    public static AppStateListener appStateListener;
    public static boolean activityVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A right-to-left language yields direction 1, so the whole window is mirrored; any other
        // language lays out left to right.
        if (TextUtils.getLayoutDirectionFromLocale(new Locale(AppPreferences.getLanguage(this))) == 1) {
            getWindow().getDecorView().setLayoutDirection(1);
        } else {
            getWindow().getDecorView().setLayoutDirection(0);
        }
        AppUtils.applyLocale(this, AppPreferences.getLanguage(this));
        AdConfig adConfig = AdManager.adConfig;
        // A positive immersiveMode sets the system UI flags and a transparent status bar (colour
        // 0). A null config, or a zero or negative value, keeps the theme background colour
        // instead.
        if (adConfig != null && adConfig.immersiveMode > 0) {
            getWindow().getDecorView().setSystemUiVisibility(12802);
            getWindow().setStatusBarColor(0);
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.them1_bg));
        }
        if (appStateListener != null) {
            // appStateListener is cast to LockManager, so the cast fails for any other
            // implementation.
            LockManager lockManager = (LockManager) appStateListener;
            LockManager.allowScreenshots(this);
            if (!lockManager.isExcludedActivity(this)) {
                // Incremented here and decremented in onDestroy, so launchCount counts
                // non-excluded screens that have been created and not yet destroyed.
                lockManager.launchCount++;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appStateListener != null) {
            LockManager lockManager = (LockManager) appStateListener;
            LockManager.allowScreenshots(this);
            boolean z = this instanceof UnLockActivity;
            if (!lockManager.isExcludedActivity(this)) {
                int i = lockManager.launchCount - 1;
                lockManager.launchCount = i;
                if (i == 0) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (appStateListener != null) {
            LockManager lockManager = (LockManager) appStateListener;
            LockManager.allowScreenshots(this);
            lockManager.isExcludedActivity(this);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (appStateListener != null) {
            ((LockManager) appStateListener).isExcludedActivity(this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (appStateListener != null) {
            LockManager lockManager = (LockManager) appStateListener;
            LockManager.allowScreenshots(this);
            if (!lockManager.isExcludedActivity(this)) {
                // Paired with the decrement in onStop, so resumeCount counts non-excluded screens
                // that have been started and not yet stopped.
                lockManager.resumeCount++;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (appStateListener != null) {
            LockManager lockManager = (LockManager) appStateListener;
            LockManager.allowScreenshots(this);
            if (!lockManager.isExcludedActivity(this)) {
                int i = lockManager.resumeCount - 1;
                lockManager.resumeCount = i;
                if (i == 0) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to any screen passes through the lock check.
        if (appStateListener != null) {
            ((LockManager) appStateListener).checkLockOnResume(this);
        }
    }

    /** Opens the next screen of the start route (language, tips, unlock or home) and closes this one. */
    public static void openNextScreen(Activity activity) {
        ActivityUtils.openMainScreen(activity);
    }

    /**
     * Builds the activity afresh (recreate), as TaskRunner opcode 14 asks; an activity that is already
     * finishing or destroyed is left to go.
     */
    public static void refreshActivity(Activity activity) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.recreate();
        }
    }

    public static void applyStatusBarColor(Activity activity, int color) {
        // The flag is OR-ed into the current visibility, so flags set earlier, such as the
        // immersive ones, are kept.
        activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | 8192);
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Does nothing for a null, finishing or destroyed activity, because a dialog can't be shown on
     * it.
     */
    public static void showInternetDialog(final Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.internet_issue_dialog);
        DialogHelper.setWindowLayout(0, dialog.getWindow(), dialog, -1, -2);
        // Neither a touch outside nor the back key dismisses the dialog; the close button's
        // listener is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ((ImageView) dialog.findViewById(R.id.btnClose)).setOnClickListener(new ActionClickListener2(1, dialog, activity));
        dialog.show();
    }
}
