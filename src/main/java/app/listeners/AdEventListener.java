package app.listeners;

/**
 * Told when a rewarded or rewarded-interstitial ad closes (AdManager.adEventListener), with
 * whether the reward was earned.
 */
public interface AdEventListener {
    void onAdClosed(boolean isRewardLoaded);
}
