// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): AppOpenAd.AppOpenAdLoadCallback
// under its obfuscated name; a failed load arrives as d6.o_2.
package f6;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import d6.o_2;

public abstract class a_2 extends AppOpenAd.AppOpenAdLoadCallback {

    public void onAdFailedToLoad(o_2 loadAdError) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(o_2.of(loadAdError));
    }
}
