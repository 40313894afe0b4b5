/*
 * Lists trashed notes in a one- or three-column grid, or shows an empty layout, and shows a native
 * ad when the list is not empty. updateEmptyState switches the empty layout and trashDeleteLayout
 * to match whatever list it is given. Both layouts are held in static fields. onDestroy clears
 * each one only if it still points at this instance's view, so a newer TrashActivity keeps its
 * references when an older one is destroyed.
 */
package com.test.secretdairy.Activity;

import app.ui.NotesPreviewAdapter3;
import app.ads.AdManager;
import app.data.AppPreferences;
import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import app.listeners2.TrashClickListener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;

import java.util.ArrayList;

public  class TrashActivity extends BaseActivity {
    public DiaryDatabaseHelper trashHelper;
    /**
     * Loaded only in onCreate; onResume does not reload it.
     */
    public ArrayList trashNotes;
    public NotesPreviewAdapter3 trashAdapter;
    public RecyclerView trashRecyclerView;
    public ImageView backImage;
    /**
     * These fields are static, so they point at the views of the most recently created
     * TrashActivity until that screen is destroyed. Other classes can reach them without an instance.
     */
    public static RelativeLayout emptyLayout, trashDeleteLayout;
    public RelativeLayout protectionLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trash);

        trashHelper = new DiaryDatabaseHelper(this, 0);
        trashNotes = trashHelper.getTrashNotes(TrashActivity.this);

        backImage = findViewById(R.id.backImage);
        trashRecyclerView = findViewById(R.id.trashRecyclerView);
        emptyLayout = findViewById(R.id.emptyRelativeLayout);
        trashDeleteLayout = findViewById(R.id.trashDeleteLayout);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);

        // Codes 0 and 1 let TrashClickListener tell the delete layout from the back image.
        trashDeleteLayout.setOnClickListener(new TrashClickListener(this, 0));
        backImage.setOnClickListener(new TrashClickListener(this, 1));


        // A null list counts as empty: the empty layout is shown, no ad is requested and no
        // adapter is set, so trashAdapter stays null.
        if (trashNotes != null && !trashNotes.isEmpty()) {

            if (AdManager.adConfig!=null&&AdManager.adConfig.nativeAdMode==1) {
                AdManager.showNativeAd(TrashActivity.this, "MEDIUM",
                        findViewById(R.id.adsLayout),
                        findViewById(R.id.shimmerLayout), false);
            }
            else {


                AdManager.showNativeAdWithFallback(TrashActivity.this,
                        findViewById(R.id.adsLayout),
                        findViewById(R.id.shimmerLayout),
                        "MEDIUM");

            }
            emptyLayout.setVisibility(View.GONE);
            trashDeleteLayout.setVisibility(View.VISIBLE);

            // view type 0 shows one column, any other three
            int spanCount = AppPreferences.getViewType(this) == 0
                    ? 1
                    : 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false);
            trashRecyclerView.setLayoutManager(gridLayoutManager);
            // The adapter is built on the same list object held in trashNotes.
            trashAdapter = new NotesPreviewAdapter3(this, trashNotes, AppPreferences.getViewType(this));
            trashRecyclerView.setAdapter(trashAdapter);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            trashDeleteLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Sets the same pair of visibilities as onCreate from the list the caller passes, counting
     * null as empty. It writes through the static fields, so calling it after onDestroy has nulled
     * them throws a NullPointerException.
     */
    public final void updateEmptyState(ArrayList notes) {
        if (notes != null && !notes.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
            trashDeleteLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            trashDeleteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called; back handling is left to this call.
        j_2.e(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(this.getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public final void onDestroy() {
        // This is an identity comparison with this instance's own view. If a newer TrashActivity
        // has already replaced a static field, that field is left untouched.
        if (emptyLayout == findViewById(R.id.emptyRelativeLayout)) {
            emptyLayout = null;
        }
        if (trashDeleteLayout == findViewById(R.id.trashDeleteLayout)) {
            trashDeleteLayout = null;
        }
        super.onDestroy();
    }

}
