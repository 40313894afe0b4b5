// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): video options of native ads.
// The placeholder ad has no video, so they are only carried along.
package com.google.android.gms.ads;

public class VideoOptions {

    private final boolean startMuted;

    protected VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public boolean getStartMuted() {
        return startMuted;
    }
}
