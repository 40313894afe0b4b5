// Stand-in for the chart library's (MPAndroidChart, com.github.mikephil.charting) Utils under its short
// name; the library is not served. Only c(dp): dp to pixels.
package o5;

import android.content.res.Resources;

public final class h_2 {
    private h_2() {
    }

    /** dp in pixels of the device's screen. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
