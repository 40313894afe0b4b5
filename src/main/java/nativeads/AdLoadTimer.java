/*
 * Waits 750 ms and then swaps the shimmer placeholder for a native ad. When it finishes it cancels
 * AdManager's shimmer timer, hides the shimmer and asks NativeAdHelper to show an ad of the stored
 * size in the container.
 */
package nativeads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.AdManager;

public final class AdLoadTimer extends CountDownTimer {
    public final LinearLayout container;
    public final Activity activity;
    public final String adSize;
    public final ShimmerFrameLayout shimmerLayout;

    public AdLoadTimer(ShimmerFrameLayout shimmerLayout, Activity activity, String str, LinearLayout container) {
        // Only the 750 ms total matters, because onTick ignores the 500 ms ticks.
        super(750L, 500L);
        this.shimmerLayout = shimmerLayout;
        this.activity = activity;
        this.adSize = str;
        this.container = container;
    }

    @Override
    public void onFinish() {
        AdManager.cancelShimmerTimer();
        AdManager.hideShimmerLayout(shimmerLayout);
        LinearLayout linearLayout = container;
        NativeAdHelper.showNativeAd(activity, linearLayout, adSize);
    }

    @Override
    public void onTick(long millisUntilTimish) {
    }
}
