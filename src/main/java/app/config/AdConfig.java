package app.config;

import app.model.LicenseInfo;

/**
 * The remote ad configuration (the "Flags" object of the ad server's reply), held in
 * AdManager.adConfig. ApiCallTask fills it through the setters, one per JSON key; a setter stores
 * the raw value and also the names the screens and ad loaders read it under. The failure path of
 * ApiCallTask writes the raw fields directly, so a fresh object must mean "ads off": every
 * sequence is "" and every count 0 until a setter says otherwise. The names read as LicenseInfo
 * (the superclass) are filled by the same setters; adsEnabled and adType are declared again here
 * with the types the failure path and the media screens use.
 */
public class AdConfig extends LicenseInfo {

    // Raw values, one per JSON key (types as the failure path of ApiCallTask writes them).
    public int adsPriority;
    public String googleBanner = "";
    public int showRate;
    public String adsSequence = "";
    public boolean isUpdate;
    public int showNative;
    public int showBanner;
    public String showReward = "";
    public String appOpenAd = "";
    public String googleNative = "";
    public String googleInterstitial = "";
    public String googleReward = "";
    public String googleAppOpenAd = "";
    public String facebookNativeBanner = "";
    public String facebookNative = "";
    public String facebookInterstitial = "";
    public String appVersionCode = "";
    public String isPreloadAds = "";
    public String isAdsLog = "";
    public int isAdsOnBack;
    public String appOpenOnStart = "";
    public boolean isAppOpenFail;
    public boolean isInterstitialFail;
    public String isNativeFail = "";
    public String nativePriority = "";
    public int isBannerFail;
    public String bannerPriority = "";
    public String appOpenAdsSequence = "";
    public int isInReview;
    public int isPreloadNativeAds;
    public int smallNativeBottom;
    public int nativeButtonColor;
    public String nativeBackgroundColor = "";
    public int hideNavigationMenu;
    public int showStartTutorial;
    public int skipLanguageSelection;
    public int isPreloadBannerAds;
    public int appOpenOnSettings;
    public int showRewardDialogOrVipScreen;
    public String isRewardOrRewardInterstitial = "";
    public String googleRewardInterstitial = "";
    public String showRewardInterstitial = "";
    public int interstitialAdTime;
    public int nativeRequest;
    public int nativeAdRequest;
    public int showFullscreenNative;
    public int showFullNativePos;
    public int adsVersion;
    public String adsEnabled = "";

    // ads_priority: an interstitial on every N-th call.
    public int interstitialAdFrequency;
    // ads_sequence: the interstitial network order ("g,f,gs1"...), also used on back press.
    public String interstitialAdSequence = "";
    public String interstitialIds = "";
    public String adSequence = "";
    // is_preload_ads: "1"/"2" = interstitial preload modes.
    public String interstitialPreloadMode = "";
    public String preloadType = "";
    // is_ads_onback: "1"/"2" = back-press preload modes.
    public String backPressMode = "";
    // interstitial_ad_time: seconds between two interstitials.
    public int adClickIntervalSeconds;
    // show_banner: the banner network order.
    public String bannerAdSequence = "";
    public String adPriority = "";
    // show_native: the native network order.
    public String nativeAdSequence = "";
    public String sequence = "";
    public String nativeAdStatus = "";
    // banner_priority / native_priority: a banner / native ad on every N-th call.
    public int bannerAdPriority;
    public int nativeAdPriority;
    // app_open: "1" turns the app-open ad on.
    public String appOpenStatus = "";
    public String appOpenAdSequence = "";
    // '@'-separated server ids per format.
    public String googleBannerIds = "";
    public String adMobBannerId = "";
    public String googleNativeIds = "";
    public String googleInterstitialIds = "";
    public String googleRewardedIds = "";
    public String googleAppOpenIds = "";
    public String googleRewardedInterstitialIds = "";
    public String facebookNativeBannerIds = "";
    public String facebookBannerNativeAdId = "";
    public String facebookNativeIds = "";
    public String facebookInterstitialIds = "";
    // is_app_open_fail / is_banner_fail / is_interstitial_fail / is_native_fail: "pos-id,..."
    // fallback lists.
    public String mappedAdIdsOne = "";
    public String mappedAdIdsTwo = "";
    public String mappedAdIdsThree = "";
    public String mappedAdIdsFour = "";
    public String retryOnFail = "";
    // is_preload_native_ads: 1 = screens show the preloaded native ad.
    public int nativeAdPreload;
    public int nativeAdMode;
    public int nativeAdType;
    public int nativeType;
    public int nativeAdFlag;
    public int bannerType;
    public int notificationNativePreload;
    // is_preload_banner_ads: 1 = screens show the preloaded banner.
    public int preloadBannerFlag;
    public int pinLockBannerPreload;
    public int bannerAdMode;
    public int activityAdMode;
    // native_button_color / native_background_color.
    public String buttonColor = "";
    public String backgroundColor = "";
    public String nativeBannerBackgroundColor = "";
    // hide_navigation_menu.
    public int adDialogHideNavigation;
    public int immersiveMode;
    // show_fullscreen_native.
    public int fullScreenNativeAd;
    // show_fullscreen_native / show_native / show_full_native_pos, as the intro pages read them.
    public int status;
    public String key = "";
    public int mode;
    public int introFlag;
    // show_reward_dialog_or_vip_screen: 0 = ad dialog, 1 = premium screen, 2 = other unlock.
    public int unlockMode;
    public int premiumMode;
    public int adMode;
    public int adType;
    public int type;
    // is_reward_or_reward_interstitial: "0" = rewarded video, else rewarded interstitial.
    public String adFormat = "";
    public String videoAdType = "";
    public String premiumOption = "";
    public String adValue = "";
    public String value = "";

