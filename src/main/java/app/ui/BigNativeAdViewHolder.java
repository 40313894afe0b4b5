/*
 * Row holding a full-size native ad in the quote list. On construction it logs, finds the ad
 * container and the shimmer placeholder in the given view, and passes both to
 * AdManager.showFullScreenNativeAd with the adapter's activity. The kind argument chooses between
 * two branches that run the same steps, so kind 0 (AD_ rows) and kind 1 (BIG_AD rows) give the
 * same result.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.AdManager;
import helpers.ActivityUtils;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

    public final class BigNativeAdViewHolder extends RecyclerView.ViewHolder {
    public BigNativeAdViewHolder(QuoteListAdapter adapter, View itemView, int kind) {
        super(itemView);
        if (kind != 1) {
            ActivityUtils.log("ViewPagerAdAdapter", "BigNativeAdViewHolder: ");
            LinearLayout adLayout = itemView.findViewById(R.id.adsLayoutViewPager);
            ShimmerFrameLayout shimmerLayout = itemView.findViewById(R.id.shimmerLayoutViewPager);
            AdManager.showFullScreenNativeAd(adapter.activity, adLayout, shimmerLayout);
            return;
        }
        ActivityUtils.log("ViewPagerAdAdapter", "BigNativeAdViewHolder: ");
        LinearLayout adLayout = itemView.findViewById(R.id.adsLayoutViewPager);
        ShimmerFrameLayout shimmerLayout = itemView.findViewById(R.id.shimmerLayoutViewPager);
        AdManager.showFullScreenNativeAd(adapter.activity, adLayout, shimmerLayout);
    }
}
