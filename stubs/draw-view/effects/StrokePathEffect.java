// Stand-in for the dash effect of the JitPack drawing view library (com.redhoodhan.draw), which is not
// served: dashes and gaps that grow with the stroke width, so a wide dashed line keeps its look.
package effects;

import android.graphics.DashPathEffect;

public final class StrokePathEffect extends DashPathEffect {
    public StrokePathEffect(Float strokeWidth) {
        super(new float[]{Math.max(1f, strokeWidth) * 2f, Math.max(1f, strokeWidth) * 2f}, 0f);
    }
}
