/*
 * Stands in for androidx.core's ColorUtils.setAlphaComponent (androidx.core is served; this
 * forwards to it): a colour with its alpha replaced.
 */
package colors;

import androidx.core.graphics.ColorUtils;

public final class AlphaColors {

    private AlphaColors() {
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
