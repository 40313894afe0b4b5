// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): AdManagerAdRequest.Builder under
// its obfuscated name.
package e6;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class a_2 extends AdManagerAdRequest.Builder {
}
