/*
 * Shows a lock screen with a four-slot PIN pad and a pattern view, and hands every click and
 * pattern event to listener objects built with a reference to this activity. Its public fields
 * hold the views and the entry state (typed digits, slot count, entered pattern, mode flags) that
 * those listeners can reach. onCreate binds the views, attaches the listeners, and reads the
 * forgot-lock extras from the launching intent. onResume reapplies the eye-protection tint.
 */
package com.test.secretdairy.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdManager;
import app.data.AppPreferences;
import app.listeners2.LockScreenClickListener;
import app.listeners2.PatternLockListener;

import com.facebook.appevents.j_2;
import com.test.secretdairy.Pattern.PatternLockView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import patternlock.PatternKey;

import java.util.Arrays;
import java.util.List;

public class LockActivity extends BaseActivity {

    /**
     * A single shared key object: each new instance's enteredPin starts out pointing at this same
     * value rather than a fresh copy.
     */
    public static final PatternKey emptyPinState;

    // Initial pattern state: six unselected cells
    static {
        Integer zero = 0;
        // Arrays.asList returns a fixed-size list, so adding to or removing from it throws
        // UnsupportedOperationException, while set still works.
        List<Integer> value = Arrays.asList(zero, zero, zero, zero, zero, zero);
        emptyPinState = new PatternKey(value);
    }

    public LinearLayout pinLinearLayout, patternLinearLayout;
    public TextView changeTextView;
    public ImageView backImageView, backPressImageView;
    public PatternLockView patternLockView;
    /**
     * Only inputPin starts as an empty string; the other three are null until assigned, and
     * onCreate sets only forgotPattern and forgotPin.
     */
    public String pinPrimary, pinSecondary, forgotPattern, forgotPin, inputPin = "";
    public TextView oneTextView, twoTextView, threeTextView, fourTextView, fiveTextView, sixTextView, sevenTextView, eightTextView, nineTextView, zeroTextView;
    public ImageView firstPinImageView, secondPinImageView, thirdPinImageView, fourthPinImageView;
    public TextView passwordTextView, pinLockTextView;
    public RelativeLayout protectionLayout;
    /**
     * Number of PIN digits entered so far, the value updatePinIndicators turns into filled dots.
     */
    public int pinCount = 0;
    public PatternKey enteredPin = emptyPinState;
    public boolean isPatternMode = false, patternEnabled = true;

    /**
     * Clears all four dots first and then fills the first count of them, so dots left over from a
     * longer entry are reset. For example, count 2 fills the first and second dots and leaves the
     * third and fourth unselected. Counts of 4 or more fill all four, and 0 or less fill none.
     */
    public static void updatePinIndicators(LockActivity activity, int count) {
        activity.firstPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
        activity.secondPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
        activity.thirdPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
        activity.fourthPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
        if (count > 0)
            activity.firstPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
        if (count > 1)
            activity.secondPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
        if (count > 2)
            activity.thirdPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
        if (count > 3)
            activity.fourthPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);


        // A missing ad config falls through to the normal banner path.
        if (AdManager.adConfig != null && AdManager.adConfig.bannerAdMode == 1) {
            AdManager.loadPreloadBannerAd(LockActivity.this);
        } else {
            AdManager.showNormalBannerAd(LockActivity.this, false);
        }
        pinLinearLayout = findViewById(R.id.mainPinLinearLayout);
        patternLinearLayout = findViewById(R.id.mainPatternLinearLayout);
        patternLockView = findViewById(R.id.patternLockView);
        passwordTextView = findViewById(R.id.mPasswordTextView);
        changeTextView = findViewById(R.id.changeTextView);
        backImageView = findViewById(R.id.backImageView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        backPressImageView = findViewById(R.id.backpressImageView);
        firstPinImageView = findViewById(R.id.firstPinImageView);
        secondPinImageView = findViewById(R.id.secondPinImageView);
        thirdPinImageView = findViewById(R.id.thirdImageView);
        fourthPinImageView = findViewById(R.id.fourPinImageView);
        oneTextView = findViewById(R.id.oneTextView);
        twoTextView = findViewById(R.id.twoTextView);
        threeTextView = findViewById(R.id.thirdTextView);
        fourTextView = findViewById(R.id.fourTextView);
        fiveTextView = findViewById(R.id.fiveTextView);
        sixTextView = findViewById(R.id.sixTextView);
        sevenTextView = findViewById(R.id.sevenTextView);
        eightTextView = findViewById(R.id.eightTextView);
        nineTextView = findViewById(R.id.nineTextView);
        zeroTextView = findViewById(R.id.zeroTextView);
        pinLockTextView = findViewById(R.id.pinLockTextView);

        // The integer picks the listener's behaviour, so each control gets its own instance: 0 for
        // back, 1 for back-press, 2 for the change link.
        backImageView.setOnClickListener(new LockScreenClickListener(this, 0));
        backPressImageView.setOnClickListener(new LockScreenClickListener(this, 1));
        changeTextView.setOnClickListener(new LockScreenClickListener(this, 2));
        patternLockView.setCallBack(new PatternLockListener(this));

        // One instance serves all ten digit keys, so anything that tells one key from another has
        // to come from the View passed to onClick.
        LockScreenClickListener pinClickListener = new LockScreenClickListener(this, 3);
        oneTextView.setOnClickListener(pinClickListener);
        twoTextView.setOnClickListener(pinClickListener);
        threeTextView.setOnClickListener(pinClickListener);
        fourTextView.setOnClickListener(pinClickListener);
        fiveTextView.setOnClickListener(pinClickListener);
        sixTextView.setOnClickListener(pinClickListener);
        sevenTextView.setOnClickListener(pinClickListener);
        eightTextView.setOnClickListener(pinClickListener);
        nineTextView.setOnClickListener(pinClickListener);
        zeroTextView.setOnClickListener(pinClickListener);

        // ForgotPasswordActivity sends ForgotPattern/ForgotPin; the other callers send one "forgotLock" (null when absent).
        forgotPattern = getIntent().hasExtra("ForgotPattern") ? getIntent().getStringExtra("ForgotPattern") : getIntent().getStringExtra("forgotLock");
        // hasExtra is checked instead of testing for null, so an intent that carries ForgotPin
        // with a null value still does not fall back to forgotLock.
        forgotPin = getIntent().hasExtra("ForgotPin") ? getIntent().getStringExtra("ForgotPin") : getIntent().getStringExtra("forgotLock");

        SpannableString spannableString = new SpannableString(getString(R.string.change_to_pin_code));
        // Underlines the whole label, from index 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        changeTextView.setText(spannableString);

    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling that finishes the
        // activity does not run from this method.
        j_2.e(LockActivity.this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume rather than once in onCreate, so a change to the eye-protection
        // setting made elsewhere shows up on return.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
