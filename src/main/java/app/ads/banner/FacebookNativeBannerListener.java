/*
 * A listener for an Audience Network NativeBannerAd that fills a container with the inflated
 * native_banner_facebook layout once the ad loads. Both a load and an error stop the shimmer
 * placeholder; the other callbacks only log. Rendering happens only when the loaded ad is the same
 * instance this listener was built with, so any other ad leaves the container untouched.
 */
package app.ads.banner;

import helpers.ActivityUtils;

import android.app.Activity;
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

public final class FacebookNativeBannerListener implements NativeAdListener {

    public final Activity activity;
    public final LinearLayout container;
    public final NativeBannerAd nativeAd;
    public final ShimmerFrameLayout shimmerLayout;


    public FacebookNativeBannerListener(ShimmerFrameLayout shimmerFrameLayout, NativeBannerAd nativeBannerAd, Activity activity, LinearLayout linearLayout) {
        this.shimmerLayout = shimmerFrameLayout;
        this.nativeAd = nativeBannerAd;
        this.activity = activity;
        this.container = linearLayout;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d("BannerAdFail", "onAdClicked: Facebook Native Banner");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        AdManager.hideShimmer(this.shimmerLayout);
        ActivityUtils.logDebug("BannerAdFail", "onAdLoaded: Facebook Native Banner");
        NativeBannerAd nativeBannerAd = this.nativeAd;
        // This is an identity check, not equals. Only the exact ad object built in
        // BannerAdLoader.loadFacebookBanner is rendered.
        if (nativeBannerAd != null && nativeBannerAd == ad) {
            // Any earlier view registration is cleared before the ad is bound to the new views
            // below.
            nativeBannerAd.unregisterView();
            LinearLayout linearLayout = this.container;
            // VISIBLE (0). The container may have been hidden earlier, for example by a blank-id
            // load.
            linearLayout.setVisibility(0);
            Activity activity = this.activity;
            NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
            // The layout is inflated against the NativeAdLayout to get its layout params but is
            // not attached (false). It is added explicitly on the next line.
            View inflate = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_facebook, (ViewGroup) nativeAdLayout, false);
            nativeAdLayout.addView(inflate);
            linearLayout.addView(nativeAdLayout);
            RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
            // Clearing the slot first keeps repeated loads from stacking several AdChoices views
            // in it.
            relativeLayout.removeAllViews();
            relativeLayout.addView(adOptionsView, 0);
            TextView textView = (TextView) inflate.findViewById(R.id.native_ad_title);
            MediaView mediaView = (MediaView) inflate.findViewById(R.id.native_icon_view);
            Button button = (Button) inflate.findViewById(R.id.native_ad_call_to_action);
            button.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE (4) rather than GONE keeps the button's space, so the row does not shift
            // when the ad has no call to action.
            button.setVisibility(nativeBannerAd.hasCallToAction() ? 0 : 4);
            textView.setText(nativeBannerAd.getAdvertiserName());
            ArrayList<View> arrayList = new ArrayList<>();
            // Only the title and the button are registered as clickable. The icon MediaView is
            // passed separately as the ad's icon view.
            arrayList.add(textView);
            arrayList.add(button);
            nativeBannerAd.registerViewForInteraction(inflate, mediaView, arrayList);
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // A failure only stops the shimmer. The container keeps its current visibility and no
        // fallback is tried.
        AdManager.hideShimmer(this.shimmerLayout);
        ActivityUtils.logDebug("BannerAdFail", "onError: Facebook Native Banner");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("BannerAdFail", "onLoggingImpression: Facebook Native Banner");
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.d("BannerAdFail", "onMediaDownloaded: Facebook Native Banner");
    }
}
