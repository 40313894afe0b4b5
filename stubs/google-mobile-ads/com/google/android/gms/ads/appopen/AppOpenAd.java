// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): an app-open ad. Loading gives a
// placeholder on the main thread; show() opens a full-screen placeholder that the user closes. No network.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.Placeholders;

public abstract class AppOpenAd {

    private FullScreenContentCallback callback;
    private boolean shown;

    protected AppOpenAd() {
    }

    /**
     * The orientation does not change the placeholder. The app's load callbacks cast the ad to f6.b_2
     * (this class under its obfuscated name), so that is what they get.
     */
    @SuppressWarnings("unchecked")
    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        final LoadAdError error = Placeholders.loadError(adUnitId);
        Placeholders.post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(new f6.b_2());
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

    /** Raw AdLoadCallback, because the app's callbacks override onAdLoaded(Object). */
    @SuppressWarnings("rawtypes")
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
