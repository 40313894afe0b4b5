// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): an interstitial ad. Loading
// gives a placeholder on the main thread; show() opens a full-screen placeholder that the user closes.
// No network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.Placeholders;

public abstract class InterstitialAd {

    private FullScreenContentCallback callback;
    private boolean shown;

    protected InterstitialAd() {
    }

    /** The app's load callbacks cast the ad to q6.a_2 (this class under its obfuscated name), so that is what they get. */
    @SuppressWarnings("unchecked")
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        final LoadAdError error = Placeholders.loadError(adUnitId);
        Placeholders.post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(new q6.a_2());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** An ad is shown once; a second show fails. */
    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        Placeholders.showFullScreen(activity, callback, again, null);
    }
}
