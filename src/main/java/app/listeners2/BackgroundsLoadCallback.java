/*
 * Handles the reply to a backgrounds request for either the drawing screen or the diary editor. On
 * a successful reply with a body, it hides the progress bar, turns each category's file names into
 * full image URLs, and stores the resulting BackgroundCategory objects in the list the chosen
 * screen keeps. It then asks that screen to build its tabs with the given TabLayout, ViewPager and
 * bottom sheet. The mode value fixed at construction picks the screen, and the activity must be of
 * the matching type. A failed request only hides the progress bar and shows a short toast.
 */
package app.listeners2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Model.APIResponse;
import com.test.secretdairy.Model.BackgroundCategory;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.network.RequestHandle;
import app.network.Response2;
import app.network.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public final class BackgroundsLoadCallback implements ResultCallback {
    /**
     * 0 routes replies to DrawActivity and its static category list; every other value routes them
     * to MyDiaryEditActivity.
     */
    public final int mode;
    public final BaseActivity activity;
    public final ProgressBar progressBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final BottomSheetDialog tabCallback;

    public BackgroundsLoadCallback(BaseActivity baseActivity, ProgressBar progressBar, TabLayout tabLayout, ViewPager viewPager, BottomSheetDialog tabCallback, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabCallback = tabCallback;
    }

    @Override
    public final void onResponse(RequestHandle requestHandle, Response2 response) {
        switch (this.mode) {
            case 0: {
                // An unsuccessful reply or a null body falls through with no change, so the
                // progress bar stays visible and no tabs are built.
                if (response.isSuccessful() && response.body != null) {
                    this.progressBar.setVisibility(View.GONE);
                    Object responseBody = response.body;
                    // Build the full image URL of every background in each category
                    for (Map.Entry<String, String[]> entry : ((APIResponse) responseBody).getBackgrounds().entrySet()) {
                        String category = entry.getKey();
                        String[] fileNames = entry.getValue();
                        ArrayList<String> backgrounds = new ArrayList<>();
                        for (String fileName : fileNames) {
                            // For category Nature and file a.jpg the URL ends in Nature/a.jpg,
                            // because File.separator is a slash on Android.
                            backgrounds.add("https://assets.example/dev/secret_diary/Backgrounds/" + category + File.separator + fileName);
                        }
                        // Categories are appended to a static list that is not cleared here, so a
                        // second reply adds its categories after those already held.
                        DrawActivity.backgroundCategories.add(new BackgroundCategory(category, backgrounds));
                    }
                    // The cast throws ClassCastException unless mode 0 was paired with a
                    // DrawActivity.
                    DrawActivity drawActivity = ((DrawActivity) this.activity);
                    drawActivity.setupColorTabs(this.tabLayout, this.viewPager, this.tabCallback);
                }
                break;
            }
            default: {
                if (response.isSuccessful() && response.body != null) {
                    this.progressBar.setVisibility(View.GONE);
                    Object responseBody = response.body;
                    for (Map.Entry<String, String[]> entry : ((APIResponse) responseBody).getBackgrounds().entrySet()) {
                        String category = entry.getKey();
                        String[] fileNames = entry.getValue();
                        ArrayList<String> backgrounds = new ArrayList<>();
                        for (String fileName : fileNames) {
                            backgrounds.add("https://assets.example/dev/secret_diary/Backgrounds/" + category + File.separator + fileName);
                        }
                        MyDiaryEditActivity editActivity = ((MyDiaryEditActivity) this.activity);
                        editActivity.categories.add(new BackgroundCategory(category, backgrounds));
                    }
                    MyDiaryEditActivity editActivity = (MyDiaryEditActivity) this.activity;
                    // Replaces the field with a new ArrayList holding the same categories, so the
                    // list handed to setupBackgroundTabs is a different object from the one filled
                    // in the loop.
                    editActivity.categories = new ArrayList<>(editActivity.categories);
                    editActivity.setupBackgroundTabs(editActivity.categories, this.tabLayout, this.viewPager, this.tabCallback);
                }
                break;
            }
        }
    }

    /**
     * Failures hide the progress bar and tell the user that the backgrounds could not be loaded.
     */
    @Override
    public final void onFailure(RequestHandle requestHandle, Throwable error) {
        this.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.activity, "Could not load backgrounds", Toast.LENGTH_SHORT).show();
    }
}
