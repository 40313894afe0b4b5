/*
 * A Runnable that creates a Google AdView with a width taken from its container and a fixed height
 * of 60, requests an ad and attaches a listener. The collapsible flag adds the AdMob request extra
 * for a banner that collapses toward the bottom. Both branches start the shimmer first. Type 0
 * gives the view to the e_2 listener with code 1 and adds it to the container. Any other type uses
 * code 2.
 */
package app.ads.banner;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.core.DialogUtils;

import app.ads.AdManager;

public final class CollapsibleBannerTask implements Runnable {

    public final String adUnitId;
    public final int adSize;
    public final LinearLayout container;
    public final ShimmerFrameLayout shimmerLayout;
    public final Activity activity;
    public final int type;
    public final boolean collapsible;
    public final String placement;

    public CollapsibleBannerTask(ShimmerFrameLayout shimmerFrameLayout, Activity activity, LinearLayout linearLayout, String str, boolean z, String str2, int i) {
        this.type = i;
        this.shimmerLayout = shimmerFrameLayout;
        this.activity = activity;
        this.container = linearLayout;
        // The height is fixed at 60 for every instance and becomes the second argument of AdSize.a
        // below.
        this.adSize = 60;
        this.adUnitId = str;
        this.collapsible = z;
        this.placement = str2;
    }

    @Override
    public final void run() {

        boolean z;
        AdView adView;
        AdSize adSize;

        // Fields are copied into locals. The two switch branches then run the same sizing and
        // request steps and differ only in the listener code and in whether the view is added
        // here.
        int i = this.type;
        boolean z2 = this.collapsible;
        String str = this.adUnitId;
        int i2 = this.adSize;
        LinearLayout linearLayout = this.container;
        Activity activity = this.activity;
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        switch (i) {
            case 0:
                z = z2;
                // The shimmer starts before the request so that the placeholder shows while the ad
                // loads.
                AdManager.showShimmerForBanner(shimmerFrameLayout);
                adView = new AdView(activity);

                // get width of Display (device)
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float f = displayMetrics.density;
                // getWidth() is in pixels and returns 0 before the container has been laid out. In
                // that case the full screen width in pixels is used instead.
                float width = linearLayout.getWidth();
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                // The width is converted from pixels to density-independent units. A 1080 px
                // container at density 2.75 gives (int) 392.7 = 392.
                adSize = AdSize.a((int) (width / f), i2);

                adView.setAdSize(adSize);
                adView.setAdUnitId(str);
                if (z) {
                    // The pair with key "collapsible" and value "bottom" is the AdMob extra for a
                    // bottom-anchored collapsible banner. It is passed to the builder's e method.
                    Bundle bundle = DialogUtils.bundleOf("collapsible", "bottom");
                    AdRequest.Builder adRequestBuilder = (AdRequest.Builder) new AdRequest.Builder().e(bundle);
                    AdRequest adRequest = new AdRequest(adRequestBuilder);
                    adView.b(adRequest);
                } else {
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(adRequestBuilder);
                    adView.b(adRequest);
                }
                // The e_2 listener receives this task and the view. The code 1 here, and 2 in the
                // other branch, is the only difference in what it is given.
                adView.setAdListener(new com.google.ads.mediation.e_2(this, adView, 1));
                linearLayout.addView(adView);

                break;
            default:
                AdManager.showShimmerForBanner(shimmerFrameLayout);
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
                if (z2) {
                    Bundle bundle2 = DialogUtils.bundleOf("collapsible", "bottom");
                    AdRequest.Builder adRequestBuilder2 = (AdRequest.Builder) new AdRequest.Builder().e(bundle2);
                    AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
                    adView2.b(adRequest2);
                } else {
                    AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
                    AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
                    adView2.b(adRequest2);
                }
                adView2.setAdListener(new com.google.ads.mediation.e_2(this, adView2, 2));
        }
    }
}
