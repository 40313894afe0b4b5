// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): RewardedAd under its obfuscated
// name; the ads the stand-in hands out are of this class.
package y6;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class c_2 extends RewardedAd {
}
