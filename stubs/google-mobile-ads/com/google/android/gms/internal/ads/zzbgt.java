// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): native ad options as the app
// passes them to AdLoader.Builder.b.zzo. The placeholder ad looks the same whatever they say, so they
// are only kept.
package com.google.android.gms.internal.ads;

public final class zzbgt {

    public final int version;
    public final l6.c3_2 videoOptions;
    public final Object[] otherOptions;

    public zzbgt(int version, boolean b1, int i1, boolean b2, int i2, l6.c3_2 videoOptions, boolean b3,
                 int i3, int i4, boolean b4, int i5) {
        this.version = version;
        this.videoOptions = videoOptions;
        this.otherOptions = new Object[]{b1, i1, b2, i2, b3, i3, i4, b4, i5};
    }
}
