// Stand-in for the base brush of the JitPack drawing view library (com.redhoodhan.draw), which is not
// served: the behaviour a brush has unless graphics.paint.PaintStrategy changes it.
package brush;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import drawing.PaintOption;

public class BasePaintStrategy {

    /** A plain brush has no path effect. */
    public void applyPathEffect(PaintOption paintOption, Float value) {
        paintOption.paint.setPathEffect(null);
    }

    /** Round ends and joins. */
    public void applyStrokeCap(PaintOption paintOption) {
        paintOption.paint.setStrokeCap(Paint.Cap.ROUND);
        paintOption.paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Turns the paint into an eraser of the given width: its strokes clear what is under them. */
    public void applyEraser(PaintOption paintOption, float strokeWidth) {
        paintOption.paint.setStrokeWidth(strokeWidth);
        paintOption.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }
}
