// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): VideoOptions.Builder under an
// obfuscated, merged name; the app builds it with kind 1 and sets a (start muted).
package n3;

public final class l_2 {

    public final int kind;
    /** Start videos muted. */
    public boolean a;

    public l_2(int kind) {
        this.kind = kind;
    }
}
