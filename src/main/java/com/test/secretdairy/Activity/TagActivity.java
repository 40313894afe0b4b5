/*
 * Lists the saved tags with the number of notes that use each one, and shows an empty placeholder
 * when there are no tags. Tag names come from AppPreferences. Counts come from
 * DiaryDatabaseHelper, whose notes store their tags as JSON string arrays. countTags rebuilds the
 * tagCounts map. loadTags, or the code in onCreate, hands the tags and counts to a
 * MultiTypeListAdapter. onResume refreshes both so that edits made elsewhere appear on return. Row
 * swipes or drags are handled by WrappedItem, attached through an ItemTouchHelper.
 */
package com.test.secretdairy.Activity;

import app.ui.MultiTypeListAdapter;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.test.secretdairy.Model.MyNotesModel;

import diary.database.DiaryDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.AppPreferences;

import app.ads.AdManager;

import listeners.TagClickListener;

import app.listeners2.WrappedItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/*
 *
 * Loads a list of tags together with how many notes use each tag
 * and displays them using a TagAdapter.
 */
public class TagActivity extends BaseActivity {

    public static final int initialOption = 0;
    /**
     * WrappedItem is the ItemTouchHelper callback attached to the tag list at the end of onCreate.
     */
    public final WrappedItem itemTouchHelper = new WrappedItem(this, 3,1);
    public RecyclerView tagRecyclerView;
    public Button addTagButton;
    public RelativeLayout emptyRelativeLayout;
    public ImageView backImage;
    public MultiTypeListAdapter tagAdapter;
    public RelativeLayout protectionRelativeLayout;
    public DiaryDatabaseHelper notesDatabase;
    /**
     * Maps each tag string to an Integer count. It is rebuilt from scratch on every countTags
     * call.
     */
    public HashMap tagCounts;
    public List tagList;
    public ArrayList notesList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);

        // The database helper must exist before countTags runs, because countTags reads notes from
        // it.
        notesDatabase = new DiaryDatabaseHelper(this, 0);
        tagList = AppPreferences.getTags(TagActivity.this);
        // Counts are computed before any adapter is built, so the adapter receives a filled map
        // instead of null.
        countTags();
        tagRecyclerView =findViewById(R.id.tagRecyclerView);
        addTagButton = findViewById(R.id.addTagButton);
        emptyRelativeLayout =findViewById(R.id.emptyRelativeLayout);
        backImage = findViewById(R.id.backImage);
        protectionRelativeLayout =findViewById(R.id.protectionRelativeLayout);
        // Load and display tags

        loadTags();
        // Banner ads and the list are set up only when at least one tag exists. Otherwise the
        // empty placeholder is shown.
        if (tagList!=null&&!tagList.isEmpty()){

            if (AdManager.adConfig!=null&&AdManager.adConfig.bannerAdMode==1){
                AdManager.loadPreloadBannerAd(TagActivity.this);
            }
            else {
                AdManager.showNormalBannerAd(TagActivity.this, false);

            }
            tagAdapter=new MultiTypeListAdapter(TagActivity.this, tagList, tagCounts);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(TagActivity.this, LinearLayoutManager.VERTICAL, false);
            tagRecyclerView.setLayoutManager(linearLayoutManager);
            tagRecyclerView.setAdapter(tagAdapter);
            emptyRelativeLayout.setVisibility(View.GONE);
        }
        else emptyRelativeLayout.setVisibility(View.VISIBLE);
        new ItemTouchHelper(itemTouchHelper).attachToRecyclerView(tagRecyclerView);
        // Setup UI components
        backImage.setOnClickListener(new TagClickListener(this, 0));
        addTagButton.setOnClickListener(new TagClickListener(this, 1));

        // Check if the tag list is empty and update the empty view accordingly
        updateEmptyView(tagList);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tags and counts are reloaded on each resume. An existing adapter gets the new list and
        // map swapped in and is notified. If no adapter exists, loadTags builds one.
        notesDatabase =
                new DiaryDatabaseHelper(TagActivity.this, 0);
        tagList = AppPreferences.getTags(TagActivity.this);
        countTags();
        if (tagAdapter != null) {
            tagAdapter.items = tagList;
            tagAdapter.extra = tagCounts;
            tagAdapter.notifyDataSetChanged();
        } else {
            loadTags();
        }
        updateEmptyView(tagList);
        if (AppPreferences.getEyeProtectionMode(TagActivity.this)) {
            protectionRelativeLayout.setBackgroundColor(
                    getColor(R.color.colorEyesProtectaion));
        } else {
            protectionRelativeLayout.setBackgroundColor(0);
        }
    }

    public final void countTags() {
        tagCounts = new HashMap<>();
        // The notes list is kept in the field notesList and is cast to MyNotesModel elements
        // below.
        notesList = notesDatabase.getSortedNotes(TagActivity.this);
        // Check if the list is not empty
        if (!notesList.isEmpty()) {
            Gson gson = new Gson();

            // Iterate through each note and update the tag counts
            for (MyNotesModel currentNote : (ArrayList<MyNotesModel>) notesList) {
                String jsonTags = currentNote.getTag();
                if (jsonTags != null && !jsonTags.isEmpty()) {
                    try {
                        // Convert JSON string to String[] array
                        String[] tagsArray = gson.fromJson(jsonTags, String[].class);
                        if (tagsArray != null) {
                            for (String tag : tagsArray) {
                                // Map.getOrDefault needs API 24. Below that level no counts are
                                // added, and the map stays empty.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    tagCounts.put(tag, ((Integer) tagCounts.getOrDefault(tag, 0)) + 1);
                                }
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // JSON parsing failed, skip this tag list
                    }
                }
            }

            for (Map.Entry entry : ((Set<Map.Entry>) tagCounts.entrySet())) {
            }
        }
    }

    public final void loadTags() {
        tagList = AppPreferences.getTags(TagActivity.this);
        // Unlike updateEmptyView, this assumes getTags never returns null.
        if (!tagList.isEmpty()) {
            tagAdapter = new MultiTypeListAdapter(TagActivity.this, tagList, tagCounts);
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(TagActivity.this, RecyclerView.VERTICAL, false);
            tagRecyclerView.setLayoutManager(layoutManager);
            tagRecyclerView.setAdapter(tagAdapter);
            emptyRelativeLayout.setVisibility(View.GONE);
        } else {
            emptyRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    // Check if the tag list is empty or null, then show the empty view
    public final void updateEmptyView(List tagList) {
        if (tagList != null && !tagList.isEmpty()) {
            emptyRelativeLayout.setVisibility(View.GONE);
        } else {
            emptyRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        j_2.e(TagActivity.this);
    }

}
