// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): settings of the SDK's engine
// (zzbme). The app only passes it on.
package com.google.android.gms.internal.ads;

public final class zzbmf {
}
