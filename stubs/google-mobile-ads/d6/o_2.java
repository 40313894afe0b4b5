// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): LoadAdError under its
// obfuscated name; field b is the message.
package d6;

import com.google.android.gms.ads.LoadAdError;

public class o_2 extends LoadAdError {

    public final String b;

    public o_2(LoadAdError error) {
        super(error.getCode(), error.getMessage(), error.getDomain());
        this.b = error.getMessage();
    }

    /** The error as the obfuscated-name load callbacks take it. */
    public static o_2 of(LoadAdError error) {
        return error instanceof o_2 ? (o_2) error : new o_2(error);
    }
}
