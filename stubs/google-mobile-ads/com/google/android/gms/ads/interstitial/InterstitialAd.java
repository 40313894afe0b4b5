// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): an interstitial ad. Loading
// gives a placeholder on the main thread; show() opens a full-screen placeholder that the user closes.
// No network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.FullScreenPlaceholderAd;
import com.google.android.gms.internal.ads.Placeholders;

public abstract class InterstitialAd extends FullScreenPlaceholderAd {

    protected InterstitialAd() {
    }

    /** The app's load callbacks cast the ad to q6.a_2 (this class under its obfuscated name), so that is what they get. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        Placeholders.load(adUnitId, loadCallback, q6.a_2::new);
    }

    /** An ad is shown once; a second show fails. */
    public void show(Activity activity) {
        showOnce(activity, null);
    }
}
