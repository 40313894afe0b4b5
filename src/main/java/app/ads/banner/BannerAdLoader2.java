/*
 * Starts banner ad loads for a holder layout through two entry points that share one guard: a null
 * or blank ad unit id hides the holder and logs instead of loading. The Google path makes the
 * holder visible and posts a CollapsibleBannerTask to the holder's queue with a trailing argument
 * of 0, so the task runs later on the UI thread rather than inside this call. The Facebook path
 * shows the shimmer placeholder first, then builds a NativeBannerAd and starts its load with a
 * PreloadableBannerListener that receives the holder, key, shimmer and ad.
 */
package app.ads.banner;

import helpers.ActivityUtils;
import app.ads.AdManager;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BannerAdLoader2 {

    public static void loadGoogleBannerAd(LinearLayout adHolderLayout, Activity activity,
                                          String adUnitId, String adKey,
                                          ShimmerFrameLayout shimmerFrameLayout,
                                          boolean canShowCollapsible) {
        // Whitespace-only ids count as missing: for example, "  " trims to length 0 and takes this
        // branch.
        if (adUnitId == null || adUnitId.trim().length() <= 0) {
            adHolderLayout.setVisibility(View.GONE);
            ActivityUtils.log("BannerNormalAd", "loadGoogleBannerAd: no ad id found");
            return;
        }

        adHolderLayout.setVisibility(View.VISIBLE);

        adHolderLayout.post(new CollapsibleBannerTask(shimmerFrameLayout, activity, adHolderLayout, adUnitId, canShowCollapsible,
                adKey, 0));
    }


    public static void loadNativeBannerForFacebookAd(Activity activity, LinearLayout adHolderLayout,
                                                     ShimmerFrameLayout shimmerFrameLayout,
                                                     String startId, String adKey) {
        if (startId == null || startId.trim().length() <= 0) {
            adHolderLayout.setVisibility(View.GONE);
            ActivityUtils.log("BannerNormalAd", "loadNativeBannerForFacebookAd: no ad id found");
            return;
        }

        AdManager.showShimmerForBanner(shimmerFrameLayout);

        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, startId);
        PreloadableBannerListener preloadableBannerListener = new PreloadableBannerListener(adHolderLayout, activity,
                adKey, shimmerFrameLayout, nativeBannerAd);


        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(preloadableBannerListener).build());
    }
}
