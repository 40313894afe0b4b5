/*
 * Shows the notes whose tag list holds the category name passed in the launch intent, in a one- or
 * three-column grid, or an empty layout when none match. onCreate reads the sorted notes through
 * DiaryDatabaseHelper. It decodes each note's tag string as a JSON array of strings with Gson and
 * keeps the notes with an exact match. onResume repeats the same load and filter so changes show
 * on return, and also applies the eye-protection tint. A native ad is requested only from
 * onCreate, and only when matches exist.
 */
package com.test.secretdairy.Activity;

import app.ui.NotesPreviewAdapter2;
import app.ads.AdManager;
import app.core.DispatchClickListener;
import app.data.AppPreferences;
import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.test.secretdairy.Model.MyNotesModel;

import java.util.ArrayList;
import java.util.Iterator;

public  class TagAllActivity extends BaseActivity {
    public RecyclerView dataRecyclerView;
    public DiaryDatabaseHelper noteRepository;
    /**
     * Unfiltered list from getSortedNotes, reloaded on every onResume; the filtered list lives
     * only in locals and in the adapter.
     */
    public ArrayList notes;
    public TextView titleTextView;
    public RelativeLayout emptyLayout, protectionLayout;
    /**
     * Tag to match, read from the "categoryName" extra and compared with equals, so case and
     * spacing must match exactly. If the extra is missing it stays null: nothing matches and the
     * title reads "#null".
     */
    public String categoryName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_all);

        categoryName = getIntent().getStringExtra("categoryName");
        // Kept in a field so onResume can reload from the same helper.
        noteRepository = new DiaryDatabaseHelper(this, 0);
        notes = noteRepository.getSortedNotes(TagAllActivity.this);

        dataRecyclerView = findViewById(R.id.dataRecyclerView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        emptyLayout = findViewById(R.id.emptyRelativeLayout);
        titleTextView = findViewById(R.id.titleTextView);
        ImageView backImageView = findViewById(R.id.backImageView);



        backImageView.setOnClickListener(new DispatchClickListener(this, 15));
        titleTextView.setText("#" + categoryName);

        ArrayList notes = this.notes;
        ArrayList result = new ArrayList();
        // A null or empty list skips filtering, which leaves result empty, so the empty layout is
        // shown.
        if (notes != null && !notes.isEmpty()) {
            Gson gson = new Gson();
            Iterator iterator = notes.iterator();
            while (iterator.hasNext()) {
                MyNotesModel notesModel = (MyNotesModel) iterator.next();
                String tag = notesModel.getTag();
                // Notes with a null or empty tag string are never matched.
                if (tag != null && !tag.isEmpty()) {
                    try {
                        // The tag must be a JSON array of strings. For example, with
                        // ["work","travel"] and categoryName "travel", the loop adds that note. A
                        // JSON null decodes to null and is skipped by the continue.
                        String[] tagNames = gson.fromJson(tag, String[].class);
                        if (tagNames == null) continue;
                        for (String tagName : tagNames) {
                            // A note is added once per matching entry, so an array that lists the
                            // same tag twice puts the note in the result twice.
                            if (tagName.equals(categoryName)) {
                                result.add(notesModel);
                            }
                        }

                    } catch (JsonSyntaxException e) {
                        // notes whose tag is not valid JSON are skipped
                    }
                }
            }
        }


        if (!result.isEmpty()) {
            dataRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // nativeAdMode 1 calls showNativeAd; a null config or any other mode calls the
            // fallback. Both use the same ad and shimmer views at MEDIUM size.
            if (AdManager.adConfig!=null&&AdManager.adConfig.nativeAdMode==1) {
                AdManager.showNativeAd(TagAllActivity.this, "MEDIUM",
                        findViewById(R.id.adsLayout),
                        findViewById(R.id.shimmerLayout), false);
            }
            else {


                AdManager.showNativeAdWithFallback(TagAllActivity.this,
                        findViewById(R.id.adsLayout),
                        findViewById(R.id.shimmerLayout),
                        "MEDIUM");

            }


            // view type 0 shows one column, any other three
            int spanCount = AppPreferences.getViewType(this) == 0
                    ? 1
                    : 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false);
            dataRecyclerView.setLayoutManager(gridLayoutManager);
            // The adapter gets the filtered result, not the notes field, plus the same view type
            // that chose the column count.
            NotesPreviewAdapter2 notesPreviewAdapter = new NotesPreviewAdapter2(this, result, AppPreferences.getViewType(this),false);
            dataRecyclerView.setAdapter(notesPreviewAdapter);
        } else {
            dataRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads from the database so notes changed elsewhere are reflected. The filter below
        // copies the one in onCreate, so both must be changed together.
        notes = noteRepository.getSortedNotes(TagAllActivity.this);
        titleTextView.setText("#" + categoryName);


        ArrayList notes = this.notes;
        ArrayList result = new ArrayList();
        if (notes != null && !notes.isEmpty()) {
            Gson gson = new Gson();
            Iterator iterator = notes.iterator();
            while (iterator.hasNext()) {
                MyNotesModel notesModel = (MyNotesModel) iterator.next();
                String tag = notesModel.getTag();
                if (tag != null && !tag.isEmpty()) {
                    try {
                        String[] tagNames = gson.fromJson(tag, String[].class);
                        if (tagNames == null) continue;
                        for (String tagName : tagNames) {
                            if (tagName.equals(categoryName)) {
                                result.add(notesModel);
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // notes whose tag is not valid JSON are skipped
                    }
                }
            }
        }
        // No AdManager call is made in this branch, so resuming never requests another ad.
        if ((!result.isEmpty())) {
            dataRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            int spanCount = AppPreferences.getViewType(this) == 0
                    ? 1
                    : 3;
            // A new layout manager and adapter are built on every resume, so a changed view-type
            // preference takes effect on return.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false);
            dataRecyclerView.setLayoutManager(gridLayoutManager);
            NotesPreviewAdapter2 notesPreviewAdapter = new NotesPreviewAdapter2(this, result, AppPreferences.getViewType(this),false);
            dataRecyclerView.setAdapter(notesPreviewAdapter);

        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            dataRecyclerView.setVisibility(View.GONE);
        }

        // The preference is read on each resume, so a change to it applies when the screen returns
        // to the foreground.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(this.getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }

    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called here; back handling is left entirely to this call.
        j_2.e(this);
    }
}