    // Not sent by the server: they keep these values.
    public int adRequestInterval;
    public int nativeAdShimmerType;
    public int bannerShimmerType;
    public int quoteAdInterval;
    public int adStatus;
    public long expiryTime;

    // Runtime state of the app-open ad.
    public boolean isAppOpenLoading;
    public boolean retriedOnce;
    public boolean appOpenAdFailHandled;

    public int getAdsVersion() {
        return adsVersion;
    }

    /** An id list or a sequence counts as "on" unless it is blank or "0". */
    private static boolean isOn(String value) {
        return value != null && value.trim().length() > 0 && !value.trim().equals("0");
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /** Sequences read so far: null becomes "" and blanks around the list are dropped. */
    public void normalizeSequences() {
        adsSequence = orEmpty(adsSequence);
        interstitialAdSequence = orEmpty(interstitialAdSequence);
        interstitialIds = orEmpty(interstitialIds);
        adSequence = orEmpty(adSequence);
        bannerAdSequence = orEmpty(bannerAdSequence);
        adPriority = orEmpty(adPriority);
        nativeAdSequence = orEmpty(nativeAdSequence);
        sequence = orEmpty(sequence);
        nativeAdStatus = orEmpty(nativeAdStatus);
        appOpenAdSequence = orEmpty(appOpenAdSequence);
    }

    /** Banner and native ads show on every call until banner_priority / native_priority say otherwise. */
    public void normalizePriorities() {
        setBannerPriority(1);
        setNativePriority(1);
    }

    /** No fallback lists until the is_*_fail keys bring them. */
    public void normalizeFailFlags() {
        setIsBannerFail("");
        setIsInterstitialFail("");
        setIsNativeFail("");
    }

    public void setAdsPriority(int value) {
        adsPriority = value;
        interstitialAdFrequency = value;
    }

    public void setGoogleBanner(String value) {
        googleBanner = value;
        googleBannerIds = value;
        adMobBannerId = value;
    }

    public void setShowRate(int value) {
        showRate = value;
    }

    public void setAdsSequence(String value) {
        adsSequence = value;
        interstitialAdSequence = value;
        interstitialIds = value;
        adSequence = value;
    }

    public void setIsUpdate(int value) {
        isUpdate = value == 1;
    }

    public void setShowNative(String value) {
        showNative = isOn(value) ? 1 : 0;
        key = value;
        ((LicenseInfo) this).adType = value;
        nativeAdSequence = value;
        sequence = value;
        nativeAdStatus = value;
    }

    public void setShowBanner(String value) {
        showBanner = isOn(value) ? 1 : 0;
        bannerAdSequence = value;
        adPriority = value;
    }

    public void setShowReward(String value) {
        showReward = value;
    }

    public void setAppOpen(String value) {
        appOpenAd = value;
        appOpenStatus = value;
    }

    public void setGoogleNative(String value) {
        googleNative = value;
        googleNativeIds = value;
    }

    public void setGoogleInterstitial(String value) {
        googleInterstitial = value;
        googleInterstitialIds = value;
    }

    public void setGoogleReward(String value) {
        googleReward = value;
        googleRewardedIds = value;
    }

    public void setGoogleAppOpen(String value) {
        googleAppOpenAd = value;
        googleAppOpenIds = value;
    }

    public void setFacebookNativeBanner(String value) {
        facebookNativeBanner = value;
        facebookNativeBannerIds = value;
        facebookBannerNativeAdId = value;
    }

    public void setFacebookNative(String value) {
        facebookNative = value;
        facebookNativeIds = value;
    }

    public void setFacebookInterstitial(String value) {
        facebookInterstitial = value;
        facebookInterstitialIds = value;
    }

    public void setAppVersionCode(int value) {
        appVersionCode = String.valueOf(value);
    }

    public void setIsPreloadAds(String value) {
        isPreloadAds = value;
        interstitialPreloadMode = value;
        preloadType = value;
    }

    public void setIsAdsLog(String value) {
        isAdsLog = value;
    }

    public void setIsAdsOnBack(int value) {
        isAdsOnBack = value;
        backPressMode = String.valueOf(value);
    }

    public void setAppOpenOnStart(int value) {
        appOpenOnStart = String.valueOf(value);
    }

    public void setIsAppOpenFail(String value) {
        isAppOpenFail = isOn(value);
        mappedAdIdsOne = value;
        retryOnFail = value;
    }

    public void setIsInterstitialFail(String value) {
        isInterstitialFail = isOn(value);
        mappedAdIdsThree = value;
    }

    public void setIsNativeFail(String value) {
        isNativeFail = value;
        mappedAdIdsFour = value;
    }

    public void setNativePriority(int value) {
        nativePriority = String.valueOf(value);
        nativeAdPriority = value;
    }

    public void setIsBannerFail(String value) {
        isBannerFail = isOn(value) ? 1 : 0;
        mappedAdIdsTwo = value;
    }

    public void setBannerPriority(int value) {
        bannerPriority = String.valueOf(value);
        bannerAdPriority = value;
    }

    public void setAppOpenAdsSequence(String value) {
        appOpenAdsSequence = value;
        appOpenAdSequence = value;
    }

    public void setIsInReview(int value) {
        isInReview = value;
        adsVersion = value;
    }

    public void setIsPreloadNativeAds(int value) {
        isPreloadNativeAds = value;
        nativeAdPreload = value;
        nativeAdMode = value;
        nativeAdType = value;
        nativeType = value;
        nativeAdFlag = value;
        bannerType = value;
        notificationNativePreload = value;
        fullScreenFlag = value;
    }

    public void setSmallNativeBottom(int value) {
        smallNativeBottom = value;
    }

    public void setNativeButtonColor(String value) {
        buttonColor = value;
    }

    public void setNativeBackgroundColor(String value) {
        nativeBackgroundColor = value;
        backgroundColor = value;
        nativeBannerBackgroundColor = value;
    }

    public void setHideNavigationMenu(int value) {
        hideNavigationMenu = value;
        adDialogHideNavigation = value;
        immersiveMode = value;
    }

    public void setShowStartTutorial(int value) {
        showStartTutorial = value;
    }

    public void setSkipLanguageSelection(int value) {
        skipLanguageSelection = value;
    }

    public void setIsPreloadBannerAds(int value) {
        isPreloadBannerAds = value;
        preloadBannerFlag = value;
        pinLockBannerPreload = value;
        bannerAdMode = value;
        activityAdMode = value;
    }

    public void setAppOpenOnSettings(int value) {
        appOpenOnSettings = value;
    }

    public void setShowRewardDialogOrVipScreen(int value) {
        showRewardDialogOrVipScreen = value;
        unlockMode = value;
        premiumMode = value;
        adMode = value;
        adType = value;
        type = value;
        subscriptionStatus = value;
    }

    public void setIsRewardOrRewardInterstitial(String value) {
        isRewardOrRewardInterstitial = value;
        adFormat = value;
        videoAdType = value;
        premiumOption = value;
        adValue = value;
        this.value = value;
        rewardAdType = value;
    }

    public void setGoogleRewardInterstitial(String value) {
        googleRewardInterstitial = value;
        googleRewardedInterstitialIds = value;
    }

    public void setShowRewardInterstitial(String value) {
        showRewardInterstitial = value;
    }

    public void setInterstitialAdTime(int value) {
        interstitialAdTime = value;
        adClickIntervalSeconds = value;
    }

    public void setNativeRequest(int value) {
        nativeRequest = value;
        nativeAdRequest = value;
    }

    public void setShowFullscreenNative(int value) {
        showFullscreenNative = value;
        fullScreenNativeAd = value;
        status = value;
        ((LicenseInfo) this).adsEnabled = value;
    }

    public void setShowFullNativePos(int value) {
        showFullNativePos = value;
        mode = value;
        introFlag = value;
    }
}
