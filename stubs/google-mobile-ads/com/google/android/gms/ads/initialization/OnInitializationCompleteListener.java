// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): start-up completion listener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
