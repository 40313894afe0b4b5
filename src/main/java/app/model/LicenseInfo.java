package app.model;

/**
 * The part of the remote ad config (app.config.AdConfig, which extends this) that the intro pages
 * and the editor's unlock gate read under these names. AdConfig's setters fill it.
 */
public class LicenseInfo {
    // show_fullscreen_native: a full-screen native ad may be shown.
    public int adsEnabled;
    // show_native: the native network order ("0" = none).
    public String adType = "";
    // is_preload_native_ads: 1 = the preloaded native ad is shown.
    public int fullScreenFlag;
    // show_reward_dialog_or_vip_screen: 0 = ad dialog, 1 = premium screen, 2 = other unlock.
    public int subscriptionStatus;
    // is_reward_or_reward_interstitial: "0" = rewarded video, else rewarded interstitial.
    public String rewardAdType = "";
}
