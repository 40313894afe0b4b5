/*
 * Loads a replacement native ad after a failed one, choosing the network from the next mapped id.
 * retryNativeAdOnFail maps the failed ad type to the next id through AdUtils and routes it. It
 * uses the same rule as NativeAdLoader2: ids containing "g" go to Google, while "f" or "fs" go to
 * Facebook. The loaders only start requests; results reach NativeAdLoader2.loadedAd through their
 * listeners, with no timeout and no broadcast.
 */
package nativeads;

import app.ads.AdManager;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.google.android.gms.internal.ads.zzbgt;

import helpers.ActivityUtils;

import utils.AppUtils;

import d6.a0_2;
import d6.e_2;
import d6.f_2;

import l6.c3_2;

import o6.l0_2;

import app.util.AdUtils;

public abstract class NativeAdPreloader {
    /**
     * A blank id hides the given layout and returns without loading. Otherwise
     * FacebookNativeAdListener2 keeps the new ad and publishes it on success. Unlike the main
     * loader, no media cache flag is set.
     */
    public static void loadFacebookNativeAd(final LinearLayout linearLayout, final Activity activity, final String adId) {
        if (adId == null || adId.trim().length() <= 0) {
            linearLayout.setVisibility(View.GONE);
            ActivityUtils.log("PreloadNativeAdOnFail", "loadNativeAdForFacebook: ad id not found");
            return;
        }
        NativeAd nativeAd = new NativeAd(activity, adId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener2(nativeAd)).build());
    }

    /**
     * Same blank-id rule as the Facebook loader. The builder gets GoogleNativeAdListener instances
     * 3 and 4 around the options step, and a fresh request is built for each call.
     */
    public static void loadGoogleNativeAd(final LinearLayout linearLayout, final Activity activity, final String str) {
        if (str == null || str.trim().length() <= 0) {
            linearLayout.setVisibility(View.GONE);
            ActivityUtils.log("PreloadNativeAdOnFail", "loadNativeAdForGoogle: ad id not found");
            return;
        }
        e_2 builder = new e_2(activity, str);
        builder.c(new GoogleNativeAdListener(3));
        builder.b(new androidx.datastore.preferences.protobuf.i_2(11));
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
        builder.c(new GoogleNativeAdListener(4));
        f_2 adLoader = builder.a();
        d6.g_2 adRequest = new d6.g_2();
        adLoader.a(new d6.h_2(adRequest));
    }

    public static void retryNativeAdOnFail(LinearLayout linearLayout, Activity activity, String adType) {
        // The failed ad type is mapped to the next id in the sequence before routing.
        String nextAdId = AdUtils.findMappedAdIdFour(adType);
        ActivityUtils.log("PreloadNativeAdOnFail", "Native Ad Fail Ad Type: " + adType + "  New Load --> " + nextAdId);
        if (nextAdId.contains("gs") || nextAdId.contains("g")) {
            loadGoogleNativeAd(linearLayout, activity, AdUtils.getGoogleNativeAdId(activity, nextAdId));
        } else if (nextAdId.equals("f") || nextAdId.equals("fs")) {
            loadFacebookNativeAd(linearLayout, activity, AdUtils.getFacebookNativeAdId(activity, nextAdId));
        } else {
            // An unmatched id ends the retry: it sets the failure flag and clears
            // AdManager.isInitialized without touching the layout.
            AppUtils.nativeAdLoadFailed = true;
            ActivityUtils.log("PreloadNativeAdOnFail", "viewPagerAds showNativeAdOnFail-Not found AdType: 00000");
            AdManager.isInitialized = false;
        }
    }
}
