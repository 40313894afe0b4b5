/*
 * Preloads a banner for a holder layout, choosing between a Google banner and a Facebook native
 * banner by ad id. A Google load makes the holder visible and posts a GoogleBannerLoadTask
 * carrying the given sequence and a trailing argument of 1. A Facebook load builds a
 * NativeBannerAd whose NativeBannerAdListener stores the result in NativeBannerAdCache rather than
 * adding a view here. showAdOnBannerFail is the fallback: it maps the failed ad type to another
 * type and restarts whichever loader matches.
 */
package app.ads.banner;

import helpers.ActivityUtils;
import app.ads.AdManager;
import app.util.AdUtils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class PreloadBannerAdLoader {

    public static void loadAdForGoogleBanner(int sequence, Activity activity, LinearLayout adHolderLayout, ShimmerFrameLayout shimmerLayout,
                                             String startId) {
        if (startId == null || startId.trim().length() <= 0) {
            adHolderLayout.setVisibility(View.GONE);
            ActivityUtils.log("PreloadBannerAdFail", "loadAdForGoogleBanner: no ad id found");
            return;
        }

        adHolderLayout.setVisibility(View.VISIBLE);
        adHolderLayout.post(new GoogleBannerLoadTask(activity, adHolderLayout, sequence, startId, shimmerLayout, 1));
    }

    /**
     * The mapped value is tested for "g" first, so any string containing g, such as "gs", goes to
     * Google. Only an exact "f" or "fs" goes to Facebook, and anything else hides the holder and
     * stops the shimmer.
     */
    public static void showAdOnBannerFail(int sequence, Activity activity, LinearLayout adHolderLayout, ShimmerFrameLayout sh_view, String adID_horizontl) {
        String newSequence = AdUtils.findMappedAdIdTwo(adID_horizontl);
        ActivityUtils.log("PreloadBannerAdFail", "Banner Ad Fail Ad Type: " + adID_horizontl + "  New Load --> " + newSequence);

        if (newSequence.contains("gs") || newSequence.contains("g"))
            loadAdForGoogleBanner(sequence, activity, adHolderLayout, sh_view, AdUtils.getGoogleBannerAdId(activity, newSequence));

        else if (newSequence.equals("f") || newSequence.equals("fs"))
            loadAdForFacebookNativeBanner(activity, adHolderLayout, sh_view, AdUtils.getFacebookBannerNativeAdId(activity, newSequence));

        else {
            ActivityUtils.log("PreloadBannerAdFail", "showAdOnBannerFail: No Match Sequnce");
            adHolderLayout.setVisibility(View.GONE);

            AdManager.hideShimmer(sh_view);
        }

    }

    public static void loadAdForFacebookNativeBanner(Activity activity, LinearLayout adHolderLayout,
                                                     ShimmerFrameLayout shimmerLayout, String startId) {
        if (startId == null || startId.trim().length() <= 0) {
            adHolderLayout.setVisibility(View.GONE);
            ActivityUtils.log("PreloadBannerAdFail", "loadAdForFacebookNativeBanner: no ad id found");
            return;
        }

        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, startId);
        NativeBannerAdListener listener = new NativeBannerAdListener(shimmerLayout, nativeBannerAd);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
    }


}
