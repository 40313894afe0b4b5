/*
 * Works on QuoteFavoriteActivity's pager. Removing reads the quote on the current page and deletes
 * its id from saved favorites and from activity.favorites. It then rebuilds the displayed list
 * through insertAds and hands it to the adapter. The screen closes when the list is empty;
 * otherwise the current page is clamped to the new list. Sharing sends the quote text through a
 * chooser, sets adsLoaded as a guard, and posts a DelayedRunnable one second later.
 */
package app.listeners2;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.ui.QuoteListAdapter;
import app.ads.AdManager;
import app.data.AppPreferences;
import app.tasks.DelayedRunnable;

import com.test.secretdairy.Activity.QuoteFavoriteActivity;
import com.test.secretdairy.Model.Quotes;

import java.util.ArrayList;

/**
 * buttonId:
 * - 0 => back
 * - 1 => remove favorite and refresh the pager
 * - any other value => share
 */
public final class QuoteFavoriteClickListener implements View.OnClickListener {

    public final QuoteFavoriteActivity activity;
    public final int buttonId;

    public QuoteFavoriteClickListener(QuoteFavoriteActivity activity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (buttonId) {
            case 0: {
                int i = QuoteFavoriteActivity.defaultAdInterval;
                activity.onBackPressed();
                break;
            }

            case 1: {
                int currentPos = activity.viewPager.getCurrentItem();
                QuoteListAdapter adapter = activity.adapter;

                // Safety checks
                if (adapter.getItemCount() == 0 || currentPos >= adapter.getItemCount()) {
                    return;
                }

                Quotes currentQuote = adapter.getQuoteAt(currentPos);

                int favoriteId = currentQuote.getQuoteId();
                // Quotes with an id of 0 or below are left alone, so nothing is removed or
                // refreshed for them.
                if (favoriteId <= 0) {
                    return;
                }

                // Remove from saved favorites
                AppPreferences.removeQuoteFavorite(activity, favoriteId);

                // Remove from local list
                for (int i = 0; i < activity.favorites.size(); i++) {
                    Quotes q = (Quotes) activity.favorites.get(i);
                    if (q.getQuoteId() == favoriteId) {
                        activity.favorites.remove(i);
                        break;
                    }
                }

                // Rebuild the displayed list
                ArrayList<Quotes> newList;
                // The flag passed to insertAds is simply AdManager.isInitialized.
                if (AdManager.isInitialized) {
                    newList = activity.insertAds(activity.favorites, true);
                } else {
                    newList = activity.insertAds(activity.favorites, false);
                }

                // Update adapter data
                adapter.items = newList;
                // items is replaced before notifyDataSetChanged so that the pager rebinds against
                // the new list.
                adapter.notifyDataSetChanged();

                // If no favorites left, exit
                if (newList.isEmpty()) {
                    activity.onBackPressed();
                    return;
                }

                // Keep the current position within range
                if (currentPos >= newList.size()) {
                    // Example: three items with the last page (2) showing; after one removal the
                    // size is 2, so 2 >= 2 moves the page to 1.
                    currentPos = newList.size() - 1;
                }
                // false switches the page without a smooth scroll animation.
                activity.viewPager.setCurrentItem(currentPos, false);

                // Update favorite icon based on the new current quote
                Quotes newCurrent = newList.get(currentPos);
                activity.updateFavoriteIcon(newCurrent);
                break;
            }

            default: {
                // Share current quote
                int position = activity.viewPager.getCurrentItem();
                // Unlike the removal branch, there is no range check here before reading the
                // quote.
                Quotes currentQuote = activity.adapter.getQuoteAt(position);

                // Sharing needs a positive id and adsLoaded set to false. adsLoaded is set before
                // the chooser opens, so further taps do nothing while it stays true.
                if (currentQuote.getQuoteId() > 0 && !activity.adsLoaded) {
                    activity.adsLoaded = true;
                    String shareText = "Quote: " + currentQuote.getQuote()
                            + "  "
                            + "http://play.google.com/store/apps/details?id=" + activity.getPackageName();

                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.TEXT", shareText);

                    Intent chooser = Intent.createChooser(sendIntent, "Share...");
                    activity.startActivity(chooser);

                    // The no-argument Handler posts to the current thread's looper, which for a
                    // click is the main thread, and the runnable runs after 1000 ms.
                    new Handler().postDelayed(
                            new DelayedRunnable(activity, 17),
                            1000L
                    );
                }
                break;
            }
        }
    }
}
