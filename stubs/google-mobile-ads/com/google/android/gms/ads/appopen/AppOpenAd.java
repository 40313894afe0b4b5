// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): an app-open ad. Loading gives a
// placeholder on the main thread; show() opens a full-screen placeholder that the user closes. No network.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.FullScreenPlaceholderAd;
import com.google.android.gms.internal.ads.Placeholders;

public abstract class AppOpenAd extends FullScreenPlaceholderAd {

    protected AppOpenAd() {
    }

    /**
     * The orientation does not change the placeholder. The app's load callbacks cast the ad to f6.b_2
     * (this class under its obfuscated name), so that is what they get.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        Placeholders.load(adUnitId, loadCallback, f6.b_2::new);
    }

    /** An ad is shown once; a second show fails. */
    public void show(Activity activity) {
        showOnce(activity, null);
    }

    /** Raw AdLoadCallback, because the app's callbacks override onAdLoaded(Object). */
    @SuppressWarnings("rawtypes")
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
