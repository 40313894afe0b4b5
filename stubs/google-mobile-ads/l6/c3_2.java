// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): video options in the form the
// native ad options (zzbgt) carry them; a is start muted.
package l6;

import com.google.android.gms.ads.VideoOptions;

public final class c3_2 {

    public final boolean a;

    public c3_2(VideoOptions videoOptions) {
        this.a = videoOptions.getStartMuted();
    }
}
