// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): InterstitialAd under its
// obfuscated name; the ads the stand-in hands out are of this class.
package q6;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class a_2 extends InterstitialAd {
}
