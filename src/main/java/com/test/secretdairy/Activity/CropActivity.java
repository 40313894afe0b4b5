/*
 * Shows an image file, named by the CROP_IMAGE extra, in a CropImageView set up for cropping,
 * alongside a banner ad and the eye-protection tint. The bitmap is loaded once in onCreate, and
 * the import and back clicks go to listener objects that receive this activity.
 */
package com.test.secretdairy.Activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.appevents.j_2;
import com.facebook.internal.m0_2;
import com.test.secretdairy.CropImage.CropImageView;

import app.crop.CropMode;

import app.crop.GuideShowMode;

import app.ads.AdManager;

import app.core.DispatchClickListener;

import app.data.AppPreferences;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;
import java.io.IOException;

public class CropActivity extends BaseActivity {

	public RelativeLayout protectionLayout;
	public String imagePath;
	public ImageView importImageView, backImageView;
	public CropImageView cropImageView;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);

		// The preload banner is used only when a config exists and activityAdMode is 1; a missing
		// config falls through to the normal banner.
		if (AdManager.adConfig != null && AdManager.adConfig.activityAdMode == 1)
		{
			AdManager.loadPreloadBannerAd(this);
		}
		else
		{
			AdManager.showNormalBannerAd(this,false);
		}

		imagePath = getIntent().getStringExtra("CROP_IMAGE");
		cropImageView = findViewById(R.id.myImageView);
		importImageView = findViewById(R.id.importImageView);
		protectionLayout = findViewById(R.id.protectionRelativeLayout);
		backImageView = findViewById(R.id.backImageView);


		importImageView.setOnClickListener(new m0_2(this, 8));
		backImageView.setOnClickListener(new DispatchClickListener(this, 8));


		Bitmap bitmap = null;
		// The CROP_IMAGE extra must hold a file path, which is read through the content resolver
		// as a file Uri.
		Uri uri = Uri.fromFile(new File(imagePath));
		try
		{
			bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);


			if (bitmap != null)
			{
				cropImageView.setImageBitmap(bitmap);
			}

		} catch (IOException e)
		{
			// On a read failure the stack trace is printed and the view stays empty, but the crop
			// settings below are still applied.
			e.printStackTrace();
		}


		cropImageView.setCropMode(CropMode.FREE);
		cropImageView.setGuideColor(Color.WHITE);
		cropImageView.setGuideShowMode(GuideShowMode.SHOW_ON_TOUCH);
		cropImageView.setGuideStrokeWeightInDp(1);
		cropImageView.setHandleColor(Color.WHITE);
		cropImageView.setHandleShadowEnabled(true);
		cropImageView.setHandleShowMode(GuideShowMode.SHOW_ALWAYS);
		cropImageView.setHandleSizeInDp(10);
		cropImageView.setFrameColor(Color.WHITE);
		cropImageView.setFrameStrokeWeightInDp(1);
		cropImageView.setCompressQuality(100);
		cropImageView.setCompressFormat(Bitmap.CompressFormat.PNG);
		cropImageView.setTouchPaddingInDp(15);

		// This second setCropMode call comes last, so the frame starts at a 9:16 ratio rather than
		// FREE.
		cropImageView.setCropMode(CropMode.RATIO_9_16);
	}


	@Override
	public final void onBackPressed()
	{
		j_2.e(this);
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Rechecked on each resume so the tint follows the current setting.
		if (AppPreferences.getEyeProtectionMode(this))
		{
			protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
		} else
		{
			protectionLayout.setBackgroundColor(Color.TRANSPARENT);
		}
	}
}
