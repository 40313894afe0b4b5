/*
 * Shows the quotes of one category as vertical pages in a ViewPager2, with back, favorite and
 * share actions. The category id and title come from the launching intent, and the quotes are read
 * from the database helper. The quotes pass through insertAds before reaching the adapter. Because
 * onCreate passes status false, the first list holds only copies of the quotes. When the shared ad
 * config has a positive interval, a DispatchRunnable with code 8 is posted four seconds later.
 * updateFavoriteIcon hides or shows the bottom actions depending on whether a page holds a real
 * quote.
 */
package com.test.secretdairy.Activity;

import app.ui.QuoteListAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.appevents.j_2;
import com.test.secretdairy.Model.Quotes;

import diary.database.DiaryDatabaseHelper;

import java.util.ArrayList;

import app.data.AppPreferences;

import pager.PageChangeListener;

import app.listeners2.QuoteViewClickListener;

import app.bottomsheet.DispatchRunnable;

import app.config.AdConfig;

import app.ads.AdManager;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class QuoteActivity extends BaseActivity {

    /**
     * Raw Quotes rows for the category; onCreate replaces this list with the database result, and
     * the result is never edited in place.
     */
    public ArrayList quotes = new ArrayList();
    public ImageView backImageView, favoriteImageView;
    public RelativeLayout protectionLayout;
    public TextView categoryTextView;
    public ViewPager2 viewPager;
    public QuoteListAdapter adapter;
    /**
     * Passed to getQuotesByCategory, so it selects a category; it falls back to 3 when the intent
     * carries no extra.
     */
    public int quoteId;
    public String categoryName;
    public LinearLayout favoriteLayout, shareLayout;
    public LottieAnimationView quoteAnimation;
    public boolean loaded = false;
    /**
     * Number of quotes between ad slots; it stays 0, meaning no slots, unless the config gives a
     * positive value.
     */
    public int adInterval = 0;
    /**
     * Set only when an ad config exists and AdManager reports valid ad ids.
     */
    public boolean adsEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);

        quoteId = getIntent().getIntExtra("quoteId", 3);
        categoryName = getIntent().getStringExtra("quoteCategoryName");

        backImageView = findViewById(R.id.backImageView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        categoryTextView = findViewById(R.id.quoteCategoryTextView);
        viewPager = findViewById(R.id.viewPager);
        favoriteLayout = findViewById(R.id.favoriteLinearLayout);
        shareLayout = findViewById(R.id.shareLinearLayout);
        favoriteImageView = findViewById(R.id.favoriteImageView);
        quoteAnimation = findViewById(R.id.quoteAnimation);

        backImageView.setOnClickListener(new QuoteViewClickListener(this, 0));
        favoriteLayout.setOnClickListener(new QuoteViewClickListener(this, 1));
        shareLayout.setOnClickListener(new QuoteViewClickListener(this, 2));

        categoryTextView.setText(categoryName);
        DiaryDatabaseHelper dataLoader = new DiaryDatabaseHelper(this, 1);

        quotes = dataLoader.getQuotesByCategory(quoteId);

        AdConfig adConfig = AdManager.adConfig;
        if (adConfig != null) {
            if (adConfig.quoteAdInterval > 0) {
                adInterval = adConfig.quoteAdInterval;
            }
            if (AdManager.hasValidAdIds()) {
                adsEnabled = true;
            }
        }

        // With status false, no ad placeholders are inserted, so the adapter starts with plain
        // copies of the quotes.
        ArrayList itemsWithAds = insertAds(quotes, false);


        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);


        adapter = new QuoteListAdapter(this, itemsWithAds, 1);
        viewPager.setAdapter(adapter);

        viewPager.registerOnPageChangeCallback(new PageChangeListener(this,2));

        adConfig = AdManager.adConfig;
        if (adConfig != null) {
            if (adConfig.quoteAdInterval > 0) {
                // The config is read again here; the 4000 ms delay runs on a Handler bound to the
                // thread that runs onCreate.
                new Handler().postDelayed(new DispatchRunnable(this,8), 4000);
            }
        }


    }

     /**
      * Returns a new list, so the caller's list is never changed. Ad placeholders (id -1, text
      * "AD_" plus index) are added only when ads are enabled, the interval is positive and status
      * is true. Example with interval 3 and 7 quotes: an ad goes in at index 3 (size 8), another
      * at index 7 (size 9), then i=11 ends the loop, giving Q Q Q AD Q Q Q AD Q.
      */
     public ArrayList insertAds(ArrayList quotes, boolean status) {
        ArrayList items = new ArrayList();


        for (Quotes quote : (ArrayList<Quotes>) quotes) {
            items.add(new Quotes(quote.getQuoteId(), quote.getQuote()));

        }

         if (adsEnabled) {
             if (adInterval > 0 && status) {
                 // The step of interval+1 moves past the ad just inserted plus the next interval
                 // quotes; size is checked again after every insert, so no ad is ever placed last.
                 for (int i = adInterval; i < items.size(); i += adInterval + 1) {


                     items.add(i, new Quotes(-1, "AD_" + i));
                 }
             }
         }

        return items;
    }

    /**
     * Ids of 0 or below, which covers ad placeholders, hide the favorite and share actions; real
     * quotes show them, with the heart taken from the saved favorite state.
     */
    public static void updateFavoriteIcon(QuoteActivity activity, Quotes quote) {
        if (quote.getQuoteId() <= 0) {
            activity.favoriteLayout.setVisibility(View.GONE);
            activity.shareLayout.setVisibility(View.GONE);
        } else {
            activity.favoriteLayout.setVisibility(View.VISIBLE);
            activity.shareLayout.setVisibility(View.VISIBLE);
            // Update the heart icon
            boolean isFav = AppPreferences.isQuoteFavorite(activity, quote.getQuoteId());
            activity.favoriteImageView.setImageResource(isFav ? R.drawable.ic_like_quote : R.drawable.ic_unlike_quote);
        }
    }


    @Override
    public void onBackPressed() {
        j_2.e(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tint is reapplied on every resume, so a mode change made elsewhere shows when the
        // user returns; 0 at 159 is a fully transparent color.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(0);
        }

    }


}
