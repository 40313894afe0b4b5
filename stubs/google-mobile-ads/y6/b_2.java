// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): RewardItem under its obfuscated
// name; the rewards the stand-in hands out are of this type.
package y6;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface b_2 extends RewardItem {
}
