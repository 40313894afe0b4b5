/*
 * Shows a screen with a question picker and an answer field for a lock, carrying the lock value
 * and lock type that arrive as intent extras. onCreate fills the public view fields and the two
 * lock strings, then hands confirm, back and question-selection taps to SetQuestionClickListener
 * instances told apart by the indices 0, 1 and 2. onResume reapplies the eye-protection tint every
 * time the screen returns to the foreground.
 */
package com.test.secretdairy.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.appevents.j_2;

import app.ads.AdManager;

import app.data.AppPreferences;

import app.listeners2.SetQuestionClickListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class SetQuestionActivity extends BaseActivity {
    public EditText answerEditText;
    public RelativeLayout selectQuestionRelativeLayout;
    public TextView questionTextView;
    public RelativeLayout confirmImageView;
    public ImageView backImageView;
    public ImageView downImageView;
    public RelativeLayout protectionRelativeLayout;

    public String lockCode;
    public String lockType;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_question);
        // A null ad config or any mode other than 1 takes the fallback path; only mode 1 requests
        // a "MEDIUM" native ad directly.
        if (AdManager.adConfig!=null&&AdManager.adConfig.nativeAdMode== 1){
            AdManager.showNativeAd(SetQuestionActivity.this, "MEDIUM",findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false);

        }
        else {
            AdManager.showNativeAdWithFallback(SetQuestionActivity.this,findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout),"MEDIUM");

        }
        // getExtras() returns null when the launching intent has no extras, so this screen must be
        // started with a bundle holding "lock" and "lockType".
        lockCode = getIntent().getExtras().getString("lock");
        lockType = getIntent().getExtras().getString("lockType");

        backImageView =findViewById(R.id.backImageView);
        downImageView =findViewById(R.id.downImageView);
        protectionRelativeLayout =findViewById(R.id.protectionRelativeLayout);
        answerEditText =findViewById(R.id.answerEdittxet);
        confirmImageView =findViewById(R.id.confirmImageView);

        selectQuestionRelativeLayout =findViewById(R.id.selectQuestionRelativeLayout);
        questionTextView =findViewById(R.id.questionTextView);

        // The integer tells the shared listener class which action to run: 0 for confirm, 1 for
        // back, 2 for choosing a question.
        confirmImageView.setOnClickListener(new SetQuestionClickListener(this,0));
        backImageView.setOnClickListener(new SetQuestionClickListener(this,1));

        selectQuestionRelativeLayout.setOnClickListener(new SetQuestionClickListener(this,2));
    }

    @Override
    public final void onBackPressed() {
        // Back presses go through j_2.e instead of super.onBackPressed().
        j_2.e(SetQuestionActivity.this);
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Passing color 0 clears the overlay to transparent when eye protection is off.
        if (AppPreferences.getEyeProtectionMode(SetQuestionActivity.this)) {
            protectionRelativeLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionRelativeLayout.setBackgroundColor(0);
        }
    }
}
