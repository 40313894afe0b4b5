/*
 * Holds one shared native banner ad, which NativeBannerAdListener sets or clears.
 */
package app.ads.banner;

public abstract class NativeBannerAdCache {
    public static Object cachedAd;
}
