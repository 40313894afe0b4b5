/*
 * Drives the diary lock settings screen: it shows a native ad, wires seven views to one
 * LockSettingsClickListener by code, and reflects the stored lock, fingerprint and forgot-lock
 * settings from AppPreferences. Switch icons are set in onCreate and again on every resume, so
 * returning from a settings change redraws them, and the option rows are dimmed while the lock is
 * off. onResume also clears the stored fingerprint flag when no strong biometric is enrolled.
 * openUnlockScreen bundles the target screen's name for UnLockActivity and routes the intent
 * through the interstitial ad call.
 */
package com.test.secretdairy.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.facebook.appevents.j_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.test.secretdairy.MyApplication;

import app.ads.AdManager;

import androidx.biometric.BiometricManager;

import app.listeners2.LockSettingsClickListener;

import app.data.AppPreferences;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class DiaryLockActivity extends BaseActivity {

	public RelativeLayout protectionLayout, forgotLayout;
	public CardView diaryLockCardView, setPatternCardView, setPinCardView, setSecurityQuestionCardView, fingerprintCardView;
	public ImageView enableDiaryLockImageView, enableFingerprintImageView, backImageView;

	public RelativeLayout setPasswordLayout, setSecurityQuestionLayout, fingerprintLayout;

	public boolean forgotLockEnabled;


	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diary_lock);


		// A nativeAdMode of 1 shows the big native ad directly; any other value, or a missing
		// config, uses the fallback call. Both place the ad in adsLayout with the shimmer view.
		if (AdManager.adConfig != null && AdManager.adConfig.nativeAdMode == 1)
		{
			ShimmerFrameLayout mShimmerViewContainer = findViewById(R.id.shimmerLayout);
			AdManager.showNativeAd(this, "BIG", findViewById(R.id.adsLayout), mShimmerViewContainer, false);

		}
		else
		{
			ShimmerFrameLayout mShimmerViewContainer = findViewById(R.id.shimmerLayout);
			AdManager.showNativeAdWithFallback(this, findViewById(R.id.adsLayout), mShimmerViewContainer, "BIG");
		}

		backImageView = findViewById(R.id.backImageView);
		protectionLayout = findViewById(R.id.protectionRelativeLayout);

		forgotLayout = findViewById(R.id.forgotRelativeLayout);
		diaryLockCardView = findViewById(R.id.diaryLockCardView);
		setPatternCardView = findViewById(R.id.setPatternCardView);
		setPinCardView = findViewById(R.id.setPinCardView);
		setSecurityQuestionCardView = findViewById(R.id.setSecurityQuestionCardView);
		fingerprintCardView = findViewById(R.id.fingerprintCardView);
		enableDiaryLockImageView = findViewById(R.id.enableDiaryLockImageView);
		enableFingerprintImageView = findViewById(R.id.enableFingerprintImageView);
		setPasswordLayout = findViewById(R.id.setPasswordRelativeLayout);
		setSecurityQuestionLayout = findViewById(R.id.setSecurityQuestionRelativeLayout);
		fingerprintLayout = findViewById(R.id.fingerprintRelativeLayout);


		// Each view passes its own code, 0 to 6, to the shared LockSettingsClickListener, which
		// receives this activity.
		diaryLockCardView.setOnClickListener(new LockSettingsClickListener(this, 0));
		setPatternCardView.setOnClickListener(new LockSettingsClickListener(this, 1));
		setPinCardView.setOnClickListener(new LockSettingsClickListener(this, 2));
		setSecurityQuestionCardView.setOnClickListener(new LockSettingsClickListener(this, 3));
		fingerprintCardView.setOnClickListener(new LockSettingsClickListener(this, 4));
		forgotLayout.setOnClickListener(new LockSettingsClickListener(this, 5));
		backImageView.setOnClickListener(new LockSettingsClickListener(this, 6));

		// onResume runs right after onCreate and sets these icons again, along with the row
		// dimming and the forgot row.
		if(AppPreferences.getLockEnabled(this)) {
			enableDiaryLockImageView.setImageResource(R.drawable.ic_on_switch);
			if(AppPreferences.getFingerprintEnabled(this))
				enableFingerprintImageView.setImageResource(R.drawable.ic_on_switch);
			else
				enableFingerprintImageView.setImageResource(R.drawable.ic_off_switch);
		} else {
			enableDiaryLockImageView.setImageResource(R.drawable.ic_off_switch);
		}

	}

	@Override
	public final void onResume()
	{
		super.onResume();
		if (AppPreferences.getEyeProtectionMode(this))
		{
			protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
		} else
		{
			protectionLayout.setBackgroundColor(Color.TRANSPARENT);
		}

		if (AppPreferences.getLockEnabled(this))
		{
			// Entry 4 of the lock settings decides whether the forgot row shows. The array must
			// have at least five entries, and only the text true, in any letter case, parses to
			// true.
			forgotLockEnabled = Boolean.parseBoolean(AppPreferences.getLockSettings(this)[4]);

			enableDiaryLockImageView.setImageResource(R.drawable.ic_on_switch);
			if (AppPreferences.getFingerprintEnabled(this))
				enableFingerprintImageView.setImageResource(R.drawable.ic_on_switch);
			else
				enableFingerprintImageView.setImageResource(R.drawable.ic_off_switch);
			if (forgotLockEnabled)
			{
				forgotLayout.setVisibility(View.VISIBLE);
			} else
			{
				forgotLayout.setVisibility(View.GONE);
			}

			// Alpha changes only the look; the cards keep their click listeners while dimmed.
			setPasswordLayout.setAlpha(1f);
			setSecurityQuestionLayout.setAlpha(1f);
			fingerprintLayout.setAlpha(1f);

		} else
		{
			setPasswordLayout.setAlpha(0.5f);
			setSecurityQuestionLayout.setAlpha(0.5f);
			fingerprintLayout.setAlpha(0.5f);
			enableDiaryLockImageView.setImageResource(R.drawable.ic_off_switch);
			enableFingerprintImageView.setImageResource(R.drawable.ic_off_switch);
			forgotLayout.setVisibility(View.GONE);
		}

		// fingerprint unlock is switched off when the biometric check reports status 11
		if(BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
			// This runs after the lock branch, so it overrides the icon set there, and the flag is
			// saved so the setting stays off.
			AppPreferences.setFingerprintEnabled(this, Boolean.FALSE);
			enableFingerprintImageView.setImageResource(R.drawable.ic_off_switch);
		}
	}

	@Override
	public final void onBackPressed()
	{
		j_2.e(this);
	}


	/**
	 * Sends the user to UnLockActivity along with the screen to open afterwards: forgotPass goes
	 * in as forgotLock and the class's full name as activity. For DiaryLockActivity.class, the
	 * activity extra is com.test.secretdairy.Activity.DiaryLockActivity. The intent is handed to
	 * AdManager.showInterstitialAd rather than started here.
	 */
	public final void openUnlockScreen(String forgotPass, Class targetClass)
	{
		// Resets a static counter shared across the app before leaving this screen.
		MyApplication.launchCount = 0;

		Bundle bundle = new Bundle();
		bundle.putString("back", "yes");
		bundle.putString("forgotLock", forgotPass);
		bundle.putString("activity", targetClass.getName());
		bundle.putString("lockDiary", DiaryLockActivity.class.getName());

		Intent intent = new Intent(this, UnLockActivity.class);
		intent.putExtras(bundle);
		AdManager.showInterstitialAd(this, intent);
	}
}
