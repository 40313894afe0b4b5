// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): AdRequest.Builder under its
// obfuscated name.
package d6;

import com.google.android.gms.ads.AdRequest;

public class g_2 extends AdRequest.Builder {
}
