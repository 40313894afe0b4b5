/*
 * Collects the image and video items attached to diary notes and shows them in a four-column grid.
 * Notes come sorted from DiaryDatabaseHelper, and each note's allMedia JSON is parsed with Gson
 * into MediaItem entries. Image and video entries are tagged with their note id and passed to a
 * GalleryAdapter. onCreate builds the list and grid, and requests a native ad only when there is
 * media. onResume reloads and rebuilds the list so media changed elsewhere shows on return, then
 * repaints the eye-protection overlay.
 */
package com.test.secretdairy.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MyNotesModel;

import app.core.DispatchClickListener;

import diary.database.DiaryDatabaseHelper;

import app.ui.GalleryAdapter;

import app.ads.AdManager;

import app.data.AppPreferences;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity {
    public ImageView backImageView;
    public RelativeLayout emptyLayout,protectionLayout;
    public RecyclerView imageRecyclerView;
    /**
     * This is a raw list filled by getSortedNotes. Each element is cast to MyNotesModel outside
     * the try, so an element of any other type throws ClassCastException.
     */
    public ArrayList notes = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // A new helper is built for this single read and is not kept on the activity.
        DiaryDatabaseHelper dbHelper = new DiaryDatabaseHelper(this, 0);
        notes = dbHelper.getSortedNotes(this);


        // Views must be bound before the listener and visibility calls below, which would
        // otherwise hit null fields.
        initViews();
        backImageView.setOnClickListener(new DispatchClickListener(this,10));
        Gson gson = new Gson();
        ArrayList<MediaItem> list = new ArrayList<>();

        // A note with null or empty JSON is skipped. A parse error is printed and loses only that
        // note's media. For example, a note holding two images and one item of another type adds
        // two items, both tagged with that note's id.
        for (Object obj : notes) {
            MyNotesModel note = (MyNotesModel) obj;
            String allMediaJson = note.getAllMedia();
            String noteId = note.getId();
            if (allMediaJson != null && !allMediaJson.isEmpty()) {
                try {
                    MediaItem[] allMediaItems = gson.fromJson(allMediaJson, MediaItem[].class);
                    // Gson returns null when the JSON text is the literal null, hence this check.
                    if (allMediaItems != null) {
                        for (MediaItem item : allMediaItems) {
                            if (item.getType() == MediaItem.Type.IMAGE ||item.getType() == MediaItem.Type.VIDEO) {
                                item.setNoteId(noteId);
                                list.add(item);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The native ad goes into adsLayout with a shimmer placeholder. Mode 1 uses showNativeAd,
        // and any other mode or a null config uses the fallback call.
        if (!list.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
            imageRecyclerView.setVisibility(View.VISIBLE);
            if (AdManager.adConfig != null && AdManager.adConfig.nativeAdMode == 1) {
                AdManager.showNativeAd(
                        this,
                        "MEDIUM",
                        (LinearLayout) findViewById(R.id.adsLayout),
                        (ShimmerFrameLayout) findViewById(R.id.shimmerLayout),
                        false
                );
            } else {
                AdManager.showNativeAdWithFallback(
                        this,
                        (LinearLayout) findViewById(R.id.adsLayout),
                        (ShimmerFrameLayout) findViewById(R.id.shimmerLayout),
                        "MEDIUM"
                );
            }

        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            imageRecyclerView.setVisibility(View.GONE);
        }

        // The grid and adapter are set even when the list is empty, so the hidden RecyclerView
        // still has an adapter.
        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(this, 4, RecyclerView.VERTICAL,false);
        imageRecyclerView.setLayoutManager(layoutManager1);
        GalleryAdapter galleryAdapter = new GalleryAdapter(this, list);
        imageRecyclerView.setAdapter(galleryAdapter);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on first start, so the list is built again here
        // under the same parsing rules.
        DiaryDatabaseHelper dbHelper = new DiaryDatabaseHelper(this, 0);
        notes = dbHelper.getSortedNotes(this);


        // Views are looked up again and the back listener is replaced with a new one that has the
        // same index, 10.
        initViews();
        backImageView.setOnClickListener(new DispatchClickListener(this,10));
        Gson gson = new Gson();
        ArrayList<MediaItem> list = new ArrayList<>();

        for (Object obj : notes) {
            MyNotesModel note = (MyNotesModel) obj;
            String allMediaJson = note.getAllMedia();
            String noteId = note.getId();
            if (allMediaJson != null && !allMediaJson.isEmpty()) {
                try {
                    MediaItem[] allMediaItems = gson.fromJson(allMediaJson, MediaItem[].class);
                    if (allMediaItems != null) {
                        for (MediaItem item : allMediaItems) {
                            if (item.getType() == MediaItem.Type.IMAGE ||item.getType() == MediaItem.Type.VIDEO) {
                                item.setNoteId(noteId);
                                list.add(item);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A non-empty result replaces the adapter and shows the list. An empty one shows the
        // empty layout and hides the list.
        if (!list.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
            imageRecyclerView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(this, 4, RecyclerView.VERTICAL,false);
            imageRecyclerView.setLayoutManager(layoutManager1);
            GalleryAdapter galleryAdapter = new GalleryAdapter(this, list);
            imageRecyclerView.setAdapter(galleryAdapter);

        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            imageRecyclerView.setVisibility(View.GONE);
        }

        // Reading the flag here lets an eye-protection change made on another screen apply on
        // return.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
    /**
     * Called from both onCreate and onResume. It only assigns view fields and sets no listeners.
     */
    public final void initViews() {
        imageRecyclerView = findViewById(R.id.imageRecyclerView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        emptyLayout= findViewById(R.id.emptyRelativeLayout);
        backImageView = findViewById(R.id.backImageView);
    }


    @Override
    public final void onBackPressed() {
        j_2.e(GalleryActivity.this);
    }


}
