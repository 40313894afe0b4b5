/*
 * Shows archived diary notes in a one- or three-column grid with a native ad above them, or an
 * empty-state view when there are none. The empty view and delete button sit in static fields so
 * updateEmptyState can switch between the two states from elsewhere after the notes change.
 * onDestroy releases them only if they still belong to this screen. The eye-protection tint is
 * reapplied on each resume.
 */
package com.test.secretdairy.Activity;

import app.ads.AdManager;
import app.data.AppPreferences;
import app.listeners2.ArchiveClickListener;
import app.ui.NotePreviewAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;
import com.facebook.shimmer.ShimmerFrameLayout;

import diary.database.DiaryDatabaseHelper;

import app.config.AdConfig;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

public class ArchiveActivity extends BaseActivity {
    /**
     * These are static so updateEmptyState can toggle them without an instance. They hold the
     * views of the most recently created ArchiveActivity until that screen is destroyed.
     */
    public static RelativeLayout emptyLayout;
    public static RelativeLayout deleteLayout;
    public ImageView backImage;
    public RecyclerView archiveRecyclerView;
    public NotePreviewAdapter archiveAdapter;
    public ArrayList archivedNotes;
    public DiaryDatabaseHelper archiveStore;
    public RelativeLayout protectionLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive);
        this.archiveStore = new DiaryDatabaseHelper(this, 0);
        this.backImage = (ImageView) findViewById(R.id.backImage);
        this.archiveRecyclerView = (RecyclerView) findViewById(R.id.archiveRecyclerView);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyRelativeLayout);
        deleteLayout = (RelativeLayout) findViewById(R.id.archiveDeleteLayout);
        this.protectionLayout = (RelativeLayout) findViewById(R.id.protectionRelativeLayout);
        deleteLayout.setOnClickListener(new ArchiveClickListener(this, 0));
        this.backImage.setOnClickListener(new ArchiveClickListener(this, 1));
        // The archived list is read once here, and whether it is empty decides if the ad, the list
        // and the delete button are set up at all.
        ArrayList archivedNotes = this.archivedNotes = this.archiveStore.getArchivedNotes(this);
        if (!archivedNotes.isEmpty()) {
            AdConfig adConfig = AdManager.adConfig;
            // Only nativeAdMode 1 uses the direct native ad call; a missing config or any other
            // mode goes through the fallback variant.
            if (adConfig == null || adConfig.nativeAdMode != 1) {
                AdManager.showNativeAdWithFallback(this, (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), "MEDIUM");
            } else {
                AdManager.showNativeAd(this, "MEDIUM", (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false);
            }
            emptyLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
            // A stored view type of 0 gives a single-column list; any other value gives a
            // three-column grid.
            int spanCount = AppPreferences.getViewType(this) == 0 ? 1 : 3;
            this.archiveRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount, RecyclerView.VERTICAL, false));
            final NotePreviewAdapter notePreviewAdapter = new NotePreviewAdapter(this, this.archivedNotes, AppPreferences.getViewType(this));
            this.archiveAdapter = notePreviewAdapter;
            this.archiveRecyclerView.setAdapter(notePreviewAdapter);
            // Returning here skips the empty-state settings below.
            return;
        }
        emptyLayout.setVisibility(View.VISIBLE);
        deleteLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        j_2.e(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With eye protection on, the overlay gets the tint colour; otherwise it gets colour 0,
        // which is fully transparent.
        this.protectionLayout.setBackgroundColor(AppPreferences.getEyeProtectionMode(this) ? getColor(R.color.colorEyesProtectaion) : 0);
    }

    @Override
    public final void onDestroy() {
        // A newer ArchiveActivity may have replaced the static views, so they are cleared only
        // while they are still this activity's own, which leaves the newer screen working.
        if (emptyLayout == findViewById(R.id.emptyRelativeLayout)) {
            emptyLayout = null;
        }
        if (deleteLayout == findViewById(R.id.archiveDeleteLayout)) {
            deleteLayout = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the empty view for a null or empty list and the delete button otherwise. It
     * dereferences the static views, so it needs an ArchiveActivity that has been created and not
     * yet destroyed.
     */
    public static void updateEmptyState(ArrayList list) {
        if (list == null || list.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
        }
    }
}
