/*
 * Click listener for the quote viewer, with the action code picking back navigation (0), a
 * favourite toggle (1) or sharing (any other value). Both quote actions use the quote on the view
 * pager's current page, read through the activity's adapter, and skip quotes whose id is not above
 * zero. The toggle updates the favourite icon to match its new state.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.test.secretdairy.Activity.QuoteActivity;
import com.test.secretdairy.Model.Quotes;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.core.DialogUtils;
import app.data.AppPreferences;
import app.tasks.DelayedRunnable;

import java.util.HashSet;
import java.util.Set;

public final class QuoteViewClickListener implements View.OnClickListener {
    public final int action;
    public final QuoteActivity activity;


    public QuoteViewClickListener(QuoteActivity quoteActivity, int i) {
        this.action = i;
        this.activity = quoteActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:

                int currentItem = activity.viewPager.getCurrentItem();
                Quotes quotes = activity.adapter.getQuoteAt(currentItem);
                if (quotes.getQuoteId() > 0) {
                    int quoteId = quotes.getQuoteId();
                    ImageView favoriteImageView;
                    int favoriteImage;
                    // Removal goes through AppPreferences, while an addition writes the id into
                    // key_quote_favorite_ids in the MyNotesPrefs preferences directly.
                    if (AppPreferences.isQuoteFavorite(activity, quoteId)) {
                        AppPreferences.removeQuoteFavorite(activity, quoteId);
                        favoriteImageView = activity.favoriteImageView;
                        favoriteImage = R.drawable.ic_unlike_quote;
                    } else {
                        SharedPreferences sharedPrefs = activity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
                        Set<String> ids = sharedPrefs.getStringSet("key_quote_favorite_ids", new HashSet<>());
                        // The returned set is copied before adding, because a set from
                        // getStringSet must not be modified. Storing a new instance also makes the
                        // change get saved.
                        Set<String> mutableIds = new HashSet<>(ids);
                        mutableIds.add(String.valueOf(quoteId));
                        sharedPrefs.edit().putStringSet("key_quote_favorite_ids", mutableIds).apply();

                        favoriteImageView = activity.favoriteImageView;
                        favoriteImage = R.drawable.ic_like_quote;
                    }
                    favoriteImageView.setImageResource(favoriteImage);
                }
                return;
            default:
                Quotes sharedQuote = activity.adapter.getQuoteAt(activity.viewPager.getCurrentItem());
                // The loaded flag blocks repeated share requests until the delayed runnable runs
                if (sharedQuote.getQuoteId() > 0 && !activity.loaded) {
                    activity.loaded = true;
                    // The share text is "Quote: " plus the quote text, two spaces, then a store
                    // link built from the app's package name.
                    String sb = DialogUtils.concat("Quote: " + sharedQuote.getQuote(), "  ",
                            "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, sb);
                    activity.startActivity(Intent.createChooser(intent, "Share...."));
                    // DelayedRunnable receives this listener with code 16 and runs after one
                    // second.
                    new Handler().postDelayed(new DelayedRunnable(this, 16), 1000L);
                }
        }
    }
}
