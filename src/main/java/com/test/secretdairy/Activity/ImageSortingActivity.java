/*
 * Shows the images passed in by the launching intent in a four-column vertical grid that can be
 * rearranged by dragging, and returns the list on back. onCreate hands mediaItems to MediaAdapter2
 * and attaches dragCallback through an ItemTouchHelper. onBackPressed puts that same mediaItems
 * field into the result under "sortedImageMediaItems", in whatever order the list holds at that
 * moment.
 */
package com.test.secretdairy.Activity;

import app.ui.MediaAdapter2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;

import app.ads.AdManager;

import app.config.AdConfig;

import app.data.AppPreferences;

import app.core.DispatchClickListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

import app.listeners2.WrappedItem;

public class ImageSortingActivity extends BaseActivity {
    public RecyclerView sortingRecyclerView;
    public RelativeLayout protectionRelativeLayout;
    public ImageView backImage;
    public MediaAdapter2 adapter;
    public ArrayList mediaItems;

    /**
     * Created with the activity and attached to the grid in onCreate, so drag gestures on the grid
     * are routed through it.
     */
    public final WrappedItem dragCallback = new WrappedItem(this, 51, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorting);
        AdConfig adConfig = AdManager.adConfig;
        // Mode 1 loads the preloaded banner; a null adConfig or any other mode shows a normal
        // banner.
        if (adConfig != null && adConfig.bannerAdMode == 1) {
            AdManager.loadPreloadBannerAd(this);
        } else {
            AdManager.showNormalBannerAd(this, false);
        }
        mediaItems = getIntent().getParcelableArrayListExtra("imageShortMediaItems");
        backImage = (ImageView) findViewById(R.id.backImage);
        sortingRecyclerView = (RecyclerView) findViewById(R.id.shortingRecyclerView);
        protectionRelativeLayout = findViewById(R.id.protectionRelativeLayout);
        backImage.setOnClickListener(new DispatchClickListener(this, 11));

        // Four spans with orientation 1, which is RecyclerView.VERTICAL, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, 1, false);
        sortingRecyclerView.setLayoutManager(layoutManager);
        adapter = new MediaAdapter2(this, mediaItems); // Create MediaAdapter2 instance
        sortingRecyclerView.setAdapter(adapter);
        new ItemTouchHelper(this.dragCallback).attachToRecyclerView(sortingRecyclerView);
    }

    @Override
    public final void onBackPressed() {
        Intent resultIntent = new Intent();
        // RESULT_OK is set on every back press, even if nothing was moved.
        resultIntent.putParcelableArrayListExtra("sortedImageMediaItems", mediaItems);
        setResult(RESULT_OK, resultIntent);
        j_2.e(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplied on each resume so the tint follows the current eye-protection setting.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionRelativeLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
