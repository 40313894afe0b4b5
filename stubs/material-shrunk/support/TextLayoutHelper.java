/*
 * Stands in for material's CollapsingTextHelper under the shrunk name support.TextLayoutHelper
 * (material is served; the real class is final, so this holds one): setTypeface sets the collapsed
 * and expanded typeface and says whether it changed; recalculate lays the text out again.
 */
package support;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;

public final class TextLayoutHelper {
    public final CollapsingTextHelper helper;

    public TextLayoutHelper(CollapsingTextHelper helper) {
        this.helper = helper;
    }

    public boolean setTypeface(Typeface typeface) {
        if (typeface == helper.getCollapsedTypeface() && typeface == helper.getExpandedTypeface()) {
            return false;
        }
        helper.setTypefaces(typeface);
        return true;
    }

    public void recalculate(boolean force) {
        helper.recalculate();
    }
}
