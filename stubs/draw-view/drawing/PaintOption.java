// Stand-in for the paint holder of the JitPack drawing view library (com.redhoodhan.draw), which is not
// served: one stroke's Paint, which the brush strategies (graphics.paint.PaintStrategy) change in place.
package drawing;

import android.graphics.Paint;

public final class PaintOption {
    public final Paint paint = new Paint();

    public PaintOption() {
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
    }
}
