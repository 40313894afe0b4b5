/*
 * A listener for an Audience Network native banner that works in one of two modes, chosen by which
 * constructor is called. In display mode (type 0), a loaded ad is rendered into the container with
 * a configured background colour, and an error goes to BannerAdLoader.loadBannerWithFallback. In
 * preload mode (type 1), a loaded ad is stored in the static NativeBannerAdCache.cachedAd. An
 * error then clears that cache and calls PreloadBannerAdLoader.showAdOnBannerFail. Both modes stop
 * the shimmer on load, and click, impression and media callbacks only log under a tag for the
 * mode.
 */
package app.ads.banner;

import helpers.ActivityUtils;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

import app.ads.AdManager;

public final class PreloadableBannerListener implements NativeAdListener {

    public final Activity activity;
    public final LinearLayout container;
    /**
     * The ad type key for this attempt. onError passes it to the fallback loaders so that they can
     * pick a replacement.
     */
    public final String adKey;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Fixed at 60 for every instance and forwarded as the banner height to the fallback if this ad
     * fails.
     */
    public final int adSize;
    public final NativeBannerAd nativeAd;
    public final int type;

    /**
     * The display-mode constructor. It differs from the preload one only in parameter order
     * (container before activity), so swapping the first two arguments changes the mode.
     */
    public PreloadableBannerListener(LinearLayout linearLayout, Activity activity, String str, ShimmerFrameLayout shimmerFrameLayout, NativeBannerAd nativeBannerAd) {
        this.type = 0;
        this.container = linearLayout;
        this.activity = activity;
        this.adKey = str;
        this.shimmerLayout = shimmerFrameLayout;
        this.adSize = 60;
        this.nativeAd = nativeBannerAd;
    }

    /**
     * The preload-mode constructor, with the activity first.
     */
    public PreloadableBannerListener(Activity activity, LinearLayout linearLayout, String str, ShimmerFrameLayout shimmerFrameLayout, NativeBannerAd nativeBannerAd) {
        this.type = 1;
        this.activity = activity;
        this.container = linearLayout;
        this.adKey = str;
        this.shimmerLayout = shimmerFrameLayout;
        this.adSize = 60;
        this.nativeAd = nativeBannerAd;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        switch (this.type) {
            case 0:
                Log.d("BannerNormalAd", "onAdClicked: Facebook Native Banner");
                return;
            default:
                Log.d("PreloadBannerAd", "onAdClicked: Facebook Native Banner");
                return;
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        int i = this.type;
        Activity activity = this.activity;
        NativeBannerAd nativeBannerAd = this.nativeAd;
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        switch (i) {
            case 0:
                AdManager.hideShimmer(shimmerFrameLayout);
                ActivityUtils.logDebug("BannerNormalAd", "onAdLoaded: Facebook Native Banner");
                // Rendering proceeds only for the same ad instance this listener was built with.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    nativeBannerAd.unregisterView();
                    LinearLayout linearLayout = this.container;
                    linearLayout.setVisibility(0);
                    NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
                    View inflate = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_facebook, (ViewGroup) nativeAdLayout, false);
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so the configured value must be a colour such as "#RRGGBB".
                    inflate.setBackgroundColor(Color.parseColor(AdManager.adConfig.nativeBannerBackgroundColor));
                    nativeAdLayout.addView(inflate);
                    linearLayout.addView(nativeAdLayout);
                    RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
                    // Clearing the AdChoices slot first prevents duplicate AdChoices views after
                    // repeated loads.
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adOptionsView, 0);
                    TextView textView = (TextView) inflate.findViewById(R.id.native_ad_title);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.native_ad_social_context);
                    MediaView mediaView = (MediaView) inflate.findViewById(R.id.native_icon_view);
                    Button button = (Button) inflate.findViewById(R.id.native_ad_call_to_action);
                    button.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE (4) keeps the button's space when the ad has no call to action.
                    button.setVisibility(nativeBannerAd.hasCallToAction() ? 0 : 4);
                    textView2.setText(nativeBannerAd.getAdSocialContext());
                    textView.setText(nativeBannerAd.getAdvertiserName());
                    ArrayList<View> arrayList = new ArrayList<>();
                    arrayList.add(textView);
                    arrayList.add(button);
                    // The ad is bound to the inflated root. Only the title and the button are
                    // registered as clickable.
                    nativeBannerAd.registerViewForInteraction(inflate, mediaView, arrayList);
                    return;
                }
                return;
            default:
                AdManager.hideShimmer(shimmerFrameLayout);
                // Besides the log line, preload mode also shows a debug message through
                // ActivityUtils.showDebugMessage.
                ActivityUtils.showDebugMessage(activity, "onAdLoaded: Facebook Native Banner");
                ActivityUtils.logDebug("PreloadBannerAd", "onAdLoaded: Facebook Native Banner");
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    // The container is not touched here; the ad is only stored in the static
                    // cache.
                    NativeBannerAdCache.cachedAd = nativeBannerAd;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        int i = this.type;
        String str = this.adKey;
        LinearLayout linearLayout = this.container;
        Activity activity = this.activity;
        int i2 = this.adSize;
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        switch (i) {
            case 0:
                ActivityUtils.logDebug("BannerNormalAd", "onError: Facebook Native Banner");
                // Display mode does not stop the shimmer itself. The fallback either starts
                // another load or, when nothing matches, hides the shimmer and the container.
                BannerAdLoader.loadBannerWithFallback(i2, activity, linearLayout, shimmerFrameLayout, str);
                return;
            default:
                // Any previously cached ad is dropped, so the cache is null after a failed
                // preload.
                NativeBannerAdCache.cachedAd = null;
                ActivityUtils.showDebugMessage(activity, "onError: Facebook Native Banner");
                ActivityUtils.logDebug("PreloadBannerAd", "onError: Facebook Native Banner");
                PreloadBannerAdLoader.showAdOnBannerFail(i2, activity, linearLayout, shimmerFrameLayout, str);
                return;
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        switch (this.type) {
            case 0:
                Log.d("BannerNormalAd", "onLoggingImpression: Facebook Native Banner");
                return;
            default:
                Log.d("PreloadBannerAd", "onLoggingImpression: Facebook Native Banner");
                return;
        }
    }


    @Override
    public final void onMediaDownloaded(Ad ad) {
        switch (this.type) {
            case 0:
                Log.d("BannerNormalAd", "onMediaDownloaded: Facebook Native Banner");
                return;
            default:
                Log.d("PreloadBannerAd", "onMediaDownloaded: Facebook Native Banner");
                return;
        }
    }
}
