/*
 * Loads a native ad from one of two networks and shows it inside a caller-supplied LinearLayout.
 * loadNativeAd checks the shared AdManager.adConfig sequence, asks AdUtils for the next ad token
 * and routes to loadGoogleAd or loadFacebookAd based on that token. Those two methods start a
 * request and hand the container, size, token and shimmer to listener objects. showNativeAd reads
 * the static loadedAd, picks the network by the object's runtime type, and fills a layout through
 * populateGoogleView or populateFacebookView. In each of those, the adsSize string ("FULL",
 * "MEDIUM", "SMALL", anything else as big) selects the layout.
 */
package nativeads;

import helpers.ActivityUtils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;
import app.util.AdUtils;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbgt;

import d6.a0_2;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

import l6.c3_2;

import o6.l0_2;

import utils.AppUtils;

public abstract class NativeAdHelper {
    /**
     * Holds either a Google or a Facebook NativeAd; showNativeAd dispatches on its runtime type
     * and does nothing for null or any other object. Nothing in this class assigns it, so a loaded
     * ad has to be stored here before showNativeAd is called.
     */
    public static Object loadedAd;


    /**
     * Bails out when the activity is unusable or the configured sequence is null, blank or exactly
     * "0": it flags AppUtils.adRequestFailed and hides the container and shimmer. Otherwise it
     * dispatches on the token from AdUtils.getNextNativeAdId.
     */
    public static void loadNativeAd(Activity activity, final LinearLayout container, ShimmerFrameLayout nativeAdShimmerLayout, String adsSize) {
        String adType;
        if (!ActivityUtils.isActivityUsable(activity) || AdManager.adConfig == null || AdManager.adConfig.sequence == null || AdManager.adConfig.sequence.trim().length() <= 0 || AdManager.adConfig.sequence.equals("0")) {
            AppUtils.adRequestFailed = true;
            ActivityUtils.logMessage("NativeNormalAdMethod", "loadNativeAd: Empty Sequnce");
            // 8 is View.GONE, so the empty container takes no space in the screen's layout.
            container.setVisibility(8);
            AdManager.hideShimmerLayout(nativeAdShimmerLayout);
            return;
        }
        String nextAdId = AdUtils.getNextNativeAdId(activity);
        // Any token containing the letter g, such as "g" or "gs", goes to Google before the
        // Facebook checks run.
        if (nextAdId.contains("gs") || nextAdId.contains("g")) {
            loadGoogleAd(container, activity, AdUtils.getGoogleNativeAdId(activity, nextAdId), adsSize, nextAdId, nativeAdShimmerLayout);
            return;
        }
        // Only the exact tokens "f" and "fs" reach Facebook, and the token itself is handed to
        // both the id lookup and the listener as adType.
        if (nextAdId.equals("f")) {
            adType = nextAdId;
        } else {
            // Any other token, e.g. "x", counts as an unmatched sequence: besides hiding the views
            // it also clears AdManager.isNativeAdLoaded, which the empty-sequence branch leaves
            // untouched.
            if (!nextAdId.equals("fs")) {
                AppUtils.adRequestFailed = true;
                ActivityUtils.logMessage("NativeNormalAdMethod", "loadNativeAd: No Match Sequnce");
                container.setVisibility(8);
                AdManager.hideShimmerLayout(nativeAdShimmerLayout);
                ActivityUtils.logMessage("NativeNormalAdMethod", "viewPagerAds loadNativeAd-Not found AdType: 00000");
                AdManager.isNativeAdLoaded = false;
                return;
            }
            adType = "fs";
        }
        loadFacebookAd(container, activity, AdUtils.getFacebookNativeAdId(activity, adType), adsSize, adType, nativeAdShimmerLayout);
    }


    /**
     * Starts a Google native ad request for adId, handing the container, activity, size, adType
     * and shimmer to the listener objects it creates. A null or blank id only hides the container
     * and logs; unlike loadNativeAd's early exits, it leaves the shimmer and the shared flags as
     * they are.
     */
    public static void loadGoogleAd(final LinearLayout container, final Activity currentActivity, String adId, final String adsSize, final String adType, final ShimmerFrameLayout nativeAdShimmerLayout) {
        if (adId != null && adId.trim().length() > 0) {
             // The shimmer is shown only after the id is known to be present, so a missing id
             // never starts the placeholder animation.
             AdManager.showNativeAdShimmer(nativeAdShimmerLayout);

            d6.e_2 builder = new d6.e_2(currentActivity, adId);
            builder.c(new GoogleNativeAdListener(1));
            builder.b(new GoogleNativeAdLoadedHandler(1, currentActivity, container, nativeAdShimmerLayout, adsSize));

            n3.l_2 optionsBuilder = new n3.l_2(1);
            optionsBuilder.a = true;
            a0_2 options = new a0_2(optionsBuilder);
            try {
                // Applies the native ad options to the loader
                zzbgt nativeAdOptions = new zzbgt(4, false, -1, false, 1, new c3_2(options), false, 0, 0, false, 1 - 1);
                builder.b.zzo(nativeAdOptions);
            } catch (RemoteException e) {
                // A RemoteException is logged and execution continues, so the request still goes
                // ahead without these options.
                l0_2.k("Failed to specify native ad options", e);
            }

            builder.c(new GoogleNativeAdFallbackListener(container, currentActivity, adsSize, adType, nativeAdShimmerLayout));
            builder.a().a(new d6.h_2(new d6.g_2()));
        } else {
            container.setVisibility(8);
            ActivityUtils.logMessage("NativeNormalAdMethod", "loadNativeAdForGoogle: ad id not found");
        }
    }

