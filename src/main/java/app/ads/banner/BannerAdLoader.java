/*
 * Starts a banner load on one of two networks once an ad unit id is known, and picks a replacement
 * network after a failure. A null or blank id hides the container (View.GONE) instead of making a
 * request. Google loads are posted to the container, so the task runs later on the UI thread when
 * the container may have a measured width. Facebook loads attach a FacebookNativeBannerListener,
 * which renders the ad when it arrives.
 */
package app.ads.banner;

import helpers.ActivityUtils;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.AdManager;

import app.util.AdUtils;

public abstract class BannerAdLoader {

    public static void loadFacebookBanner(Activity activity, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout, String str) {
        if (str != null && str.trim().length() > 0) {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, str);
            FacebookNativeBannerListener facebookNativeBannerListener = new FacebookNativeBannerListener(shimmerFrameLayout, nativeBannerAd, activity, linearLayout);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(facebookNativeBannerListener).build());
            return;
        }
        linearLayout.setVisibility(8);
        ActivityUtils.logDebug("BannerAdFail", "loadBannerForFacebookAd: no ad id found");
    }

    public static void loadGoogleBanner(int i, Activity activity, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout, String str) {
        if (str != null && str.trim().length() > 0) {
            // The container is made visible before posting so that the GoogleBannerLoadTask can
            // read a non-zero width from it.
            linearLayout.setVisibility(0);
            // The last argument, 0, selects the branch of GoogleBannerLoadTask that adds the
            // AdView to the container and uses BannerAdListener type 0.
            linearLayout.post(new GoogleBannerLoadTask(activity, linearLayout, i, str, shimmerFrameLayout, 0));
            return;
        }
        linearLayout.setVisibility(8);
        ActivityUtils.logDebug("BannerAdFail", "loadBannerForGoogleAd: no ad id found");
    }

    public static void loadBannerWithFallback(int i, Activity activity, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout, String str) {

        // The failed type goes through AdUtils.findMappedAdIdTwo. Its result is logged as the new
        // load and used to look up the id for the next attempt.
        String newAdType = AdUtils.findMappedAdIdTwo(str);
        String str3 = "Banner Ad Fail Ad Type: " + str + "  New Load --> " + newAdType;
        ActivityUtils.logDebug("BannerAdFail", str3);
        if (newAdType.contains("") || newAdType.contains("")) {
            loadGoogleBanner(i, activity, linearLayout, shimmerFrameLayout, AdUtils.getGoogleBannerAdId(activity, newAdType));
            return;
        }
        if (newAdType.equals("") || newAdType.equals("")) {
            loadFacebookBanner(activity, linearLayout, shimmerFrameLayout, AdUtils.getFacebookBannerNativeAdId(activity, newAdType));
            return;
        }
        // When there is no replacement, the container is hidden and the shimmer stopped so that no
        // placeholder stays on screen.
        ActivityUtils.logDebug("BannerAdFail", "showAdOnBannerFail: No Match Sequnce");
        linearLayout.setVisibility(8);
        AdManager.hideShimmer(shimmerFrameLayout);
    }
}
