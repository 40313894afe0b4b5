/*
 * Stands in for androidx.customview's ViewDragHelper under the name dragging.DragHelper, as the
 * bottom-sheet settle step uses it (customview is served; ViewDragHelper has no public constructor,
 * so this wraps one). continueSettling() is continueSettling(true): keep settling, deferred.
 */
package dragging;

import androidx.customview.widget.ViewDragHelper;

public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
