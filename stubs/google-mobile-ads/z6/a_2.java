// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): RewardedInterstitialAd under its
// obfuscated name; the ads the stand-in hands out are of this class.
package z6;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public class a_2 extends RewardedInterstitialAd {
}
