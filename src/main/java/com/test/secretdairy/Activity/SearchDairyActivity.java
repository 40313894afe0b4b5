/*
 * Searches the user's diary notes as they type. On each resume, the views are looked up, the
 * listeners attached, the notes reloaded from the database helper and a new adapter built. The
 * text already in the search box is then applied again. filterNotes lowercases the query and each
 * note's title, subtitle and media sub-data, strips anything that looks like a tag, and keeps
 * notes where any of the three contains the query. The adapter receives that filtered list, and an
 * empty-state layout appears when nothing matches.
 */
package com.test.secretdairy.Activity;

import app.ui.NotesPreviewAdapter2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;
import com.google.gson.Gson;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MyNotesModel;

import diary.database.DiaryDatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.data.AppPreferences;

import utils.AppUtils;

import app.listeners2.DiaryTextWatcher;
import app.listeners2.SearchClickListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class SearchDairyActivity extends BaseActivity {

    public ImageView backImageView, closeImageView;
    public EditText searchEditText;
    public RelativeLayout protectionLayout, emptyLayout;
    public RecyclerView dataRecyclerView;
    /**
     * The full note list from the last resume; filtering passes a new list to the adapter and
     * leaves this one unchanged.
     */
    public ArrayList notes = new ArrayList();
    public NotesPreviewAdapter2 noteAdapter;
    public DiaryDatabaseHelper dataLoader;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_dairy);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The lookup and wiring happen in onResume, so every return to this screen reloads the
        // notes and rebuilds the adapter.
        backImageView = findViewById(R.id.backImageView);
        searchEditText = findViewById(R.id.SearchEditText);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        dataRecyclerView = findViewById(R.id.dataRecyclerView);
        closeImageView = findViewById(R.id.closeImageView);
        emptyLayout = findViewById(R.id.emptyRelativeLayout);

        backImageView.setOnClickListener(new SearchClickListener(this, 0));
        closeImageView.setOnClickListener(new SearchClickListener(this, 1));

        searchEditText.addTextChangedListener(new DiaryTextWatcher(this, 1));


        dataLoader = new DiaryDatabaseHelper(this, 0);
        notes = dataLoader.getSortedNotes(this);

        if (!notes.isEmpty()) {

            // View type 0 gives a one-column list; any other value gives a three-column grid.
            int count = AppPreferences.getViewType(this) == 0 ? 1 : 3;

            GridLayoutManager layoutManager = new GridLayoutManager(this, count);
            dataRecyclerView.setLayoutManager(layoutManager);
            noteAdapter = new NotesPreviewAdapter2(this, notes, AppPreferences.getViewType(this), false);
            dataRecyclerView.setAdapter(noteAdapter);

            // Running the current query again keeps the results filtered when the user comes back
            // with text still in the box.
            String query = searchEditText.getText().toString();
            filterNotes(query);

            dataRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            dataRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

        }


        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(0);
        }


    }

    /**
     * Matching is a case-insensitive substring test. An empty query matches every note, because
     * contains("") is true, so clearing the box restores the full list.
     */
    public void filterNotes(String queryText) {


        ArrayList filteredList = new ArrayList<>();

        // A fixed Locale.ENGLISH keeps case folding independent of the device locale, for example
        // the Turkish dotted and dotless i.
        String searchQuery = queryText.toLowerCase(Locale.ENGLISH);

        for (MyNotesModel note : (ArrayList<MyNotesModel>) notes) {
            String title = note.getTitle().toLowerCase(Locale.ENGLISH);
            String subtitle = note.getSubtitle().toLowerCase(Locale.ENGLISH);

            StringBuilder allTextFromMedia = new StringBuilder();
            Gson gson = new Gson();
            // getAllMedia holds a JSON array of MediaItem objects; only their non-null sub-data
            // strings feed the search, each followed by a space.
            MediaItem[] mediaArray = gson.fromJson(note.getAllMedia(), MediaItem[].class);
            ArrayList<MediaItem> mItemList;
            mItemList = new ArrayList<>(Arrays.asList(mediaArray));


            if (!mItemList.isEmpty()) {

                for (MediaItem item : mItemList) {
                    if (item.getSubData() != null) {

                        allTextFromMedia.append(item.getSubData()).append(" ");
                    }
                }
            }

            String combinedMediaData = allTextFromMedia.toString().toLowerCase(Locale.ENGLISH);

            // The pattern removes everything from < to the next >, so "<b>Trip</b>" becomes
            // "trip". Only the note text is stripped; the query itself is not.
            title = title.replaceAll("<[^>]*>", "");
            subtitle = subtitle.replaceAll("<[^>]*>", "");
            combinedMediaData = combinedMediaData.replaceAll("<[^>]*>", "");

            if (title.contains(searchQuery) || subtitle.contains(searchQuery) || combinedMediaData.contains(searchQuery)) {
                filteredList.add(note);
            }

        }

        // The adapter gets the new list even when it is empty, and the empty layout at 706 then
        // covers the blank grid.
        noteAdapter.setNotes(filteredList);
         // Show the empty layout if nothing matches
        if (filteredList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // prepareForExit runs before j_2.e on every back press.
        AppUtils.prepareForExit(this);
        j_2.e(this);
    }
}
