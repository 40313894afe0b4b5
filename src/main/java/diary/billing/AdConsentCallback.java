package diary.billing;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Passed to MobileAds.initialize by MyApplication. Nothing waits for the ad SDK's start-up, so completion needs no
 * action.
 */
public final class AdConsentCallback implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
