// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): AdRequest under its obfuscated
// name.
package d6;

import com.google.android.gms.ads.AdRequest;

public class h_2 extends AdRequest {

    public h_2(AdRequest.Builder builder) {
        super(builder);
    }
}
