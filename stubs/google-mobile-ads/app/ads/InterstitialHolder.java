// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): an interstitial load whose
// listener DispatchRunnable type 19 tells of a failed load (error code 1). The listener may be null.
package app.ads;

import android.os.RemoteException;

public final class InterstitialHolder {

    /** Told of a failed load with its error code, across the SDK's remote boundary. */
    public interface Listener {
        void onAdFailedToLoad(int errorCode) throws RemoteException;
    }

    public Listener listener;
}
