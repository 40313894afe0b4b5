/*
 * Starts a native ad load on Google or Facebook. loadNativeAd maps a failed ad type to a new
 * network key and routes to loadGoogleAd or loadFacebookAd. Each of those builds the SDK request
 * with listeners that fill the container or fall back further. A blank or missing ad id hides the
 * container instead of loading.
 */
package nativeads;

import helpers.ActivityUtils;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzbgt;

import l6.c3_2;

import o6.l0_2;

import utils.AppUtils;

import app.ads.AdManager;

import app.util.AdUtils;

import app.ads.banner.BannerAdListener;


/**
 * Abstract with only static methods, so it is used without an instance.
 */
public abstract class NativeAdLoader {
  public static void loadNativeAd(
      LinearLayout container,
      Activity activity,
      String adSize,
      String type,
      ShimmerFrameLayout shimmerLayout) {
    String newType = AdUtils.findMappedAdIdFour(type);
    ActivityUtils.logEvent(
        "NativeAdAfterFailNativeAd",
        "Native Ad Fail Ad Type: " + type + "  New Load --> " + newType);

    // Any key containing "g" goes to Google, and only exactly "f" or "fs" goes to Facebook.
    // Anything else ends the chain: the failure flag is set and the shimmer hidden.
    if (newType.contains("gs") || newType.contains("g")) {
      String adId = AdUtils.getGoogleNativeAdId(activity, newType);
      loadGoogleAd(container, activity, adId, adSize, shimmerLayout);
    }
    else if (newType.equals("f") || newType.equals("fs")) {
      String adId = AdUtils.getFacebookNativeAdId(activity, newType);
      loadFacebookAd(container, activity, adId, adSize, shimmerLayout);
    } else {
      AppUtils.isAdFailed = true;
      AdManager.hideShimmerLayout(shimmerLayout);
    }
  }

  public static void loadGoogleAd(
      LinearLayout container,
      Activity activity,
      String adId,
      String adSize,
      ShimmerFrameLayout shimmerLayout) {
    if (adId != null && adId.trim().length() > 0) {
      AdLoader.Builder builder = new AdLoader.Builder(activity, adId);
      // Handler type 0 selects its inline population path.
      builder.withAdListener(new GoogleNativeAdListener(0));
      builder.forNativeAd(
          new GoogleNativeAdLoadedHandler(0, activity, container, shimmerLayout, adSize));
      n3.l_2 videoOptionsBuilder = new n3.l_2(1);
      videoOptionsBuilder.a = true;
      d6.a0_2 videoOptions = new d6.a0_2(videoOptionsBuilder);
      try {
        // Passes the native ad options, including the video options, to the loader
        builder.b.zzo(
            new zzbgt(4, false, -1, false, 1, new c3_2(videoOptions), false, 0, 0, false, 0));
      } catch (RemoteException e) {
        l0_2.k("Failed to specify native ad options", e);
      }
      builder.withAdListener(new BannerAdListener(shimmerLayout, 2));
      AdLoader adLoader = builder.build();
      // The request is built from a builder with nothing added, so it carries no extra targeting.
      AdRequest.Builder adRequest = new AdRequest.Builder();
      adLoader.loadAd(new AdRequest(adRequest));
    } else {
      // The shimmer is not hidden on this path; only the container is removed from the layout.
      container.setVisibility(View.GONE);
      ActivityUtils.logEvent("NativeAdAfterFailNativeAd", "loadNativeAdForGoogle: ad id not found");
    }
  }

  public static void loadFacebookAd(
      LinearLayout container,
      Activity activity,
      String adId,
      String adSize,
      ShimmerFrameLayout shimmerLayout) {
    if (adId != null && adId.trim().length() > 0) {
      // The listener here comes from app.ads2, not this package's FacebookNativeAdListener, and it
      // receives the shimmer, the ad, the container and the size.
      NativeAd facebookAd = new NativeAd(activity, adId);
      app.ads2.FacebookNativeAdListener listener =
          new app.ads2.FacebookNativeAdListener(shimmerLayout, facebookAd, activity, container, adSize, 1);
      facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(listener).build());
    } else {
      container.setVisibility(View.GONE);
      ActivityUtils.logEvent("NativeAdAfterFailNativeAd", "loadNativeAdForFacebook: ad id not found");
    }
  }
}
