/*
 * A Runnable posted to a banner container that builds a Google AdView with a width taken from the
 * container, requests an ad and hands the view to a listener. Each branch first asks
 * ActivityUtils.canLoadAds and hides the container if it returns false. Type 0 adds the view and
 * uses BannerAdListener type 0. Any type other than 0 or 1 adds the view and uses BannerAdListener
 * type 1. Type 1 passes the view to the e_2 listener with code 3 instead. The BannerAdListener
 * variants hide shimmerLayout when loading finishes.
 */
package app.ads.banner;

import helpers.ActivityUtils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public final class GoogleBannerLoadTask implements Runnable {

    /**
     * BannerAdListener reads this through its owner reference to stop the placeholder when the
     * load finishes.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final Activity activity;
    public final LinearLayout container;
    /**
     * The height passed to AdSize.a. The width is worked out from the container when the task
     * runs.
     */
    public final int adSize;
    public final String adUnitId;
    public final int type;

    public GoogleBannerLoadTask(Activity activity, LinearLayout linearLayout, int i, String str, ShimmerFrameLayout shimmerFrameLayout, int i2) {
        this.type = i2;
        this.activity = activity;
        this.container = linearLayout;
        this.adSize = i;
        this.adUnitId = str;
        this.shimmerLayout = shimmerFrameLayout;
    }

    @Override
    public final void run() {
        int i = this.type;
        String str = this.adUnitId;
        int i2 = this.adSize;
        LinearLayout linearLayout = this.container;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                // When canLoadAds returns false, the container is set to GONE (8) and no request
                // is made.
                if (ActivityUtils.canLoadAds(activity)) {
                    BaseAdView adView = new AdView(activity);
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float f = displayMetrics.density;
                    // Zero means the container has not been laid out yet, so the screen width in
                    // pixels is used instead.
                    float width = linearLayout.getWidth();
                    if (width == 0.0f) {
                        width = displayMetrics.widthPixels;
                    }
                    // The width is converted from pixels to density-independent units. 720 px at
                    // density 2.0 gives 360.
                    AdSize adSize = AdSize.a((int) (width / f), i2);
                    adView.setAdSize(adSize);
                    adView.setAdUnitId(str);
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(adRequestBuilder);
                    adView.b(adRequest);
                    // The listener keeps a reference to this task so that it can reach
                    // shimmerLayout on load or failure.
                    adView.setAdListener(new BannerAdListener(this, 0));
                    linearLayout.addView(adView);
                    return;
                }
                linearLayout.setVisibility(8);
                return;
            case 1:
                if (ActivityUtils.canLoadAds(activity)) {
                    AdView adView2 = new AdView(activity);
                    Display defaultDisplay2 = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics2 = new DisplayMetrics();
                    defaultDisplay2.getMetrics(displayMetrics2);
                    float f2 = displayMetrics2.density;
                    float width2 = linearLayout.getWidth();
                    if (width2 == 0.0f) {
                        width2 = displayMetrics2.widthPixels;
                    }
                    AdSize adSize2 = AdSize.a((int) (width2 / f2), i2);
                    adView2.setAdSize(adSize2);
                    adView2.setAdUnitId(str);
                    AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
                    AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
                    adView2.b(adRequest2);
                    // Unlike the other two branches, this one passes the view to e_2 with code 3
                    // instead of adding it to the container here.
                    adView2.setAdListener(new com.google.ads.mediation.e_2(this, adView2, 3));
                    return;
                }
                linearLayout.setVisibility(8);
                return;
            default:
                if (ActivityUtils.canLoadAds(activity)) {
                    BaseAdView adView3 = new AdView(activity);
                    Display defaultDisplay3 = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics3 = new DisplayMetrics();
                    defaultDisplay3.getMetrics(displayMetrics3);
                    float f3 = displayMetrics3.density;
                    float width3 = linearLayout.getWidth();
                    if (width3 == 0.0f) {
                        width3 = displayMetrics3.widthPixels;
                    }
                    AdSize adSize3 = AdSize.a((int) (width3 / f3), i2);
                    adView3.setAdSize(adSize3);
                    adView3.setAdUnitId(str);
                    AdRequest.Builder adRequestBuilder3 = new AdRequest.Builder();
                    AdRequest adRequest3 = new AdRequest(adRequestBuilder3);
                    adView3.b(adRequest3);
                    // BannerAdListener type 1 behaves like type 0 and differs only in its log tag.
                    adView3.setAdListener(new BannerAdListener(this, 1));
                    linearLayout.addView(adView3);
                    return;
                }
                linearLayout.setVisibility(8);
                return;
        }
    }
}