    /**
     * Renders a loaded Facebook NativeAd into container. It inflates the size-specific layout
     * inside a fresh NativeAdLayout, applies the configured colours, fills title, body and button,
     * then registers the view for interaction. AdManager.adConfig and its backgroundColor are read
     * without checks, so both must be set and parseable. Each call appends a new child to
     * container without removing earlier ones.
     */
    public static void populateFacebookView(NativeAd nativeAd, Activity currentActivity, LinearLayout container, String adsSize) {
        // Unregistering first detaches the ad from any view it was bound to before, so it can be
        // bound to the new layout below.
        nativeAd.unregisterView();

        // 0 is View.VISIBLE, undoing the GONE that the failure paths set.
        container.setVisibility(0);
        LayoutInflater inflater = LayoutInflater.from(currentActivity);
        NativeAdLayout nativeAdLayout = new NativeAdLayout(currentActivity);
        // "FULL", "MEDIUM" and "SMALL" pick their own layouts, and any other value, including
        // "BIG", falls back to the big layout; e.g. "SMALL" inflates native_extra_small_facebook.
        LinearLayout adView = (LinearLayout) inflater.inflate(adsSize.equals("FULL") ? R.layout.native_full_facebook : adsSize.equals("MEDIUM") ? R.layout.native_medium_facebook : adsSize.equals("SMALL") ? R.layout.native_extra_small_facebook : R.layout.native_big_facebook, nativeAdLayout, false);
        adView.setBackgroundColor(Color.parseColor(AdManager.adConfig.backgroundColor));
        nativeAdLayout.addView(adView);
        container.addView(nativeAdLayout);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        com.facebook.ads.AdOptionsView adOptionsView = new com.facebook.ads.AdOptionsView(currentActivity, nativeAd, nativeAdLayout);
        // Clearing before adding ensures the AdChoices container holds only the freshly built
        // options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView adIconView = adView.findViewById(R.id.native_ad_icon);
        TextView titleView = adView.findViewById(R.id.native_ad_title);

        MediaView adMediaView = adView.findViewById(R.id.native_ad_media);
        TextView bodyView = adView.findViewById(R.id.native_ad_body);
        Button button = adView.findViewById(R.id.native_ad_call_to_action);

        if (button != null) {
            // Button tint accepts colours with or without a leading '#'. A value longer than five
            // characters that contains '#' is parsed as is, e.g. "#FF5722", while "FF5722" gets
            // '#' prepended. Null or shorter values keep the layout's own tint.
            if (AdManager.adConfig != null && AdManager.adConfig.buttonColor != null && AdManager.adConfig.buttonColor.length() > 5 && AdManager.adConfig.buttonColor.contains("#")) {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.adConfig.buttonColor)));
            } else if (AdManager.adConfig != null && AdManager.adConfig.buttonColor != null && AdManager.adConfig.buttonColor.length() > 5) {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.adConfig.buttonColor)));
            }
        }
        titleView.setText(nativeAd.getAdvertiserName());
        bodyView.setText(nativeAd.getAdBodyText());
        // 4 is View.INVISIBLE, so a missing call to action keeps its space instead of collapsing
        // the layout.
        button.setVisibility(!nativeAd.hasCallToAction() ? 4 : 0);
        button.setText(nativeAd.getAdCallToAction());
        // Only the title and the button are registered as clickable; the media and icon views are
        // passed to registerViewForInteraction separately.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(button);
        nativeAd.registerViewForInteraction(adView, adMediaView, adIconView, clickableViews);

    }

    /**
     * Binds a loaded Google NativeAd to an already inflated NativeAdView. It registers the
     * headline, body and call-to-action views by id, adds icon and media views depending on size,
     * and fills each with the ad's assets. setNativeAd comes last, after every asset view has been
     * registered and filled.
     */
    public static void populateGoogleView(com.google.android.gms.ads.nativead.NativeAd nativeAdData, NativeAdView nativeAdView, String adsSize) {
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        Button button = (Button) nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setCallToActionView(button);

        if (button != null) {
            if (AdManager.adConfig != null && AdManager.adConfig.buttonColor != null && AdManager.adConfig.buttonColor.length() > 5 && AdManager.adConfig.buttonColor.contains("#")) {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.adConfig.buttonColor)));
            } else if (AdManager.adConfig != null && AdManager.adConfig.buttonColor != null && AdManager.adConfig.buttonColor.length() > 5) {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.adConfig.buttonColor)));
            }
        }
        // Only FULL and BIG register a media view, so MEDIUM, SMALL and other sizes show no media
        // even when the ad has some; all four named sizes register the icon.
        if (adsSize.equals("FULL")) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setMediaView((com.google.android.gms.ads.nativead.MediaView) nativeAdView.findViewById(R.id.ad_media));
        }
        if (adsSize.equals("BIG")) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setMediaView((com.google.android.gms.ads.nativead.MediaView) nativeAdView.findViewById(R.id.ad_media));
        }
        if (adsSize.equals("MEDIUM")) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        }
        if (adsSize.equals("SMALL")) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        }
        // Other sizes skip this block because no icon view was registered for them; a missing icon
        // is set INVISIBLE (4) so it keeps its space.
        if (adsSize.equals("FULL") || adsSize.equals("BIG") || adsSize.equals("MEDIUM") || adsSize.equals("SMALL")) {
            if (nativeAdData.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(4);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAdData.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(0);
            }
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAdData.getHeadline());
        // The media view stays null for sizes that never registered one, hence the guard.
        if (nativeAdView.getMediaView() != null) {
            nativeAdView.getMediaView().setMediaContent(nativeAdData.getMediaContent());
        }
        // Missing body and call-to-action text are hidden with INVISIBLE rather than removed,
        // keeping each layout's spacing stable.
        if (nativeAdData.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(4);
        } else {
            nativeAdView.getBodyView().setVisibility(0);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAdData.getBody());
        }
        if (nativeAdData.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(4);
        } else {
            nativeAdView.getCallToActionView().setVisibility(0);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAdData.getCallToAction());
        }
        nativeAdView.setNativeAd(nativeAdData);
    }

    /**
     * Displays whatever loadedAd holds. A Google ad is inflated into the size-specific Google
     * layout, given the background colour, populated and appended to container. A Facebook ad goes
     * to populateFacebookView, which does its own inflation. For null or any other object nothing
     * happens, and the container's visibility is left unchanged.
     */
    public static void showNativeAd(Activity currentActivity, LinearLayout container, String adsSize) {
        NativeAdView nativeAdView;
        Object ad = loadedAd;
        if (ad instanceof com.google.android.gms.ads.nativead.NativeAd) {
            container.setVisibility(0);
            if (adsSize.equals("FULL")) {
                nativeAdView = (NativeAdView) currentActivity.getLayoutInflater().inflate(R.layout.native_full_google, null);
            } else if (adsSize.equals("MEDIUM")) {
                nativeAdView = (NativeAdView) currentActivity.getLayoutInflater().inflate(R.layout.native_medium_google, null);
            } else {
                // SMALL picks the extra-small layout, and every other unmatched size, including
                // BIG, uses the big layout, matching the Facebook mapping.
                nativeAdView = (NativeAdView) (adsSize.equals("SMALL") ? currentActivity.getLayoutInflater().inflate(R.layout.native_extra_small_google, null) : currentActivity.getLayoutInflater().inflate(R.layout.native_big_google, null));
            }
            // backgroundColor must be a colour string Color.parseColor accepts, such as "#FFFFFF";
            // otherwise it throws IllegalArgumentException. Unlike buttonColor, no '#' is added
            // here.
            nativeAdView.setBackgroundColor(Color.parseColor(AdManager.adConfig.backgroundColor));
            populateGoogleView((com.google.android.gms.ads.nativead.NativeAd) loadedAd, nativeAdView, adsSize);
            container.addView(nativeAdView);
        } else if (ad instanceof NativeAd) {
            container.setVisibility(0);
            populateFacebookView((NativeAd) loadedAd, currentActivity, container, adsSize);
        }
    }

    /**
     * Starts a Facebook native ad request for facebookId. FacebookNativeAdListener receives the
     * NativeAd instance itself along with the container, size, adType and shimmer. A null or blank
     * id hides the container and returns before the shimmer is shown.
     */
    public static void loadFacebookAd(final LinearLayout container, Activity currentActivity, String facebookId, String adsSize, String adType, final ShimmerFrameLayout nativeAdShimmerLayout) {

        if (facebookId == null || facebookId.trim().length() <= 0) {
            container.setVisibility(8);
            ActivityUtils.logMessage("NativeNormalAdMethod", "loadNativeAdForFacebook: ad id not found");
            return;
        }
       AdManager.showNativeAdShimmer(nativeAdShimmerLayout);

        NativeAd nativeAd = new NativeAd(currentActivity, facebookId);
        // The listener goes in through the load config built from this same NativeAd, so it is in
        // place when loadAd starts the request.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener(container, currentActivity, adsSize, adType, nativeAdShimmerLayout, nativeAd)).build());

    }
}
