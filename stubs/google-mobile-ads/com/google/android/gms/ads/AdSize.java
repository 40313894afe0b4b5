// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the size of a banner in dp.
package com.google.android.gms.ads;

public final class AdSize {

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Inline adaptive banner size (obfuscated name a): width in dp, at most maxHeight dp tall. */
    public static AdSize a(int width, int maxHeight) {
        return new AdSize(width, maxHeight);
    }
}
