// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): start-up status. The stand-in
// has no mediation adapters, so there is nothing to report and the app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
