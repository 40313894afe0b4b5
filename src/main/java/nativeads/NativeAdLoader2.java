/*
 * Renders the most recently loaded native ad into a caller's container, then starts the next load
 * so a later call has something to show. showNativeAd first checks the static loadedAd. A Google
 * ad is bound into an inflated NativeAdView, and a Facebook ad is bound into a NativeAdLayout.
 * Anything else renders nothing. The second phase picks the next network id from AdUtils and
 * starts a Google or Facebook request whose listeners fill loadedAd or report failure. For
 * activities it also arms a 15-second AdLoadTimer, which sendAdLoadOrFailBroadcast cancels once an
 * outcome is reported.
 */
package nativeads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbgt;

import app.ads.AdManager;

import callbacks.NativeAdLoadedCallback;

import helpers.ActivityUtils;

import app.config.AdConfig;

import utils.AppUtils;

import d6.a0_2;
import d6.e_2;
import d6.f_2;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import l6.c3_2;

import o6.l0_2;

import ads3.AdLoadTimer;

import app.util.AdUtils;

import java.util.ArrayList;

public abstract class NativeAdLoader2 {
    /**
     * Holds either a com.google.android.gms.ads.nativead.NativeAd or a Facebook NativeAd. Other types are ignored when rendering. It is
     * not cleared after rendering, so every later call shows the same object until a listener
     * replaces it.
     */
    public static Object loadedAd = null;
    /**
     * At most one timer is held: each new start cancels the previous one, and
     * sendAdLoadOrFailBroadcast cancels it and sets it to null.
     */
    public static CountDownTimer timeoutTimer;

    /**
     * Stops the pending timeout before reporting. A null context still cancels the timer but sends
     * nothing. The action is the package name plus a suffix; for a package named a.b it is
     * a.b_AD_LOAD_OR_FAIL, with the boolean outcome in the AD_LOAD extra.
     */
    public static void sendAdLoadOrFailBroadcast(Context context, boolean adLoaded) {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        if (context != null) {
            ActivityUtils.log("PreloadNativeAd", "sendBroadcastOnADLoadORFail: " + adLoaded);
            Intent intent = new Intent(context.getPackageName() + "_AD_LOAD_OR_FAIL");
            intent.putExtra("AD_LOAD", adLoaded);
            context.sendBroadcast(intent);
        }
    }

