/*
 * Lists the diary templates stored in the database. onCreate reads them once through
 * DiaryDatabaseHelper.getTemplates and hands the list to a vertical MultiTypeListAdapter. It then
 * shows either the title with a native ad or the empty-state layout, depending on whether any
 * templates exist. The back and add buttons share TemplatesClickListener2 with action codes 0 and
 * 1, and onResume tints the overlay when eye protection is on.
 */
package com.test.secretdairy.Activity;

import app.listeners2.TemplatesClickListener2;
import app.ui.MultiTypeListAdapter;

import app.ads.AdManager;
import app.data.AppPreferences;

import diary.database.DiaryDatabaseHelper;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;

import java.util.ArrayList;

public class MyTemplatesActivity extends BaseActivity {
    public ImageView backImage, addTemplateImage;
    public TextView titleText;
    public RecyclerView temp_recycler;

    public RelativeLayout emptyLayout;
    /**
     * Replaced in onCreate by the database result, and the adapter receives this same list.
     */
    public ArrayList templates = new ArrayList<>();
    public static final int defaultIndex = 0;
    public RelativeLayout protectionLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_templates);
        DiaryDatabaseHelper templateHelper = new DiaryDatabaseHelper(this, 0);
        // Loaded only here; onResume does not reload it, so the list reflects the database as it
        // was when the activity was created.
        templates = templateHelper.getTemplates();
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        emptyLayout = findViewById(R.id.emptyRelativeLayout);
        titleText = findViewById(R.id.titleTextview);
        backImage = findViewById(R.id.backImageView);
        addTemplateImage = findViewById(R.id.addTemplateImageView);
        temp_recycler = findViewById(R.id.templateRecyclerview);
        backImage.setOnClickListener(new TemplatesClickListener2(this, 0));


        // A null result counts as empty, and the ad is requested only when there are templates to
        // show.
        if (templates != null && !templates.isEmpty()) {
            if (AdManager.adConfig != null && AdManager.adConfig.adType == 1) {
                AdManager.showNativeAd(this, "MEDIUM",
                        findViewById(R.id.adsLayout),
                        findViewById(R.id.shimmerLayout), false);
            } else {
                AdManager.showNativeAdWithFallback(this,
                        findViewById(R.id.adsLayout),
                        findViewById(R.id.shimmerLayout), "MEDIUM");
            }
            emptyLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);

        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
        }

        addTemplateImage.setOnClickListener(new TemplatesClickListener2(this, 1));

        // The adapter is attached in both branches, so an empty or null list still gets an
        // adapter.
        MultiTypeListAdapter templateAdapter = new MultiTypeListAdapter(this, templates);
        temp_recycler.setLayoutManager(new LinearLayoutManager(MyTemplatesActivity.this, RecyclerView.VERTICAL, false));
        temp_recycler.setAdapter(templateAdapter);
    }


    @Override
    public void onBackPressed() {
        j_2.e(this
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Eye protection is checked again on each resume, so a setting changed on another screen
        // applies on return.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
