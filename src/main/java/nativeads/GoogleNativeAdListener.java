/*
 * Google ad listener whose int type selects the log tag for a successful load and whether a
 * failure changes shared state.
 */
package nativeads;

import helpers.ActivityUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import utils.AppUtils;

import app.ads.AdManager;

public final class GoogleNativeAdListener extends AdListener {
  /**
   * Only 0 to 4 have meaning: 0 to 3 choose the onAdLoaded log tag, and 4 alone handles failures.
   */
  public final int type;

  public GoogleNativeAdListener(int i) {
    this.type = i;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    // Failures for any type other than 4 are ignored here, so the shared failure flags stay as
    // they were.
    switch (type) {
      case 4:
        ActivityUtils.logEvent("PreloadNativeAdOnFail", "onAdFailedToLoad: Google Native");
        AppUtils.isAdFailed = true;
        ActivityUtils.logEvent("PreloadNativeAdOnFail", "viewPagerAds onAdFailedToLoad: 0");
        AdManager.isInitialized = false;
        break;
    }

  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    switch (type) {
      case 0:
        ActivityUtils.logEvent("NativeAdAfterFailNativeAd", "onAdLoaded: Google Native");
        break;
      case 1:
        ActivityUtils.logEvent("NativeNormalAdMethod", "onAdLoaded: Google Native");
        break;
      case 2:
        ActivityUtils.logEvent("PreloadNativeAd", "onAdLoaded: Google Native");
        break;
      case 3:
        ActivityUtils.logEvent("PreloadNativeAdOnFail", "onAdLoaded: Google Native");
        break;
    }
  }
}
