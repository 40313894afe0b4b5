/*
 * Lists the notes that the diary database returns as favourites, or shows an empty-state layout
 * when there are none. The query runs in onCreate and again in every onResume, each time with a
 * new grid layout manager and a new NotesAdapter, so changes made on other screens appear on
 * return. The column count follows the saved view type: one column for type 0, otherwise three. A
 * native ad is requested only in onCreate, and only when favourites exist.
 */
package com.test.secretdairy.Activity;

import app.ui.NotesAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;

import app.core.DispatchClickListener;

import diary.database.DiaryDatabaseHelper;

import app.ads.AdManager;

import app.config.AdConfig;

import app.data.AppPreferences;

import java.util.ArrayList;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class FavoritesActivity extends BaseActivity {

    public ImageView backButton;

    public RecyclerView favoritesRecyclerView;
    public RelativeLayout emptyLayout,protectionLayout;

    public NotesAdapter favoritesAdapter;
     /**
      * A raw list that is replaced by the database result in onCreate and in onResume.
      */
     public ArrayList favorites = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);

        backButton = findViewById(R.id.backImage);
        favoritesRecyclerView = findViewById(R.id.favoritesRecyclerView);
        emptyLayout = findViewById(R.id.emptyRelativeLayout);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);


        // Code 9 selects this button's action inside the shared dispatch listener.
        backButton.setOnClickListener(new DispatchClickListener(this, 9));

        DiaryDatabaseHelper dbHelper = new DiaryDatabaseHelper(this, 0);
        favorites= dbHelper.getFavouriteNotes();

        if (!favorites.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
            favoritesRecyclerView.setVisibility(View.VISIBLE);

            // View type 0 gives one column, and any other value, for example 1, gives three.
            int spanCount = (AppPreferences.getViewType(this) == 0) ? 1 : 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false);
            favoritesRecyclerView.setLayoutManager(gridLayoutManager);

            // The same view type goes to the adapter, so its items can match the column layout
            // chosen above.
            favoritesAdapter = new NotesAdapter(this, favorites, AppPreferences.getViewType(this));
            favoritesRecyclerView.setAdapter(favoritesAdapter);

            AdConfig cached = AdManager.adConfig;
            // A null config, or any nativeAdFlag other than 1, takes the fallback call with the
            // same containers and the "MEDIUM" size.
            if(cached != null && cached.nativeAdFlag==1){
                AdManager.showNativeAd(FavoritesActivity.this, "MEDIUM",
                        findViewById(R.id.adsLayout),
                        findViewById(R.id.shimmerLayout), false);
            }else {
                AdManager.showNativeAdWithFallback(FavoritesActivity.this,
                        findViewById(R.id.adsLayout),
                        findViewById(R.id.shimmerLayout),"MEDIUM");
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            favoritesRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        j_2.e(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        DiaryDatabaseHelper diaryDatabaseHelper = new DiaryDatabaseHelper(this, 0);
        // Queried again so that favourites added or removed elsewhere show when this screen
        // returns.
        favorites= diaryDatabaseHelper.getFavouriteNotes();

        if (!favorites.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
            favoritesRecyclerView.setVisibility(View.VISIBLE);

            int spanCount = (AppPreferences.getViewType(this) == 0) ? 1 : 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false);
            favoritesRecyclerView.setLayoutManager(gridLayoutManager);

            favoritesAdapter = new NotesAdapter(this, favorites, AppPreferences.getViewType(this));
            favoritesRecyclerView.setAdapter(favoritesAdapter);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            favoritesRecyclerView.setVisibility(View.GONE);
        }
        // When favourites exist, favoritesAdapter was just assigned in the block above, so
        // setNotes has an adapter to call.
        if (favorites == null || favorites.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            favoritesRecyclerView.setVisibility(View.GONE);
        } else {
            favoritesAdapter.setNotes(favorites);
            emptyLayout.setVisibility(View.GONE);
            favoritesRecyclerView.setVisibility(View.VISIBLE);
        }

        protectionLayout.setBackgroundColor(AppPreferences.getEyeProtectionMode(this) ? getColor(R.color.colorEyesProtectaion) : Color.TRANSPARENT);
    }

    /**
     * Shows the empty layout for an empty list and hides it otherwise. The recycler's visibility
     * is left unchanged.
     */
    public final void updateEmptyState(ArrayList favoritesList) {
        emptyLayout.setVisibility(favoritesList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
