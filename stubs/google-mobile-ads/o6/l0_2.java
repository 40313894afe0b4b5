// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the SDK's log under an
// obfuscated name; k logs an error with its cause.
package o6;

import android.util.Log;

public final class l0_2 {

    private l0_2() {
    }

    public static void k(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
