/*
 * Shows the images passed in by the launching intent in a swipeable pager, with a one-based
 * position counter, edit, download, share and back buttons, and a small native ad. onCreate reads
 * the list and the start index, builds the pager, and attaches click listeners that receive this
 * activity, so they work through its public fields and flags. onResume reapplies the
 * eye-protection tint. If an edit is pending and unlocked, it then opens EditImageActivity for the
 * item at currentPosition with request code 1001. onActivityResult passes an edited image path and
 * position on to this screen's own caller, then calls onBackPressed.
 */
package com.test.secretdairy.Activity;

import app.ui.ImagePagerAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.appevents.j_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.test.secretdairy.Model.MediaItem;

import dialog.NotesDialog;

import app.util.AdUtils;

import app.ads.AdManager;

import app.config.AdConfig;

import app.data.AppPreferences;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;
import java.util.ArrayList;

import utils.AppUtils;

import app.listeners2.ImagePreviewClickListener;

public class ImagePreviewActivity extends BaseActivity {
    public ImageView backImage, editImageView, downloadImageView, shareImageView;
    public ViewPager imageViewPager;
    public TextView countCurrentTextView;
    public RelativeLayout protectionRelativeLayout;
    /**
     * mediaPosition is the start index from the intent; currentPosition starts equal to it and is
     * the index onResume uses to pick the item to edit.
     */
    public int mediaPosition, currentPosition;
    public ArrayList mediaItems;
    public boolean isAwaitingDownload = false;
    /**
     * Read and reset in onResume: a set flag launches the editor only if AppUtils.isUnlockGranted
     * is also true, and it is cleared either way.
     */
    public boolean isAwaitingEdit = false;
    public boolean isAwaitingShare = false;
    public boolean isAwaitingExit = false;
    /** Guards of the reward and the countdown unlock dialogs; ImagePreviewDismissListener clears them. */
    public boolean isSaving = false, isDeleting = false;
    public static final int START_INDEX = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_preview);

        AdConfig adConfig = AdManager.adConfig;
        // A null adConfig or any nativeAdMode other than 1 takes the fallback branch; both
        // branches fill the same adsLayout and shimmerLayout with a "SMALL" ad.
        if (adConfig != null && adConfig.nativeAdMode == 1) {
            AdManager.showNativeAd(this, "SMALL", (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false);
        } else {
            AdManager.showNativeAdWithFallback(this, (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), "SMALL");
        }


        BaseActivity.applyStatusBarColor(this, getResources().getColor(R.color.black));

        backImage = (ImageView) findViewById(R.id.backImage);
        editImageView = findViewById(R.id.editImageView);
        downloadImageView = findViewById(R.id.downloadImageView);
        shareImageView = findViewById(R.id.shareImageView);
        imageViewPager = findViewById(R.id.imageViewPager);
        countCurrentTextView = findViewById(R.id.countCurrentTextView);
        protectionRelativeLayout = findViewById(R.id.protectionRelativeLayout);

        // The caller must supply "imageMediaItems", because the list is used below for size() and
        // for the adapter without a null check.
        mediaItems = getIntent().getParcelableArrayListExtra("imageMediaItems");
        mediaPosition = getIntent().getIntExtra("mediaImagePosition", 0);
        Boolean isShowEditableKey = getIntent().getBooleanExtra("mediaEditableKey", false);
        if (!isShowEditableKey) editImageView.setVisibility(View.GONE);
        currentPosition = mediaPosition;
        String count = String.valueOf(currentPosition + 1);
        // The counter is one-based over the list size, and File.separator is "/" on Android, so
        // start index 2 with 5 items shows "3/5".
        countCurrentTextView.setText(count + File.separator + mediaItems.size());
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, mediaItems);
        imageViewPager.setAdapter(imagePagerAdapter);
        imageViewPager.setCurrentItem(mediaPosition);
        imageViewPager.addOnPageChangeListener(new NotesDialog(this, 1));
        // One listener type serves all four buttons; the second argument tells them apart,
        // numbered 0 to 3 in the order edit, download, share, back.
        editImageView.setOnClickListener(new ImagePreviewClickListener(this, 0));
        downloadImageView.setOnClickListener(new ImagePreviewClickListener(this, 1));
        shareImageView.setOnClickListener(new ImagePreviewClickListener(this, 2));
        backImage.setOnClickListener(new ImagePreviewClickListener(this, 3));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached for every result, including the editor's request 1001; requestCode and
        // resultCode are not checked, only the two extras.
        if (data != null) {
            String imagePath = data.getStringExtra("editedImagePath");
            int posi = data.getIntExtra("imagePosition", -1);
            // -1 marks a missing position, so a path and a real position are both needed before
            // the pair is relayed under the same keys with RESULT_OK.
            if (posi != -1 && imagePath != null) {
                Intent handleIntent = new Intent();
                handleIntent.putExtra("editedImagePath", imagePath);
                handleIntent.putExtra("imagePosition", posi);
                setResult(RESULT_OK, handleIntent);
                onBackPressed();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Every back press, including the one triggered from onActivityResult, goes through this
        // static call instead of super.onBackPressed.
        j_2.e(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionRelativeLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        if (AdUtils.isSubscribed(this)) {
            editImageView.setImageResource(R.drawable.ic_edit_white);
        } else {
            editImageView.setImageResource(R.drawable.ic_edit_white_premimu);

        }


        if (isAwaitingEdit) {
            if (AppUtils.isUnlockGranted) {
                AppUtils.isUnlockGranted = false;
                MediaItem mediaItem = (MediaItem) mediaItems.get(currentPosition);
                Intent intent = new Intent(this, EditImageActivity.class);
                intent.putExtra("MANAGE_ON_ACTIVITY_REQUEST", true);
                intent.putExtra("REQUEST_HANDLE", 1001);
                intent.putExtra("imageToEdit", mediaItem.getPath());
                intent.putExtra("imagePosition", currentPosition);
                startActivityForResult(intent, 1001);
            }
            // Reset even when no unlock was granted, so a stale request cannot open the editor on
            // a later resume.
            isAwaitingEdit = false;
        }
    }
}