    /**
     * nativeAdType picks the layout. "FULL", "MEDIUM" and "SMALL" map to their own layouts, and
     * any other value, including "BIG", falls through to the big layout. Rendering and the
     * follow-up load are independent: the load still runs when nothing was rendered, but only if
     * isActivity is true or AdUtils allows a new request.
     */
    public static void showNativeAd(final Activity activity, final String nativeAdType, final LinearLayout frameLayout, final ShimmerFrameLayout shimmerLayout, final boolean isActivity) {
        // The passed shimmer is hidden even when loadedAd is null and nothing is shown.
        AdManager.hideShimmerLayout(shimmerLayout);
        String id;
        String facebookAdId;
        if (loadedAd != null) {
            if (loadedAd instanceof com.google.android.gms.ads.nativead.NativeAd) {
                frameLayout.setVisibility(View.VISIBLE);
                NativeAdView nativeAdObj = (NativeAdView) activity.getLayoutInflater().inflate(
                        nativeAdType.equals("FULL") ? R.layout.native_full_google : nativeAdType.equals("MEDIUM") ? R.layout.native_medium_google : nativeAdType.equals("SMALL") ? R.layout.native_extra_small_google : R.layout.native_big_google, null
                );

                // adConfig must be non-null here and backgroundColor must be a color
                // Color.parseColor accepts; otherwise this line throws before anything is added.
                nativeAdObj.setBackgroundColor(Color.parseColor(AdManager.adConfig.backgroundColor));
                com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) loadedAd;

                nativeAdObj.setHeadlineView(nativeAdObj.findViewById(R.id.ad_headline));
                nativeAdObj.setBodyView(nativeAdObj.findViewById(R.id.ad_body));
                nativeAdObj.setCallToActionView((Button) nativeAdObj.findViewById(R.id.ad_call_to_action));
                Button btn = (Button) nativeAdObj.getCallToActionView();
                if (btn != null) {
                    // Values longer than five characters are applied. One containing '#' is parsed
                    // as is, and one without it gets '#' prepended, so "FF0000" becomes "#FF0000".
                    // Null or shorter values keep the layout's own tint.
                    if (AdManager.adConfig != null && AdManager.adConfig.buttonColor != null && AdManager.adConfig.buttonColor.length() > 5 && AdManager.adConfig.buttonColor.contains("#")) {
                        btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.adConfig.buttonColor)));
                    } else if (AdManager.adConfig != null && AdManager.adConfig.buttonColor != null && AdManager.adConfig.buttonColor.length() > 5) {
                        btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.adConfig.buttonColor)));
                    }
                }
                // FULL and BIG bind both the icon and the media view, while MEDIUM and SMALL bind
                // only the icon. Any other type binds neither.
                if (nativeAdType.equals("FULL")) {
                    nativeAdObj.setIconView(nativeAdObj.findViewById(R.id.ad_app_icon));
                    nativeAdObj.setMediaView(nativeAdObj.findViewById(R.id.ad_media));
                }
                if (nativeAdType.equals("BIG")) {
                    nativeAdObj.setIconView(nativeAdObj.findViewById(R.id.ad_app_icon));
                    nativeAdObj.setMediaView(nativeAdObj.findViewById(R.id.ad_media));
                }
                if (nativeAdType.equals("MEDIUM")) {
                    nativeAdObj.setIconView(nativeAdObj.findViewById(R.id.ad_app_icon));
                }
                if (nativeAdType.equals("SMALL")) {
                    nativeAdObj.setIconView(nativeAdObj.findViewById(R.id.ad_app_icon));
                }

                // Only the four named types assign an icon view. For any other type getIconView
                // would be null, so this block is skipped.
                if (nativeAdType.equals("FULL") || nativeAdType.equals("BIG") || nativeAdType.equals("MEDIUM") || nativeAdType.equals("SMALL")) {
                    if (nativeAd.getIcon() == null) {
                        nativeAdObj.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) nativeAdObj.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdObj.getIconView().setVisibility(View.VISIBLE);
                    }
                }
                // Missing assets are made INVISIBLE rather than GONE, so the layout keeps its
                // space and shape.
                if (nativeAd.getHeadline() == null) {
                    ((TextView) nativeAdObj.getHeadlineView()).setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) nativeAdObj.getHeadlineView()).setVisibility(View.VISIBLE);
                    ((TextView) nativeAdObj.getHeadlineView()).setText(nativeAd.getHeadline());
                }
                // The media view is set only for FULL and BIG, so the other types skip media
                // content.
                if (nativeAdObj.getMediaView() != null) {
                    nativeAdObj.getMediaView().setMediaContent(nativeAd.getMediaContent());
                }
                if (nativeAd.getBody() == null) {
                    nativeAdObj.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdObj.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdObj.getBodyView()).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    nativeAdObj.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdObj.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) nativeAdObj.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
                // Called after every asset view has been assigned and filled, so the SDK ties the
                // ad to the populated views.
                nativeAdObj.setNativeAd(nativeAd);
                // frameLayout is not cleared first, so each call appends another ad view to it.
                frameLayout.addView(nativeAdObj);
            } else if (loadedAd instanceof NativeAd) {
                frameLayout.setVisibility(View.VISIBLE);
                NativeAd facebookNativeAd = (NativeAd) loadedAd;
                // loadedAd is not cleared after rendering, so the same Facebook ad may already be
                // registered with an earlier layout. It is unregistered before being registered
                // again below.
                facebookNativeAd.unregisterView();
                LayoutInflater inflater = LayoutInflater.from(activity);
                NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
                // Inflated with nativeAdLayout as the parent for layout params but not attached.
                // It is added explicitly on the next lines.
                LinearLayout adView = (LinearLayout) inflater.inflate(
                        nativeAdType.equals("FULL") ? R.layout.native_full_facebook : nativeAdType.equals("MEDIUM") ? R.layout.native_medium_facebook : nativeAdType.equals("SMALL") ? R.layout.native_extra_small_facebook : R.layout.native_big_facebook,
                        nativeAdLayout,
                        false
                );
                adView.setBackgroundColor(Color.parseColor(AdManager.adConfig.backgroundColor));
                nativeAdLayout.addView(adView);
                frameLayout.addView(nativeAdLayout);
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(activity, facebookNativeAd, nativeAdLayout);
                // Clearing the container first keeps exactly one AdOptionsView at index 0, even if
                // the inflated layout already held children.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView tvNativeTitle = adView.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView tvNativeBody = adView.findViewById(R.id.native_ad_body);
                Button btnNativeCta = adView.findViewById(R.id.native_ad_call_to_action);


                if (btnNativeCta != null) {
                    if (AdManager.adConfig != null && AdManager.adConfig.buttonColor != null && AdManager.adConfig.buttonColor.length() > 5 && AdManager.adConfig.buttonColor.contains("#")) {
                        btnNativeCta.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.adConfig.buttonColor)));
                    } else if (AdManager.adConfig != null && AdManager.adConfig.buttonColor != null && AdManager.adConfig.buttonColor.length() > 5) {
                        btnNativeCta.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.adConfig.buttonColor)));
                    }
                }

                // The title slot shows the advertiser name.
                tvNativeTitle.setText(facebookNativeAd.getAdvertiserName());
                tvNativeBody.setText(facebookNativeAd.getAdBodyText());

                btnNativeCta.setVisibility(facebookNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                btnNativeCta.setText(facebookNativeAd.getAdCallToAction());

                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(tvNativeTitle);
                clickableViews.add(btnNativeCta);
                // Only the title and the call-to-action button are registered as clickable; the
                // media and icon views are passed separately for the SDK to fill.
                facebookNativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }
        }
        if (isActivity || AdUtils.shouldCallNewAdRequest(activity)) {
            // These views come from the activity itself, not from the frameLayout and shimmer
            // passed in, so hiding on failure affects the activity's adsLayout.
            final LinearLayout mainLayout = activity.findViewById(R.id.adsLayout);
            ShimmerFrameLayout activityShimmerLayout = activity.findViewById(R.id.shimmerLayout);
            AdManager.hideShimmerLayout(activityShimmerLayout);
            boolean isEnabled = false;
            if (ActivityUtils.canLoadAds(activity)) {
                AdConfig adConfig = AdManager.adConfig;
                // Loading is enabled only when canLoadAds passes and nativeAdStatus is non-blank
                // and not "0". For example, "1" enables loading, while "0" or "  " disables it.
                isEnabled = adConfig != null && adConfig.nativeAdStatus != null && adConfig.nativeAdStatus.trim().length() > 0 && !adConfig.nativeAdStatus.equals("0");
            }
            if (isEnabled) {
                // The routing rule is that any id containing "g" (such as "g" or "gs") takes the
                // Google branch. Only the exact ids "f" and "fs" take the Facebook branch, and
                // anything else is treated as an unmatched sequence.
                id = AdUtils.getNextNativeAdId(activity);
                if (id.contains("gs") || id.contains("g")) {
                    String adId = AdUtils.getGoogleNativeAdId(activity, id);
                    // A blank Google id hides the layout and returns without a timer or a
                    // broadcast, so a waiting activity is not told of the failure here.
                    if (adId == null || adId.trim().length() <= 0) {
                        mainLayout.setVisibility(View.GONE);
                        ActivityUtils.log("PreloadNativeAd", "loadNativeAdForGoogle: ad id not found");
                    } else {
                        if (isActivity) {
                            if (timeoutTimer != null) {
                                timeoutTimer.cancel();
                            }
                            // Only activity callers get the 15-second timeout, and it replaces any
                            // timer still running.
                            timeoutTimer = new AdLoadTimer(15000L, activity, 6).start();
                        }
                        e_2 builder = new e_2(activity, adId);
                        // Listeners are registered on the builder before it is built.
                        // NativeAdLoadedCallback receives isActivity and the activity so it can
                        // report back to that caller.
                        builder.c(new GoogleNativeAdListener(2));
                        builder.b(new NativeAdLoadedCallback(isActivity, activity));
                        n3.l_2 videoOptionsBuilder = new n3.l_2(1);
                        videoOptionsBuilder.a = true;
                        a0_2 videoOptions = new a0_2(videoOptionsBuilder);
                        try {
                            // keeps the RemoteException catch valid for the compiler
                            if (false) {
                                throw (RemoteException) null;
                            }
                            builder.b.zzo(new zzbgt(4, false, -1, false, 1, new c3_2(videoOptions), false, 0, 0, false, 0));
                        } catch (RemoteException e) {
                            l0_2.k("Failed to specify native ad options", e);
                        }
                        // The fail listener gets mainLayout and the sequence id used for this
                        // attempt.
                        builder.c(new PreloadFailListener(isActivity, activity, mainLayout, id));
                        // A fresh request object is built for every call, so no request state is
                        // shared between loads.
                        f_2 adLoader = builder.a();
                        d6.g_2 adRequest = new d6.g_2();
                        adLoader.a(new d6.h_2(adRequest));
                    }
                } else {
                    if (id.equals("f") || id.equals("fs")) {
                        facebookAdId = AdUtils.getFacebookNativeAdId(activity, id);
                        if (facebookAdId == null || facebookAdId.trim().length() <= 0) {
                            mainLayout.setVisibility(View.GONE);
                            ActivityUtils.log("PreloadNativeAd", "loadNativeAdForFacebook: ad id not found");
                        } else {
                            if (isActivity) {
                                if (timeoutTimer != null) {
                                    timeoutTimer.cancel();
                                }
                                timeoutTimer = new AdLoadTimer(15000L, activity, 6).start();
                            }
                            // A new Facebook ad object is created per call and handed to the
                            // listener, which receives the same routing context as the Google fail
                            // listener. MediaCacheFlag.ALL asks the SDK to cache all media assets
                            // as part of the load.
                            NativeAd facebookNative = new NativeAd(activity, facebookAdId);
                            PreloadNativeAdListener adListener = new PreloadNativeAdListener(isActivity, activity, mainLayout, id, facebookNative);
                            facebookNative.loadAd(facebookNative.buildLoadAdConfig().withAdListener(adListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
                        }
                    } else {
                        // An unmatched id sets the failure flag, hides the layout, broadcasts
                        // failure only to activity callers and clears AdManager.isInitialized.
                        ActivityUtils.log("PreloadNativeAd", "loadPreloadNativeSequnceAd: No Match Sequnce");
                        AppUtils.nativeAdLoadFailed = true;
                        if (mainLayout != null) {
                            mainLayout.setVisibility(View.GONE);
                        }
                        if (isActivity) {
                            sendAdLoadOrFailBroadcast(activity, false);
                        }
                        ActivityUtils.log("PreloadNativeAd", "viewPagerAds loadPreloadNativeSequnceAd-Not found AdType: 00000");
                        AdManager.isInitialized = false;
                    }
                }
            } else {
                // The disabled path reports failure the same way but leaves
                // AdManager.isInitialized unchanged.
                AppUtils.nativeAdLoadFailed = true;
                ActivityUtils.log("PreloadNativeAd", "loadPreloadNativeSequnceAd: Empty Sequnce");
                if (mainLayout != null) {
                    mainLayout.setVisibility(View.GONE);
                }
                if (isActivity) {
                    sendAdLoadOrFailBroadcast(activity, false);
                }
            }
        }
    }
}
