// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): RewardedAdLoadCallback under its
// obfuscated name; a failed load arrives as d6.o_2.
package y6;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import d6.o_2;

public abstract class d_2 extends RewardedAdLoadCallback {

    public void onAdFailedToLoad(o_2 loadAdError) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(o_2.of(loadAdError));
    }
}
