// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): AdError under its obfuscated
// name; field b is the message.
package d6;

import com.google.android.gms.ads.AdError;

public class a_2 extends AdError {

    public final String b;

    public a_2(AdError error) {
        super(error.getCode(), error.getMessage(), error.getDomain());
        this.b = error.getMessage();
    }

    static a_2 of(AdError error) {
        return error instanceof a_2 ? (a_2) error : new a_2(error);
    }
}
