/*
 * Builds the settings screen and shows the current value of each stored preference. The language
 * is applied before the layout is inflated. Each row's tap goes to a SettingsClickListener
 * identified by an integer index. onCreate copies the week start, time format and date format from
 * AppPreferences into static AppUtils fields, then turns each one into preview text. A launching
 * intent with the "addSetting" action opens NotificationActivity straight away. onResume reapplies
 * the eye-protection tint whenever the screen comes back.
 */
package com.test.secretdairy.Activity;

import helpers.ActivityUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.appevents.j_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.data.AppPreferences;

import app.ads.AdManager;

import utils.AppUtils;

import app.listeners2.SettingsClickListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class SettingsActivity extends BaseActivity {
    public static final int initialOption = 0;

    public LinearLayout moodStyleLinearLayout;
    public LinearLayout tagLinearLayout;
    public LinearLayout widgetLinearLayout;
    public LinearLayout notificationLinearLayout;
    public LinearLayout diaryLockLinearLayout;
    public LinearLayout firstDayWeekLinearLayout;
    public LinearLayout diaryDateFormatLinearLayout;
    public LinearLayout timeFormatLinearLayout;
    public LinearLayout applyImageTimeLinearLayout;
    public LinearLayout skipMoodSelectionLinearLayout;

    public LinearLayout rateUsLinearLayout;
    public LinearLayout feedbackLinearLayout;
    public LinearLayout privacyPolicyLinearLayout;
    public LinearLayout languageLinearLayout;
    public TextView firstDayWeekTextPreview;
    public TextView diaryDateFormatTextPreview;
    public TextView timeFormatTextPreview;
    public RelativeLayout protectionRelativeLayout;
    public ImageView backImageView;
    public ImageView enableMoodImageView;
    public ImageView enableImageTimeImageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TextUtils returns 1 (View.LAYOUT_DIRECTION_RTL) for right-to-left locales such as "ar",
        // so the window is mirrored before any views are created.
        if (TextUtils.getLayoutDirectionFromLocale(
                new Locale(AppPreferences.getLanguage(SettingsActivity.this)))
                == 1) {
            SettingsActivity.this.getWindow().getDecorView().setLayoutDirection(
                    View.LAYOUT_DIRECTION_RTL);
        } else {
            SettingsActivity.this.getWindow().getDecorView().setLayoutDirection(
                    View.LAYOUT_DIRECTION_LTR);
        }
        // This runs before setContentView so that strings inflated from the layout resolve in the
        // stored language rather than the device default.
        AppUtils.applyLanguage(SettingsActivity.this,
                AppPreferences.getLanguage(SettingsActivity.this));
        setContentView(R.layout.activity_settings);
        ActivityUtils.initWindow(this);
        // A null ad config or any banner mode other than 1 falls back to a normal banner.
        if (AdManager.adConfig!=null&&AdManager.adConfig.bannerAdMode==1) {
            AdManager.loadPreloadBannerAd(SettingsActivity.this);
        } else {
            AdManager.showNormalBannerAd(SettingsActivity.this, true);
        }
        moodStyleLinearLayout =findViewById(R.id.moodStyleLinearLayout);
        LinearLayout stickerMallLinearLayout = findViewById(R.id.stickerMallLinearLayout);
        tagLinearLayout = findViewById(R.id.tagLinearLayout);
        notificationLinearLayout =findViewById(R.id.notificationLinearLayout);
        diaryLockLinearLayout = findViewById(R.id.diaryLockLinearLayout);
        firstDayWeekLinearLayout =findViewById(R.id.firstDayWeakLinearLayout);
        diaryDateFormatLinearLayout =
                findViewById(R.id.diaryDateFormatLinearLayout);
        diaryDateFormatTextPreview =
                findViewById(R.id.diaryDateFormatTextPreview);
        firstDayWeekTextPreview =findViewById(R.id.firstDayWeakTextPreview);
        timeFormatTextPreview = findViewById(R.id.timeFormatTextPreview);
        timeFormatLinearLayout =findViewById(R.id.timeFormatLinearLayout);
        applyImageTimeLinearLayout =
                findViewById(R.id.applyImageTimeLinearLayout);
        skipMoodSelectionLinearLayout =
                findViewById(R.id.skipMoodSelectionLinearLayout);
        rateUsLinearLayout = findViewById(R.id.rateUsLinearLayout);
        feedbackLinearLayout =findViewById(R.id.feedbackLinearLayout);
        privacyPolicyLinearLayout =
                findViewById(R.id.privacyPolicyLinearLayout);
        languageLinearLayout = findViewById(R.id.languageLinearLayout);
        LinearLayout transalteLinearLayout =
                findViewById(R.id.helpTransalteLinearLayout);
        widgetLinearLayout =findViewById(R.id.widgetLinearLayout);
        backImageView = findViewById(R.id.backImageView);
        protectionRelativeLayout =findViewById(R.id.protectionRelativeLayout);
        enableMoodImageView = findViewById(R.id.enableMoodImageView);
        enableImageTimeImageView =
                findViewById(R.id.enableImageTimeImageView);
        // Each index picks one action inside SettingsClickListener: 6 to 14 cover the preference
        // rows, and 0 to 5 cover mood skipping, feedback, rate us, privacy policy, language and
        // back. Changing a number changes what the row does.
        moodStyleLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 6));
        tagLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 7));
        widgetLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 8));
        notificationLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 9));
        diaryLockLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 10));
        firstDayWeekLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 11));
        diaryDateFormatLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 12));
        timeFormatLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 13));
        applyImageTimeLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 14));
        skipMoodSelectionLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 0));
        feedbackLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 1));
        rateUsLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 2));
        privacyPolicyLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 3));
        languageLinearLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 4));
        backImageView.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 5));
        // An intent with the action "addSetting" opens NotificationActivity on top of this screen
        // as soon as it is created.
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();

            if (action != null) {
                if (action.equals("addSetting")) {
                    startActivity(new Intent(SettingsActivity.this,
                            NotificationActivity.class));
                }
            }
        }
        // The intent is replaced with an empty one, so later getIntent() calls on this instance
        // see no action and the "addSetting" check cannot match again.
        SettingsActivity.this.setIntent(new Intent());
        // Both switches read the "MyNotesPrefs" file with a default of false, so a key that was
        // never written shows the off icon.
        if (getSharedPreferences("MyNotesPrefs",
                MODE_PRIVATE).getBoolean("key_time_image",
                false)) {
            enableImageTimeImageView.setImageResource(
                    R.drawable.ic_on_switch);
        } else {
            enableImageTimeImageView.setImageResource(
                    R.drawable.ic_off_switch);
        }
        if (getSharedPreferences("MyNotesPrefs",
                MODE_PRIVATE).getBoolean(
                "key_mood_selection", false)) {
            enableMoodImageView.setImageResource(
                    R.drawable.ic_on_switch);
        } else {
            enableMoodImageView.setImageResource(
                    R.drawable.ic_off_switch);
        }
        // The stored value is also kept in the static AppUtils.weekStart. A value outside the four
        // listed cases leaves the preview text as the layout defines it.
        AppUtils.weekStart = AppPreferences.getDayWeek(SettingsActivity.this);
        switch (AppUtils.weekStart) {
            case "Sunday":
                firstDayWeekTextPreview.setText(getString(R.string.sun));
                break;
            case "Monday":
                firstDayWeekTextPreview.setText(getString(R.string.mon));
                break;
            case "Saturday":
                firstDayWeekTextPreview.setText(getString(R.string.sat));
                break;
            case "Auto":
                firstDayWeekTextPreview.setText(getString(R.string.auto));
                break;
        }
        // Same pattern as the week start: the value is cached in AppUtils.timeFormat, and an
        // unmatched string leaves the preview unchanged.
        AppUtils.timeFormat = AppPreferences.getTimeFormat(SettingsActivity.this);
        switch (AppUtils.timeFormat) {
            case "24 Hour":
                timeFormatTextPreview.setText(
                        getString(R.string.twenty_four_hours));
                break;
            case "System Default":
                timeFormatTextPreview.setText(
                        getString(R.string.system_default));
                break;
            case "12 Hour":
                timeFormatTextPreview.setText(
                        getString(R.string.twelve_hours));
                break;
        }
        // All three previews format the current moment with Locale.US, so month names are English
        // whatever the app language is. The first uses a fixed day, short month, four-digit year
        // pattern.
        String oldFormat = new SimpleDateFormat("dd MMM yyyy",
                Locale.US).format(new Date());
        // The second and third patterns come from AppUtils and depend on the stored time format,
        // so the previews follow the 12 or 24 hour setting.
        String secondFormat = new SimpleDateFormat(
                AppUtils.getSecondFormatPattern(SettingsActivity.this,
                        AppPreferences.getTimeFormat(SettingsActivity.this)),
                Locale.US).format(new Date());
        String thirdFormat =
                new SimpleDateFormat(AppUtils.getThirdFormatPattern(
                        SettingsActivity.this,
                        AppPreferences.getTimeFormat(SettingsActivity.this)),
                        Locale.US).format(new Date());
        // The stored date format name selects which of the three formatted strings is shown. An
        // unknown name leaves the preview blank or as laid out.
        AppUtils.dateFormat =
                AppPreferences.getDateFormat(SettingsActivity.this);
        switch (AppUtils.dateFormat) {
            case "FirstFormat":
                diaryDateFormatTextPreview.setText(oldFormat);
                break;
            case "SecondFormat":
                diaryDateFormatTextPreview.setText(secondFormat);
                break;
            case "ThirdFormat":
                diaryDateFormatTextPreview.setText(thirdFormat);
                break;
        }
    }

    /**
     * Back presses go through j_2.e rather than the default behaviour.
     */
    @Override
    public final void onBackPressed() {
        j_2.e(SettingsActivity.this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Color 0 clears the eye-protection overlay to transparent.
        if (AppPreferences.getEyeProtectionMode(SettingsActivity.this)) {
            protectionRelativeLayout.setBackgroundColor(
                    getColor(R.color.colorEyesProtectaion));
        } else {
            protectionRelativeLayout.setBackgroundColor(0);
        }
    }
}
