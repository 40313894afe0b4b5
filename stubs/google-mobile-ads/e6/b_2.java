// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): AdManagerAdRequest under its
// obfuscated name.
package e6;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class b_2 extends AdManagerAdRequest {

    public b_2(a_2 builder) {
        super(builder);
    }
}
