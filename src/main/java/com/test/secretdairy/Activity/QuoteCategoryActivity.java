/*
 * Lists the quote categories from the database in a RecyclerView and shows a native ad above them.
 * A popup menu opened from the more icon offers a favorites entry and a switch for the daily quote
 * notification. The switch state lives in the "MyNotesPrefs" preferences under
 * key_daily_quotes_notification. Turning it on enqueues a one-time WorkManager job tagged
 * daily_quotes_notification, delayed until the next 10:00. Turning it off clears the flag and
 * cancels every job with that tag. A permission result with request code 101 either flips the
 * switch, when nothing is denied, or counts the denial and, once the stored count passes 2, opens
 * the permission settings.
 */
package com.test.secretdairy.Activity;

import permission.PermissionPrefs;
import permission.PermissionUtils;

import app.ui.QuoteListAdapter;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.facebook.appevents.j_2;
import com.test.secretdairy.CustomNotification.New.QuotesNotification;

import app.ads.AdManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.config.AdConfig;

import app.listeners2.QuoteCategoryClickListener;
import app.listeners2.PopupClickListener;

import diary.database.DiaryDatabaseHelper;

import app.data.AppPreferences;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class QuoteCategoryActivity extends BaseActivity {

    public ImageView backImageView, moreImageView;
    public RecyclerView categoryRecyclerView;
    public RelativeLayout protectionLayout;

    public static final String[] notificationPermissions = new String[]{
            Manifest.permission.POST_NOTIFICATIONS,
    };
    public static final String[] noPermissions = new String[]{
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_category);

        AdConfig adConfig = AdManager.adConfig;
        // Mode 1 shows the big native ad directly; any other mode, or no config at all, takes the
        // fallback path.
        if (adConfig != null && adConfig.nativeAdMode == 1) {

            AdManager.showNativeAd(this, "BIG", findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false);
        }
        else {

            AdManager.showNativeAdWithFallback(this, findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), "BIG");

        }


        // These are static fields of PermissionUtils, so they are global state; each creation of
        // this screen reassigns them, and the values from the last screen to set them are the ones
        // in effect.
        PermissionUtils.requestedPermissionsAlt = noPermissions;
        PermissionUtils.requestedPermissions = notificationPermissions;

        backImageView = findViewById(R.id.backImageView);
        moreImageView = findViewById(R.id.moreImageView);
        categoryRecyclerView = findViewById(R.id.quoteCategoryRecyclerView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);

        backImageView.setOnClickListener(new QuoteCategoryClickListener(this, 0));
        moreImageView.setOnClickListener(new QuoteCategoryClickListener(this, 1));

        DiaryDatabaseHelper quotesDatabase = new DiaryDatabaseHelper(this, 1);
        ArrayList categories = quotesDatabase.getCategories();
        // The last argument 0 selects category rows, while the quote pager screens create the same
        // adapter with 1.
        QuoteListAdapter categoryAdapter = new QuoteListAdapter(this, categories, 0);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoryRecyclerView.setAdapter(categoryAdapter);

    }

    @Override
    public void onBackPressed() {
        j_2.e(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            // Color.TRANSPARENT equals the 0 that the other quote screens pass.
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    /**
     * Builds a new popup on each call from quote_layout and shows the switch icon from the stored
     * flag, which defaults to off. The two rows get PopupClickListener codes 0 and 1, and each
     * listener receives the popup window.
     */
    public void quoteMoreOption(View anchorView) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.quote_layout, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        ImageView enableDiaryImage = popupView.findViewById(R.id.enableDiaryImageView);
        LinearLayout myFavouriteLayout = popupView.findViewById(R.id.myFavoriteLinearLayout);
        LinearLayout dailyNotificationLayout = popupView.findViewById(R.id.dailyNotificationLinearLayout);

        SharedPreferences prefs = getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        boolean isEnabled = prefs.getBoolean("key_daily_quotes_notification", false);
        enableDiaryImage.setImageResource(isEnabled ? R.drawable.ic_on_switch : R.drawable.ic_off_switch);

        myFavouriteLayout.setOnClickListener(new PopupClickListener(this, popupWindow, 0));
        dailyNotificationLayout.setOnClickListener(new PopupClickListener(this, popupWindow, 1));

        // The popup view has no size until it is measured, and the offset needs its width.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // An x offset of anchor width minus popup width lines up the right edges. For example, a
        // 48 px anchor and a 200 px popup give -152, so the popup extends to the left of the icon.
        popupWindow.showAsDropDown(anchorView, anchorView.getWidth() - popupView.getMeasuredWidth(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 101 is handled; results for other codes do nothing beyond the
        // superclass call.
        if (requestCode == 101) {
            String[] denied = PermissionUtils.getDeniedPermissions(this);
            if (denied.length == 0) {
                toggleDailyNotification(requestCode);
            } else {
                String FIRST_TIME_DENIED = "isPDeniedNotificationReminder";
                // Stores the in-memory AppUtils counter after incrementing it, then reads the
                // value back. Once it exceeds 2, from the third counted denial on, the settings
                // screen is shown instead of nothing.
                PermissionPrefs.putInt(this, FIRST_TIME_DENIED,
                        ++utils.AppUtils.permissionDenyCount);

                int denyCount = PermissionPrefs.getInt(this, FIRST_TIME_DENIED);
                if (denyCount > 2) {
                    PermissionUtils.showPermissionSettings(this);
                }
            }
        }
    }

    /**
     * Ignores every request code except 101. Reads the current flag and flips it, so two calls in
     * a row return to the starting state.
     */
    public void toggleDailyNotification(int requestCode) {


        if (requestCode == 101) {

            SharedPreferences prefs = getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
            boolean isEnabled = prefs.getBoolean("key_daily_quotes_notification", false);

            if (isEnabled) {
                // Turn the notification off
                SharedPreferences.Editor editor = getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).edit();
                editor.putBoolean("key_daily_quotes_notification", false);
                editor.apply();
                // Cancels pending and running work with the tag, so no notification job from an
                // earlier enable stays queued.
                WorkManager.getInstance(this).cancelAllWorkByTag("daily_quotes_notification");
            } else {
                // Turn the notification on

                // Save the enabled state
                SharedPreferences.Editor editor = getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).edit();
                editor.putBoolean("key_daily_quotes_notification", true);
                editor.apply();

                // Calculate delay until 10:00 AM
                Calendar calendar = Calendar.getInstance();
                // Sets 10:00:00 on today's date; the comparison at 351 decides between today and
                // tomorrow.
                calendar.set(Calendar.HOUR_OF_DAY, 10); // 10 AM
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                long targetTime = calendar.getTimeInMillis();
                long currentTime = System.currentTimeMillis();

                // If 10 AM passed (e.g. it is 11 AM), schedule for 10 AM tomorrow
                if (targetTime < currentTime) {
                    // Adds 86,400,000 ms. At 11:00, today's 10:00 is already past, so the target
                    // moves to tomorrow's 10:00 and the delay is about 23 hours; at 09:00 the
                    // delay is about 1 hour.
                    targetTime += 24 * 60 * 60 * 1000;
                }

                long initialDelay = targetTime - System.currentTimeMillis();

                // The tag set here is what lets the off branch cancel this request.
                OneTimeWorkRequest quoteRequest = new OneTimeWorkRequest.Builder(QuotesNotification.class).setInitialDelay(initialDelay, TimeUnit.MILLISECONDS).addTag("daily_quotes_notification").build();
                WorkManager.getInstance(this).enqueue(quoteRequest);

            }

        }


    }


}
