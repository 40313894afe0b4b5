/*
 * Shows the forgot-passcode options screen. onCreate chooses a banner ad from the shared ad
 * config, binds the views, sets the fingerprint switch image from the stored preference, and gives
 * each control a ForgotPasscodeClickListener with its own index. Back presses go to j_2.e, and
 * every resume repaints the eye-protection overlay.
 */
package com.test.secretdairy.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.facebook.appevents.j_2;

import app.ads.AdManager;

import app.data.AppPreferences;

import app.listeners2.ForgotPasscodeClickListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class ForgotPasscodeSubActivity extends BaseActivity {
    public ImageView backImageView ;
    public ImageView fingerPrintImageView;
    public CardView patternCardView, pinCardView ;
    public RelativeLayout protectionLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_passcode_sub);
        // A null config falls to the normal banner, as does any bannerAdMode other than 1, such as
        // 0 or 2.
        if (AdManager.adConfig != null && AdManager.adConfig.bannerAdMode == 1) {
            AdManager.loadPreloadBannerAd(this);
        } else {
            AdManager.showNormalBannerAd(this, false);
        }

        // Runs after setContentView because findViewById searches the inflated layout. onResume
        // relies on protectionLayout being set here.
        initView();

    }

    private void initView() {
        patternCardView = findViewById(R.id.setPatternCardView);
        pinCardView = findViewById(R.id.setPinCardView);
        backImageView = findViewById(R.id.backImageView);
        fingerPrintImageView = findViewById(R.id.enableFingerPrintImageView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        // The switch image is set once from the stored flag and is not refreshed in onResume.
        if (AppPreferences.getFingerprintEnabled(this)) {
            fingerPrintImageView.setImageResource(R.drawable.ic_on_switch);
        } else {
            fingerPrintImageView.setImageResource(R.drawable.ic_off_switch);
        }
        // One listener class serves all four controls, each with its own index: 0 back, 1 pattern
        // card, 2 PIN card, 3 fingerprint switch. Changing a number changes which case the
        // listener is built with.
        backImageView.setOnClickListener(new ForgotPasscodeClickListener(this, 0));
        patternCardView.setOnClickListener(new ForgotPasscodeClickListener(this, 1));
        pinCardView.setOnClickListener(new ForgotPasscodeClickListener(this, 2));
        fingerPrintImageView.setOnClickListener(new ForgotPasscodeClickListener(this, 3));
    }

    @Override
    public final void onBackPressed() {
        j_2.e(ForgotPasscodeSubActivity.this);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is read on each resume, so a change to eye-protection mode made on another
        // screen takes effect when the user returns.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
