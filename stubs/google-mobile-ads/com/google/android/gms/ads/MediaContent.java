// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the main image or video of a
// native ad, handed from NativeAd to MediaView. The placeholder ad has neither, so it carries nothing.
package com.google.android.gms.ads;

public interface MediaContent {
}
