/*
 * Handles Facebook Audience Network native ad callbacks and, when the loaded ad matches the held
 * NativeAd, inflates a layout chosen by adType, styles it from AdManager.adConfig, adds it to the
 * container and registers it for interaction. The variant value picks one of two behaviours in
 * each callback: 0 only hides the shimmer and logs, while any other value also writes shared
 * static state, storing the ad in NativeAdHelper.loadedAd and setting AdManager.isInitialized and
 * AppUtils.nativeAdFailed. The listener keeps the NativeAd it was built with, so it must be
 * attached to that same instance for onAdLoaded to render anything.
 */
package app.ads2;

import helpers.ActivityUtils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import nativeads.NativeAdHelper;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

public final class FacebookNativeAdListener implements NativeAdListener {

    public final Activity activity;
    /**
     * Selects the layout: "FULL", "MEDIUM" and "SMALL" map to their own layouts, and any other
     * value falls back to the big layout.
     */
    public final String adType;
    public final LinearLayout container;
    public final NativeAd nativeAd;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * 0 selects the plain path; any other value takes the path that also updates NativeAdHelper,
     * AdManager and AppUtils state.
     */
    public final int variant;

    public FacebookNativeAdListener(ShimmerFrameLayout shimmerLayout, NativeAd nativeAd, Activity activity, LinearLayout container, String adType, int variant) {
        this.variant = variant;
        this.shimmerLayout = shimmerLayout;
        this.nativeAd = nativeAd;
        this.activity = activity;
        this.container = container;
        this.adType = adType;
    }

    /**
     * Only logs, with the log tag chosen by variant in the same way as every other callback here.
     */
    @Override
    public final void onAdClicked(Ad ad) {
        switch (variant) {
            case 0:
                Log.d("ListBannerAdFailMethod", "onAdClicked: Facebook Native");
                break;
            default:
                Log.d("NativeAdAfterFailNativeAd", "onAdClicked: Facebook Native");
                break;
        }
    }

