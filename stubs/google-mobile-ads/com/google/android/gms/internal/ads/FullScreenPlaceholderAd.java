// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): what the full-screen formats of the
// stand-in (interstitial, app-open, rewarded, rewarded interstitial) share - the content callback and a
// placeholder that shows once. No network.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class FullScreenPlaceholderAd {

    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** An ad is shown once; a second show fails. A reward listener hears the reward just before the dismissal. */
    protected void showOnce(Activity activity, OnUserEarnedRewardListener rewardListener) {
        boolean again = shown;
        shown = true;
        Placeholders.showFullScreen(activity, callback, again, rewardListener);
    }
}
