package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.test.secretdairy.Activity.QuoteActivity;
import com.test.secretdairy.Activity.QuoteFavoriteActivity;

/**
 * Page callback of the quote pagers: when a page is selected, the favourite and share buttons
 * follow the quote on it. Code 2 serves QuoteActivity, code 3 QuoteFavoriteActivity.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final Object activity;
    public final int code;

    public PageChangeListener(Object activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onPageSelected(int position) {
        // A pager whose last quote was just removed still reports a page: nothing is on it.
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = this.code == 2
                ? ((QuoteActivity) this.activity).adapter : ((QuoteFavoriteActivity) this.activity).adapter;
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        switch (this.code) {
            case 2: {
                QuoteActivity quoteActivity = (QuoteActivity) this.activity;
                QuoteActivity.updateFavoriteIcon(quoteActivity, quoteActivity.adapter.getQuoteAt(position));
                break;
            }
            default: {
                QuoteFavoriteActivity favoriteActivity = (QuoteFavoriteActivity) this.activity;
                favoriteActivity.updateFavoriteIcon(favoriteActivity.adapter.getQuoteAt(position));
                break;
            }
        }
    }
}
