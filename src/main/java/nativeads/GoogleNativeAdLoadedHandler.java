/*
 * Receives a loaded Google native ad, inflates a layout chosen by the size string, tints it from
 * AdManager.adConfig and puts it in the container, replacing whatever was there. Type 0 fills the
 * headline, body, call-to-action, icon and media views itself. Every other type hands the inflated
 * layout to NativeAdHelper.populateGoogleView. Both paths record the ad in
 * NativeAdHelper.loadedAd, hide the shimmer, make the container visible and set
 * AdManager.isInitialized to true once the view is attached.
 */
package nativeads;

import helpers.ActivityUtils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.ads.AdManager;

public final class GoogleNativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
  public final LinearLayout container;
  public final Activity activity;
  public final String adSize;
  /**
   * 0 picks the inline population path; any other value takes the default branch.
   */
  public final int type;
  public final ShimmerFrameLayout shimmerLayout;

  public GoogleNativeAdLoadedHandler(
      int type,
      Activity activity,
      LinearLayout container,
      ShimmerFrameLayout shimmerLayout,
      String str) {
    this.type = type;
    this.shimmerLayout = shimmerLayout;
    this.container = container;
    this.adSize = str;
    this.activity = activity;
  }

  @Override
  public void onNativeAdLoaded(NativeAd ad) {
    switch (type) {
      case 0:
        NativeAdHelper.loadedAd = ad;
        ActivityUtils.logEvent("NativeAdAfterFailNativeAd", "onNativeAdLoaded: Google Native");
        AdManager.hideShimmerLayout(shimmerLayout);
        container.setVisibility(View.VISIBLE);
        // "FULL" maps to native_full_google, "MEDIUM" to native_medium_google and "SMALL" to
        // native_extra_small_google. Anything else, including "BIG", maps to native_big_google.
        // adSize must be non-null because equals is called on it.
        NativeAdView adView =
            (NativeAdView)
                (adSize.equals("FULL")
                    ? activity.getLayoutInflater().inflate(R.layout.native_full_google, null)
                    : adSize.equals("MEDIUM")
                        ? activity.getLayoutInflater().inflate(R.layout.native_medium_google, null)
                        : adSize.equals("SMALL")
                            ? activity
                                .getLayoutInflater()
                                .inflate(R.layout.native_extra_small_google, null)
                            : activity
                                .getLayoutInflater()
                                .inflate(R.layout.native_big_google, null));

        // Color.parseColor throws IllegalArgumentException for an unparseable string, so
        // backgroundColor must hold a valid color such as "#FFFFFF".
        adView.setBackgroundColor(Color.parseColor(AdManager.adConfig.backgroundColor));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        Button colorUpdateButton = (Button) adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(colorUpdateButton);

        if (colorUpdateButton != null) {
          // A color longer than five characters that contains '#' is parsed as given. One without
          // '#' gets it prepended, so "FF0000" becomes "#FF0000". Null or short values leave the
          // layout's own tint.
          if (AdManager.adConfig != null
              && AdManager.adConfig.buttonColor != null
              && AdManager.adConfig.buttonColor.length() > 5
              && AdManager.adConfig.buttonColor.contains("#")) {
            colorUpdateButton.setBackgroundTintList(
                ColorStateList.valueOf(Color.parseColor(AdManager.adConfig.buttonColor)));
          } else if (AdManager.adConfig != null
              && AdManager.adConfig.buttonColor != null
              && AdManager.adConfig.buttonColor.length() > 5) {
            colorUpdateButton.setBackgroundTintList(
                ColorStateList.valueOf(Color.parseColor("#" + AdManager.adConfig.buttonColor)));
          }
        }

        // FULL and BIG register both the icon and media views, while MEDIUM and SMALL register
        // only the icon. Other sizes register neither, so the icon block below is skipped for
        // them.
        if (this.adSize.equals("FULL")) {
          adView.setIconView(adView.findViewById(R.id.ad_app_icon));
          adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        }
        if (this.adSize.equals("BIG")) {
          adView.setIconView(adView.findViewById(R.id.ad_app_icon));
          adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        }
        if (this.adSize.equals("MEDIUM")) {
          adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        }
        if (this.adSize.equals("SMALL")) {
          adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        }
        if (this.adSize.equals("FULL")
            || this.adSize.equals("BIG")
            || this.adSize.equals("MEDIUM")
            || this.adSize.equals("SMALL")) {
          // INVISIBLE rather than GONE keeps the icon's space in the layout when the ad has no
          // icon.
          if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
          } else {
            ((ImageView) adView.getIconView())
                .setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
          }
        }

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        // Only FULL and BIG register a media view, so other sizes skip media content.
        if (adView.getMediaView() != null) {
          adView.getMediaView().setMediaContent(ad.getMediaContent());
        }

        // A missing body or call-to-action hides its view but keeps the space, as with the icon.
        if (ad.getBody() == null) {
          adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
          adView.getBodyView().setVisibility(View.VISIBLE);
          ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getCallToAction() == null) {
          adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
          adView.getCallToActionView().setVisibility(View.VISIBLE);
          ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }

        // Called after every asset view is registered and filled, so the SDK binds the ad to the
        // finished view.
        adView.setNativeAd(ad);
        // Clearing first keeps a single ad in the container, so a later load replaces the old one
        // rather than stacking on it.
        container.removeAllViews();
        container.addView(adView);
        ActivityUtils.logEvent("NativeAdAfterFailNativeAd", "viewPagerAds onNativeAdLoaded: 0000");
        AdManager.isInitialized = true;
        break;
      default:
        NativeAdHelper.loadedAd = ad;
        ActivityUtils.logEvent("NativeNormalAdMethod", "onNativeAdLoaded: Google Native");
        AdManager.hideShimmerLayout(shimmerLayout);
        container.setVisibility(View.VISIBLE);
        NativeAdView googleView =
            (NativeAdView)
                (adSize.equals("FULL")
                    ? activity.getLayoutInflater().inflate(R.layout.native_full_google, null)
                    : adSize.equals("MEDIUM")
                        ? activity.getLayoutInflater().inflate(R.layout.native_medium_google, null)
                        : adSize.equals("SMALL")
                            ? activity
                                .getLayoutInflater()
                                .inflate(R.layout.native_extra_small_google, null)
                            : activity
                                .getLayoutInflater()
                                .inflate(R.layout.native_big_google, null));

        // Uses the same background rule as above; the rest of the asset wiring is left to
        // populateGoogleView.
        googleView.setBackgroundColor(Color.parseColor(AdManager.adConfig.backgroundColor));

        NativeAdHelper.populateGoogleView(ad, googleView, adSize);
        container.removeAllViews();
        container.addView(googleView);
        ActivityUtils.logEvent("NativeNormalAdMethod", "viewPagerAds onNativeAdLoaded: 00");
        AdManager.isInitialized = true;
        break;

    }

  }

}
