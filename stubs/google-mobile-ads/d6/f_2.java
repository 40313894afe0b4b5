// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): AdLoader under its obfuscated
// name - a(request) loads.
package d6;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public class f_2 extends AdLoader {

    public f_2(AdLoader.Builder builder) {
        super(builder);
    }

    public void a(AdRequest adRequest) {
        loadAd(adRequest);
    }
}
