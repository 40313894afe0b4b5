/*
 * Shows the stored security question with an answer field for passcode recovery. onCreate chooses
 * a banner ad from the shared config and reads the lock settings array. It keeps the question and
 * answer in public fields, binds the views, and gives the confirm and back controls a
 * ForgotPasswordClickListener with indices 0 and 1. The answer is held on the activity but not put
 * on screen. Back presses go to j_2.e, and each resume repaints the eye-protection overlay.
 */
package com.test.secretdairy.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.appevents.j_2;

import app.ads.AdManager;

import app.data.AppPreferences;

import app.listeners2.ForgotPasswordClickListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class ForgotPasswordActivity extends BaseActivity {
    public String securityAnswer,securityQuestion;
    public TextView answerTextView,confirmTextView;
    public EditText answerEditText;
    public ImageView backImageView;
    public RelativeLayout protectionLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // A null config or any bannerAdMode other than 1 takes the normal-banner branch.
        if (AdManager.adConfig != null && AdManager.adConfig.bannerAdMode == 1) {
            AdManager.loadPreloadBannerAd(this);
        } else {
            AdManager.showNormalBannerAd(this, false);
        }

        // Lock settings are read by position: 1 is the question and 2 is the answer. The array
        // needs at least five entries, or reading index 4 throws.
        String[] details = AppPreferences.getLockSettings(this);


        // Both fields are public, so code that is handed this activity can read the stored answer
        // and compare it with answerEditText.
        securityAnswer = details[2];
        securityQuestion = details[1];

        Boolean.parseBoolean(details[4]);

        answerTextView = findViewById(R.id.txtAnswer);
        answerEditText = findViewById(R.id.answerEdittxet);
        // findViewById casts to the field's type, so the view behind this id must be a TextView or
        // a ClassCastException is thrown.
        confirmTextView = findViewById(R.id.confirmImageView);
        backImageView = findViewById(R.id.backImageView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        confirmTextView.setOnClickListener(new ForgotPasswordClickListener(this,0));
        backImageView.setOnClickListener(new ForgotPasswordClickListener(this,1));

        // answerTextView shows the question. It is set only after the views are bound.
        answerTextView.setText(securityQuestion);

    }

    @Override
    public final void onBackPressed() {
        j_2.e(ForgotPasswordActivity.this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is checked on each resume, so an eye-protection change made elsewhere applies on
        // return.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
