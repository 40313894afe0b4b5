package androidx.datastore.preferences.protobuf;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdManager;

import helpers.ActivityUtils;

import nativeads.NativeAdLoader2;

/**
 * App listener (not a DataStore class) of the native fallback load (NativeAdPreloader, kind 11):
 * keeps the loaded Google ad for the next screen, like FacebookNativeAdListener2 does for Facebook.
 */
public final class i_2 implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ActivityUtils.log("PreloadNativeAdOnFail", "onNativeAdLoaded: Google Native");
        NativeAdLoader2.loadedAd = nativeAd;
        AdManager.isInitialized = true;
    }
}