    /**
     * Both branches render the same view; they differ only in which shimmer helper is called, the
     * log tag, and the static state that the non-zero branch writes.
     */
    @Override
    public final void onAdLoaded(Ad ad) {

        switch (variant) {
            case 0:
                AdManager.hideShimmer(shimmerLayout);
                ActivityUtils.log("ListBannerAdFailMethod", "onAdLoaded: Facebook Native");
                // Rendering happens only when the callback reports the held ad itself and that ad
                // is still valid; otherwise the shimmer is hidden but nothing is added to the
                // container.
                if (nativeAd != null && nativeAd == ad && !nativeAd.isAdInvalidated()) {
                    // Clears any earlier view registration of this ad before it is bound to the
                    // newly inflated views.
                    nativeAd.unregisterView();
                    container.setVisibility(View.VISIBLE);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
                    // Example: adType "MEDIUM" inflates native_medium_facebook, while "medium" or
                    // "LARGE" matches none of the comparisons and gets native_big_facebook. The
                    // view is inflated without attaching, so it can be added to nativeAdLayout
                    // explicitly below.
                    LinearLayout adView = (LinearLayout) inflater.inflate(
                            adType.equals("FULL") ? R.layout.native_full_facebook :
                                    adType.equals("MEDIUM") ? R.layout.native_medium_facebook :
                                            adType.equals("SMALL") ? R.layout.native_extra_small_facebook : R.layout.native_big_facebook,
                            nativeAdLayout, false);

                    // backgroundColor must be a string that Color.parseColor accepts, such as
                    // "#FFFFFF".
                    adView.setBackgroundColor(Color.parseColor(AdManager.adConfig.backgroundColor));
                    nativeAdLayout.addView(adView);
                    // The container is not cleared first, so any views it already holds stay
                    // alongside the new layout.
                    container.addView(nativeAdLayout);
                    final LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    final AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
                    // Emptying the slot first keeps a single options view at index 0.
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                    if (nativeAdCallToAction != null) {
                        // Example: "#FF0000" is parsed as it is, "FF0000" is given a leading # in
                        // the else branch, and a value of five or fewer characters, such as
                        // "#F00", leaves the button's default tint.
                        if (AdManager.adConfig != null && AdManager.adConfig.buttonColor != null && AdManager.adConfig.buttonColor.length() > 5 && AdManager.adConfig.buttonColor.contains("#")) {
                            nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.adConfig.buttonColor)));
                        } else {
                            if (AdManager.adConfig != null && AdManager.adConfig.buttonColor != null && AdManager.adConfig.buttonColor.length() > 5) {
                                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.adConfig.buttonColor)));
                            }
                        }

                    }
                    // The title view shows the advertiser name, not a headline.
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                    // Only the title and the call-to-action button are passed as clickable views.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);


                    // Binds the ad to the inflated view, its media view and its icon view, so the
                    // SDK can track impressions and handle clicks on the listed views.
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                }

                break;

            default:
                // Stored before the identity check, so loadedAd holds whatever ad the callback
                // reported, even when nothing is rendered.
                NativeAdHelper.loadedAd = ad;
                AdManager.hideShimmerLayout(shimmerLayout);
                ActivityUtils.log("NativeAdAfterFailNativeAd", "onAdLoaded: Facebook Native");
                if (nativeAd != null && nativeAd == ad && !nativeAd.isAdInvalidated()) {
                    ActivityUtils.log("NativeAdAfterFailNativeAd", "viewPagerAds onAdLoaded: 0000");
                    // Set only when rendering proceeds; onError in this variant sets it back to
                    // false.
                    AdManager.isInitialized = true;
                    nativeAd.unregisterView();
                    container.setVisibility(View.VISIBLE);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
                    LinearLayout adView = (LinearLayout) inflater.inflate(
                            adType.equals("FULL") ? R.layout.native_full_facebook :
                                    adType.equals("MEDIUM") ? R.layout.native_medium_facebook :
                                            adType.equals("SMALL") ? R.layout.native_extra_small_facebook : R.layout.native_big_facebook,
                            nativeAdLayout, false);

                    adView.setBackgroundColor(Color.parseColor(AdManager.adConfig.backgroundColor));
                    nativeAdLayout.addView(adView);
                    container.addView(nativeAdLayout);
                    final LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    final AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                    if (nativeAdCallToAction != null) {
                        if (AdManager.adConfig != null && AdManager.adConfig.buttonColor != null && AdManager.adConfig.buttonColor.length() > 5 && AdManager.adConfig.buttonColor.contains("#")) {
                            nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.adConfig.buttonColor)));
                        } else {
                            if (AdManager.adConfig != null && AdManager.adConfig.buttonColor != null && AdManager.adConfig.buttonColor.length() > 5) {
                                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.adConfig.buttonColor)));
                            }
                        }

                    }
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);


                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

                }
                break;
        }


    }

    /**
     * Variant 0 only hides the shimmer; other variants also mark the native ad as failed and clear
     * AdManager.isInitialized.
     */
    @Override
    public final void onError(Ad ad, AdError adError) {

        switch (variant) {
            case 0:
                AdManager.hideShimmer(shimmerLayout);
                ActivityUtils.log("ListBannerAdFailMethod", "onError: Facebook Native");
                break;
            default:
                // Nothing in this class sets this flag back to false.
                AppUtils.nativeAdFailed = true;
                AdManager.hideShimmerLayout(shimmerLayout);
                ActivityUtils.log("NativeAdAfterFailNativeAd", "onError: Facebook Native");
                ActivityUtils.log("NativeAdAfterFailNativeAd", "viewPagerAds onError: 0000");
                AdManager.isInitialized = false;
                break;
        }
    }

    /**
     * Impression and media-download callbacks only log, with the tag chosen by variant.
     */
    @Override
    public final void onLoggingImpression(Ad ad) {
        switch (variant) {
            case 0:
                Log.d("ListBannerAdFailMethod", "onLoggingImpression: Facebook Native");
                break;
            default:
                Log.d("NativeAdAfterFailNativeAd", "onLoggingImpression: Facebook Native");
                break;
        }
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        switch (variant) {
            case 0:
                Log.d("ListBannerAdFailMethod", "onMediaDownloaded: Facebook Native");
                break;
            default:
                Log.d("NativeAdAfterFailNativeAd", "onMediaDownloaded: Facebook Native");
                break;
        }
    }
}
