// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): AdLoader.Builder under its
// obfuscated name - c(listener) withAdListener, b(listener) forNativeAd, a() build.
package d6;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

public class e_2 extends AdLoader.Builder {

    public e_2(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public e_2 c(AdListener adListener) {
        withAdListener(adListener);
        return this;
    }

    public e_2 b(NativeAd.OnNativeAdLoadedListener listener) {
        forNativeAd(listener);
        return this;
    }

    public f_2 a() {
        return new f_2(this);
    }
}
