/*
 * Shows the quotes the user marked as favorite, as vertical pages in a ViewPager2 with back,
 * favorite and share actions. Favorite ids are read as strings from the key_quote_favorite_ids set
 * in "MyNotesPrefs", parsed, and looked up one by one through the database helper. The matching
 * quotes pass through insertAds with status false, so the adapter first gets plain copies. When
 * nothing was found, the bottom actions are hidden and an empty state appears. Otherwise, with a
 * positive ad interval in the config, a DispatchRunnable with code 9 is posted after four seconds.
 */
package com.test.secretdairy.Activity;

import app.ui.QuoteListAdapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.facebook.appevents.j_2;
import com.test.secretdairy.Model.Quotes;

import diary.database.DiaryDatabaseHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.data.AppPreferences;

import pager.PageChangeListener;

import app.listeners2.QuoteFavoriteClickListener;

import app.bottomsheet.DispatchRunnable;

import app.config.AdConfig;

import app.ads.AdManager;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class QuoteFavoriteActivity extends BaseActivity {

    public ImageView backImageView, favoriteImageView;
    public RelativeLayout protectionLayout, emptyLayout;
    public LinearLayout favoriteLayout, shareLayout, bottomOptionLayout;
    public ViewPager2 viewPager;
    public QuoteListAdapter adapter;
    /**
     * Filled once in onCreate; the order follows HashSet iteration, so favorites have no fixed
     * order.
     */
    public final ArrayList favorites = new ArrayList();

    public boolean adsLoaded = false;
    public int adInterval = 0;
    public boolean adsEnabled = false;
    public static final int defaultAdInterval = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_favorite);

        backImageView = findViewById(R.id.backImageView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        viewPager = findViewById(R.id.viewPager);
        bottomOptionLayout = findViewById(R.id.bottomOptionLinearLayout);
        emptyLayout = findViewById(R.id.emptyRelativeLayout);
        favoriteLayout = findViewById(R.id.favoriteLinearLayout);
        shareLayout = findViewById(R.id.shareLinearLayout);
        favoriteImageView = findViewById(R.id.favoriteImageView);

        backImageView.setOnClickListener(new QuoteFavoriteClickListener(this, 0));
        favoriteLayout.setOnClickListener(new QuoteFavoriteClickListener(this, 1));
        shareLayout.setOnClickListener(new QuoteFavoriteClickListener(this, 2));

        DiaryDatabaseHelper dataLoader = new DiaryDatabaseHelper(this, 1);

        List preferenceItems = AppPreferences.items;
        SharedPreferences pref = getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);

        // Storage format: key -> "1", "5", "9" (SharedPreference uses SET of IDs)
        Set<String> idSet = pref.getStringSet("key_quote_favorite_ids", new HashSet<>());
        // A separate copy is iterated, so the set instance owned by SharedPreferences is never
        // touched.
        Set<String> idSetCopy = new HashSet<>(idSet);

        for (String idString : idSetCopy) {
            try {
                // Strings that are not numbers are skipped silently, and ids with no matching row
                // are dropped by the null check, so the list can be shorter than the stored set.
                int id = Integer.parseInt(idString);
                Quotes q = dataLoader.getQuoteById(id);

                if (q != null) { // Check if data was found
                    favorites.add(q);
                }

            } catch (NumberFormatException ignored) {
            }
        }




        AdConfig adConfig = AdManager.adConfig;
        if (adConfig != null) {
            if (adConfig.quoteAdInterval > 0) {
                adInterval = adConfig.quoteAdInterval;
            }
            if (AdManager.hasValidAdIds()) {
                adsEnabled = true;
            }
        }

        ArrayList itemsWithAds = insertAds(favorites, false);


        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);


        adapter = new QuoteListAdapter(this, itemsWithAds, 1);
        viewPager.setAdapter(adapter);

        viewPager.registerOnPageChangeCallback(new PageChangeListener(this, 3));



        // With no favorites, the delayed ad dispatch is never scheduled and only the empty layout
        // shows.
        if (favorites == null || favorites.isEmpty()) {
            bottomOptionLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {

            adConfig = AdManager.adConfig;
            if (adConfig != null) {
                if (adConfig.quoteAdInterval > 0) {
                    new Handler().postDelayed(new DispatchRunnable(this,9), 4000);

                }
            }

        }

    }

    /**
     * Uses the same placement rule as the quote screen. With interval 2 and 5 quotes, ads land at
     * indexes 2 and 5 (size 7), then i=8 stops the loop, giving Q Q AD Q Q AD Q. With status false
     * or ads disabled, the result is only a copy of the input.
     */
    public ArrayList insertAds(ArrayList quotes, boolean status) {
        ArrayList items = new ArrayList();


        for (Quotes quote : (ArrayList<Quotes>) quotes) {
            items.add(new Quotes(quote.getQuoteId(), quote.getQuote()));

        }

        if (adsEnabled) {
            if (adInterval > 0 && status) {
                for (int i = adInterval; i < items.size(); i += adInterval + 1) {


                    items.add(i, new Quotes(-1, "AD_" + i));
                }
            }
        }

        return items;
    }

    /**
     * Placeholder ids of 0 or below hide favorite and share; real quotes show them with the heart
     * matching the saved favorite state.
     */
    public void updateFavoriteIcon(Quotes quote) {
        if (quote.getQuoteId() <= 0) {
            favoriteLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else {
            favoriteLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            boolean isFav = AppPreferences.isQuoteFavorite(this, quote.getQuoteId());
            favoriteImageView.setImageResource(isFav ? R.drawable.ic_like_quote : R.drawable.ic_unlike_quote);

        }

    }


    @Override
    public void onBackPressed() {
        j_2.e(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(0);
        }

    }


}
