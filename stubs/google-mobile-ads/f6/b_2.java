// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): AppOpenAd under its obfuscated
// name; the ads the stand-in hands out are of this class.
package f6;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class b_2 extends AppOpenAd {
}
