/*
 * Shows a menu of home-screen widget choices under a native ad, routes each choice to a shared
 * click listener, and pins the photo diary widget once the media permissions are granted. onCreate
 * loads the ad, installs the two permission lists into PermissionUtils' static fields, and binds
 * five choices to WidgetClickListener by index and the back icon to DispatchClickListener.
 * onRequestPermissionsResult re-checks what is still missing: with nothing left it calls
 * addWidgetToHome, and otherwise it counts the denial and opens app settings after repeated
 * denials. onResume reapplies the eye-protection tint on each return to the screen.
 */
package com.test.secretdairy.Activity;

import permission.PermissionPrefs;
import permission.PermissionUtils;

import android.Manifest;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ads.AdManager;
import app.core.DispatchClickListener;
import app.data.AppPreferences;
import app.listeners2.WidgetClickListener;

import com.facebook.appevents.j_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.test.secretdairy.MyWidget.PhotoDiaryWidget;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import compat.ReceiverCompat;

import app.config.AdConfig;

public class WidgetActivity extends BaseActivity {
    /**
     * Only permission results carrying this request code (101) are handled in
     * onRequestPermissionsResult; other codes go to the superclass only.
     */
    public final int permissionRequestCode = 101;
    /**
     * Media-read permissions added in API 33, installed below as
     * PermissionUtils.requestedPermissions.
     */
    public static final String[] imagePermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };
    /**
     * Legacy storage permissions, installed below as PermissionUtils.requestedPermissionsAlt.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public TextView calendarImageView, moodImageView, todayDiaryImageView, photoDiaryImageView, addDiaryImageView;
    public ImageView backImageView;
    public RelativeLayout protectionRelativeLayout;
    /**
     * Lives in the instance, so it starts at 0 for each new activity; the stored preference is
     * overwritten with this running count rather than added to, e.g. the third denial here stores
     * 3.
     */
    public int permissionDeniedCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget);
        
        // Choose the native ad loader according to the configured ad mode
        AdConfig adConfig = AdManager.adConfig;
        // A null config falls through to the fallback loader, as does any mode other than 1.
        if (adConfig != null && adConfig.nativeAdMode == 1) {
            AdManager.showNativeAd(this, "MEDIUM",
                    (LinearLayout) findViewById(R.id.adsLayout),
                    (ShimmerFrameLayout) findViewById(R.id.shimmerLayout),
                    false);
        } else {
            AdManager.showNativeAdWithFallback(this,
                    (LinearLayout) findViewById(R.id.adsLayout),
                    (ShimmerFrameLayout) findViewById(R.id.shimmerLayout),
                    "MEDIUM");
        }
        
        // These static fields are shared state read by PermissionUtils, so they are set before any
        // click below can start a permission request.
        PermissionUtils.requestedPermissionsAlt = storagePermissions;
        PermissionUtils.requestedPermissions = imagePermissions;

        // Initialize views
        calendarImageView = findViewById(R.id.calenderImageView);
        moodImageView = findViewById(R.id.moodImageView);
        addDiaryImageView = findViewById(R.id.addDiaryImageView);
        todayDiaryImageView = findViewById(R.id.todayDiaryImageView);
        photoDiaryImageView = findViewById(R.id.photoDiaryImageView);
        backImageView = findViewById(R.id.backImageView);
        protectionRelativeLayout = findViewById(R.id.protectionRelativeLayout);

        // Set click listeners
        backImageView.setOnClickListener(new DispatchClickListener(this, 19));

        // The second argument tells the shared listener which of the five choices was tapped, 0
        // through 4.
        calendarImageView.setOnClickListener(new WidgetClickListener(this, 0));
        moodImageView.setOnClickListener(new WidgetClickListener(this, 1));
        addDiaryImageView.setOnClickListener(new WidgetClickListener(this, 2));
        todayDiaryImageView.setOnClickListener(new WidgetClickListener(this, 3));
        photoDiaryImageView.setOnClickListener(new WidgetClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        j_2.e(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Colour 0 is fully transparent, which clears the tint when the mode is off; doing this in
        // onResume picks up a setting changed on another screen.
        int drawableMode = AppPreferences.getEyeProtectionMode(this) ? getColor(R.color.colorEyesProtectaion) : 0;
        protectionRelativeLayout.setBackgroundColor(drawableMode);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Asks PermissionUtils what is still missing instead of reading grantResults, so only
            // an empty result counts as success.
            String[] left = PermissionUtils.getNeededPermissions(WidgetActivity.this);
            if (left.length == 0) {
                addWidgetToHome(PhotoDiaryWidget.class);
            } else {
                // Track how many times the permission was denied; open settings after repeated denials
                permissionDeniedCount++;
                PermissionPrefs.putInt(WidgetActivity.this, "permissionDeniedImageVideo", permissionDeniedCount);
                // Reads back the value just written: with a count of 3 the check 3 > 2 passes and
                // settings opens; counts 1 and 2 do nothing more.
                if (PermissionPrefs.getInt(WidgetActivity.this, "permissionDeniedImageVideo") > 2) {
                    PermissionUtils.openAppSettings(WidgetActivity.this);
                }
            }
        }
    }

    /**
     * On API 26+ it asks the launcher to pin the given provider class, and does nothing if the
     * launcher reports pinning unsupported; below API 26 it opens the system widget picker
     * instead.
     */
    public final void addWidgetToHome(Class<?> javaClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager mAppWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName myPinWidget = new ComponentName(this, javaClass);
            if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent;
                PendingIntent alarmPendingIntent;
                intent = new Intent(this, javaClass);

                // FLAG_IMMUTABLE sets the mutability that API 31+ requires, and
                // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with request code 0,
                // replacing its extras.
                alarmPendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                ReceiverCompat.requestPinWidget(mAppWidgetManager, myPinWidget, alarmPendingIntent);

            }
        } else {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            startActivityForResult(intent, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
    }
}
