/*
 * Reads a stored JSON object that maps mood-style category names to arrays of file names, builds a
 * remote file URL for each file, and shows one row per category in a one-column grid. The static
 * pendingCategoryIndex, together with the AppUtils.pendingRefresh flag, decides on resume whether
 * to refresh the adapter and store the chosen category's name as the mood type.
 */
package com.test.secretdairy.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ui.MoodCategoryAdapter;
import app.core.DispatchClickListener;
import app.data.AppPreferences;

import com.facebook.appevents.j_2;
import com.test.secretdairy.Model.MoodStyleCategory;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class MoodStyleActivity extends BaseActivity {
    /**
     * -1 means no pending selection. Because it is public and static, it is shared by every
     * instance and can be set from outside this activity.
     */
    public static int pendingCategoryIndex = -1;
    public MoodCategoryAdapter styleAdapter;
    public final ArrayList<MoodStyleCategory> categories = new ArrayList<>();
    public RecyclerView moodStyleRecyclerView;
    public ImageView backImageView;
    public RelativeLayout protectionLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mood_style);

        if (AdManager.adConfig != null && AdManager.adConfig.nativeAdMode == 1) {
            AdManager.showNativeAd(MoodStyleActivity.this, "BIG", findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false);
        } else {
            AdManager.showNativeAdWithFallback(MoodStyleActivity.this, findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout), "BIG");
        }


        backImageView = findViewById(R.id.backImageView);
        moodStyleRecyclerView = findViewById(R.id.moodStyleRecyclerView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);

        backImageView.setOnClickListener(new DispatchClickListener(this, 13));
        // Stored JSON maps each category name to its list of file names
        String moodStyleJson = AppPreferences.getMoodStyle(this);
        // When nothing is stored, the method returns before any adapter is created, and categories
        // stays empty.
        if (moodStyleJson == null) return;
        try {
            JSONObject json = new JSONObject(moodStyleJson);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String categoryName = keys.next();
                // optJSONArray returns null when the value is missing or not an array. The
                // category is then still added, with an empty URL list.
                JSONArray fileArray = json.optJSONArray(categoryName);
                ArrayList<String> fileUrls = new ArrayList<>();

                if (fileArray != null) {
                    for (int i = 0; i < fileArray.length(); i++) {
                        String fileName = fileArray.getString(i);
                        // The category and file names are joined as they are, with no encoding.
                        // For example, category Happy and file a.png on Android give the base path
                        // followed by Happy/a.png.
                        String fileUrl = "https://content.example/dev/secret_diary/Mood Style/" + categoryName + File.separator + fileName;
                        fileUrls.add(fileUrl);
                    }
                }
                categories.add(new MoodStyleCategory(categoryName, fileUrls));
            }
            // Arguments: span count 1, orientation 1 (vertical), not reversed.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1, 1, false);

            moodStyleRecyclerView.setLayoutManager(layoutManager);
            styleAdapter = new MoodCategoryAdapter(MoodStyleActivity.this, categories);
            moodStyleRecyclerView.setAdapter(styleAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // The index is cleared whether or not the refresh runs, so a pending choice made while
        // pendingRefresh is false is dropped. For example, with index 2 and the flag true, the
        // adapter refreshes, the third category's name is saved, and the index goes back to -1.
        if (pendingCategoryIndex != -1) {
            if (AppUtils.pendingRefresh) {
                // The flag is cleared first, so the refresh happens only once per time the flag is
                // set.
                AppUtils.pendingRefresh = false;
                int index = pendingCategoryIndex;
                styleAdapter.updateMoodWidget();
                MoodStyleCategory selectedCategory = (MoodStyleCategory) styleAdapter.categories.get(index);
                String selectedCategoryName = selectedCategory.getCategoryName();
                AppPreferences.setMoodType(styleAdapter.activity, selectedCategoryName);
                styleAdapter.notifyDataSetChanged();
            }
            pendingCategoryIndex = -1;
        }
    }

    @Override
    public final void onBackPressed() {
        j_2.e(this);
    }

}
