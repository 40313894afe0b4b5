// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): BaseAdView under its obfuscated
// name. AdView extends it, so a banner the app caches passes its instanceof d6.k_2 test.
package d6;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public abstract class k_2 extends BaseAdView {

    protected k_2(Context context) {
        super(context);
    }
}
