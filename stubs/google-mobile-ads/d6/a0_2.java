// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): VideoOptions under its
// obfuscated name, built from n3.l_2.
package d6;

import com.google.android.gms.ads.VideoOptions;

public class a0_2 extends VideoOptions {

    public a0_2(n3.l_2 builder) {
        super(builder.a);
    }
}
