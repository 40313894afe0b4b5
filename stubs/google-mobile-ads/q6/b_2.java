// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): InterstitialAdLoadCallback under
// its obfuscated name; a failed load arrives as d6.o_2.
package q6;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import d6.o_2;

public abstract class b_2 extends InterstitialAdLoadCallback {

    public void onAdFailedToLoad(o_2 loadAdError) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(o_2.of(loadAdError));
    }
}
