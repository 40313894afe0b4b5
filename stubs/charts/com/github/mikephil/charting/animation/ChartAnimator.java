// Stand-in for the chart library's (MPAndroidChart) animator; the library is not served. The app
// starts no animation, so the chart is always drawn in full.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseY() {
        return 1f;
    }
}
