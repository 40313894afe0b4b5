/*
 * Shows a menu of template cards, each wired to a TemplatesClickListener with its own code from 0
 * to 7. openTemplateEditor turns a string-array resource into a list of lines and puts it in an
 * intent for MyDiaryEditActivity under the TEMPLATE_ARRAY extra. That intent goes to
 * AdManager.showInterstitialAd rather than being started here. The native ad is requested once in
 * onCreate, and onResume reapplies the eye-protection tint.
 */
package com.test.secretdairy.Activity;

import app.ads.AdManager;
import app.core.DispatchClickListener;
import app.data.AppPreferences;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import app.listeners2.TemplatesClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.appevents.j_2;

import java.util.ArrayList;
import java.util.Arrays;

public  class TemplatesActivity extends BaseActivity {
    public ImageView backImageView;
    public RelativeLayout protectionLayout;
    public LinearLayout newTemplateLayout;
    public LinearLayout myTemplateLayout;
    public static final int DEFAULT_INDEX = 0;
    public LinearLayout quickGuideLayout;
    public LinearLayout gratitudeLayout;
    public LinearLayout selfCareLayout;
    public LinearLayout learningLayout;
    public LinearLayout travelingLayout;
    public LinearLayout foodLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templates);

        // nativeAdMode 1 calls showNativeAd at BIG size; a null config or any other mode calls the
        // fallback with the same views and size.
        if (AdManager.adConfig!=null&&AdManager.adConfig.nativeAdMode==1) {
            AdManager.showNativeAd(TemplatesActivity.this, "BIG",
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout), false);
        }
        else {


            AdManager.showNativeAdWithFallback(TemplatesActivity.this,
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout),
                    "BIG");

        }

        backImageView = findViewById(R.id.backImageView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        newTemplateLayout = findViewById(R.id.newTemplate);
        myTemplateLayout = findViewById(R.id.myTemplate);
        quickGuideLayout = findViewById(R.id.quickGuideLinearLayout);
        gratitudeLayout = findViewById(R.id.gratitudeLinearLayout);
        selfCareLayout = findViewById(R.id.selfCareLinearLayout);
        learningLayout = findViewById(R.id.learningLinearLayout);
        travelingLayout = findViewById(R.id.travelingLinearLayout);
        foodLayout = findViewById(R.id.foodLinearLayout);

        // Each number is what TemplatesClickListener receives to tell the cards apart, so each
        // layout must keep its paired code.
        newTemplateLayout.setOnClickListener(new TemplatesClickListener(this, 0));
        myTemplateLayout.setOnClickListener(new TemplatesClickListener(this, 1));
        quickGuideLayout.setOnClickListener(new TemplatesClickListener(this, 2));
        gratitudeLayout.setOnClickListener(new TemplatesClickListener(this, 3));
        selfCareLayout.setOnClickListener(new TemplatesClickListener(this, 4));
        learningLayout.setOnClickListener(new TemplatesClickListener(this, 5));
        travelingLayout.setOnClickListener(new TemplatesClickListener(this, 6));
        foodLayout.setOnClickListener(new TemplatesClickListener(this, 7));
        backImageView.setOnClickListener(new DispatchClickListener(this, 16));

    }

    /**
     * The argument must be the id of a string-array resource; getStringArray throws
     * Resources.NotFoundException for an id that is not one. Each array item becomes one list
     * entry, in order.
     */
    public final void openTemplateEditor(int rawresourceId) {
        String[] values = getResources().getStringArray(rawresourceId);
        // Copied into an ArrayList because putStringArrayListExtra needs an ArrayList, and
        // Arrays.asList returns a fixed-size list backed by the array.
        ArrayList arrayList = new ArrayList(Arrays.asList(values));
        Intent intent = new Intent(TemplatesActivity.this, MyDiaryEditActivity.class);
        intent.putStringArrayListExtra("TEMPLATE_ARRAY", arrayList);
        // The editor is not started with startActivity here; the built intent is handed to
        // showInterstitialAd.
        AdManager.showInterstitialAd(TemplatesActivity.this, intent);

    }

    /**
     * super.onBackPressed is not called, so the default finish is not run by this method.
     */
    @Override
    public final void onBackPressed() {
        j_2.e(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read on every resume, so a change to the preference made elsewhere applies on return.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(this.getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }

    }


}
