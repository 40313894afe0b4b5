// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): loads native ads. A load hands
// a placeholder native ad to the native-ad listener on the main thread. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.PlaceholderNativeAd;
import com.google.android.gms.internal.ads.Placeholders;
import com.google.android.gms.internal.ads.zzbgt;

public class AdLoader {

    private final String adUnitId;
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;

    protected AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
        this.nativeAdListener = builder.nativeAdListener;
    }

    public void loadAd(AdRequest adRequest) {
        final LoadAdError error = Placeholders.loadError(adUnitId);
        Placeholders.post(() -> {
            if (error != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
                return;
            }
            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(new PlaceholderNativeAd());
            }
        });
    }

    public static class Builder {

        /** Where the native ad options go (the app calls b.zzo(options)). */
        public final Options b = new Options();

        final String adUnitId;
        AdListener adListener;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** A later listener replaces an earlier one. */
        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** Holds the native ad options of a builder. The placeholder ad looks the same whatever they are. */
    public static final class Options {

        public zzbgt nativeAdOptions;

        public void zzo(zzbgt options) throws RemoteException {
            this.nativeAdOptions = options;
        }
    }
}
