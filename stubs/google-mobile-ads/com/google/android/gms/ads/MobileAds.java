// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): SDK start-up. No network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.Placeholders;

public final class MobileAds {

    private MobileAds() {
    }

    /** There is nothing to start, so the listener hears of completion on the main thread at once. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        Placeholders.post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
