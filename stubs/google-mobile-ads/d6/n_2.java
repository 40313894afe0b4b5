// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): FullScreenContentCallback under
// its obfuscated name - a() dismissed, b(error) failed to show, c() shown.
package d6;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class n_2 extends FullScreenContentCallback {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        b(a_2.of(adError));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        c();
    }
}
