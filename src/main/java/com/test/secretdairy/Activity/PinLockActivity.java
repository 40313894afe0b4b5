/*
 * Sets up a PIN keypad screen: it loads a banner ad chosen by the ad config, binds four PIN
 * indicator images and ten digit keys, and wires them to PinLockClickListener. The back image gets
 * code 0, the backpress image code 1, and all digit keys share one listener with code 2. The
 * entry-state fields start as first entry with an empty PIN, and this class does not change them.
 * The optional "forgotLock" extra is kept in forgotLockExtra. onResume applies the eye-protection
 * tint.
 */
package com.test.secretdairy.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.appevents.j_2;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.ads.AdManager;

import app.data.AppPreferences;

import app.config.AdConfig;

import app.listeners2.PinLockClickListener;

public class PinLockActivity extends BaseActivity {

    public ImageView backImage, firstPinImage, secondPinImage, thirdPinImage, fourPinImage;
    public RelativeLayout protectionLayout;
    public TextView oneText, twoText, threeText, fourText, fiveText, sixText, sevenText, eightText, nineText, zeroText,pinLockText;
    public ImageView backpressImage;
    /**
     * Starts true and is not changed in this class.
     */
    public boolean isFirstEntry=true;
    /**
     * Starts empty rather than null.
     */
    public String enteredPin = "";
    public String pinCode,confirmPinCode;
    public static final int defaultFlag = 0;

    public String forgotLockExtra;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_lock);

        AdConfig adConfig = AdManager.adConfig;
        // A missing config (null) or a preload value other than 1 leads to the normal banner call.
        if (adConfig != null && adConfig.pinLockBannerPreload == 1) {
            AdManager.loadPreloadBannerAd(this);
        } else {
            AdManager.showNormalBannerAd(this,false);
        }

        protectionLayout = findViewById(R.id.protectionRelativeLayout);

        backImage = findViewById(R.id.backImageView);
        firstPinImage = findViewById(R.id.firstPinImageView);
        secondPinImage = findViewById(R.id.secondPinImageView);
        thirdPinImage = findViewById(R.id.thirdImageView);
        fourPinImage = findViewById(R.id.fourPinImageView);
        oneText = findViewById(R.id.oneTextView);
        twoText = findViewById(R.id.twoTextView);
        threeText = findViewById(R.id.thirdTextView);
        fourText = findViewById(R.id.fourTextView);
        fiveText = findViewById(R.id.fiveTextView);
        sixText = findViewById(R.id.sixTextView);
        sevenText = findViewById(R.id.sevenTextView);
        eightText = findViewById(R.id.eightTextView);
        nineText = findViewById(R.id.nineTextView);
        zeroText = findViewById(R.id.zeroTextView);
        backpressImage=findViewById(R.id.backpressImageView);
        pinLockText = findViewById(R.id.pinLockTextView);

        backImage.setOnClickListener(new PinLockClickListener(this,0));
        backpressImage.setOnClickListener(new PinLockClickListener(this,1));
        // one listener shared by all digit keys
        PinLockClickListener digitClickListener = new PinLockClickListener(this,2);
        oneText.setOnClickListener(digitClickListener);
        twoText.setOnClickListener(digitClickListener);
        threeText.setOnClickListener(digitClickListener);
        fourText.setOnClickListener(digitClickListener);
        fiveText.setOnClickListener(digitClickListener);
        sixText.setOnClickListener(digitClickListener);
        sevenText.setOnClickListener(digitClickListener);
        eightText.setOnClickListener(digitClickListener);
        nineText.setOnClickListener(digitClickListener);
        zeroText.setOnClickListener(digitClickListener);

        Intent intent = getIntent();
        // Null when the extra is absent, and also when it is present but not a String.
        forgotLockExtra = intent.hasExtra("forgotLock")
                ? intent.getStringExtra("forgotLock")
                : null;

        }



    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not run from this
        // override.
        j_2.e(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so a change to eye-protection mode made elsewhere shows on
        // return.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);

        }

    }
}
