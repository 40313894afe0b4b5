/*
 * Holds paints, a path and three alpha steps of one shadow color for drawing shadows. updateColors
 * derives start, middle and end colors from a base color and applies the start color to
 * shadowPaint. The static color and position arrays are shared by every instance.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {

    public static final int[] shadowColors = new int[4];
    /**
     * These four positions pair one-to-one with the four entries of shadowColors.
     */
    public static final float[] shadowPositions = new float[]{0f, 0f, .5f, 1f};

    public static final int[] colorsBuffer = new int[3];
    public static final float[] positions = new float[]{0f, .5f, 1f};

    public final Paint transparentPaint;
    public final Paint shadowPaint;
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Path path;

    public int colorStart;
    public int colorMid;
    public int colorEnd;

    public ShadowRenderer() {
        path = new Path();

        transparentPaint = new Paint();
        // shadowPaint must exist before updateColors runs, since that method sets its color.
        shadowPaint = new Paint();

        updateColors(Color.BLACK);
        transparentPaint.setColor(Color.TRANSPARENT);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);

        // Copies cornerPaint's dither flag and fill style.
        edgePaint = new Paint(cornerPaint);
    }

    public final void updateColors(int shadowColor) {

        // Example: with black, alphas 68, 20 and 0 give 0x44000000, 0x14000000 and fully
        // transparent.
        colorStart = ColorUtils.setAlphaComponent(shadowColor, 68);
        colorMid = ColorUtils.setAlphaComponent(shadowColor, 20);
        colorEnd = ColorUtils.setAlphaComponent(shadowColor, 0);

        shadowPaint.setColor(colorStart);
    }
}
