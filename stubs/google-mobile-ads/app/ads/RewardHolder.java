// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): a rewarded ad load whose
// loader's listener DispatchRunnable type 18 tells of a failed load (error code 1).
package app.ads;

public final class RewardHolder {

    /** The loader of the rewarded ad; its listener may be null. */
    public static final class Loader {
        public InterstitialHolder.Listener listener;
    }

    public final Loader loader = new Loader();
}
