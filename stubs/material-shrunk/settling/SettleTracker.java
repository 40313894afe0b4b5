/*
 * Stands in for material's bottom-sheet settling tracker under the name settling.SettleTracker
 * (material is served; its own tracker is internal). It keeps the sheet's behavior, the drag helper
 * moving the sheet view, the state being settled to and whether a settle step is posted; settle
 * posts the step (app.bottomsheet.DispatchRunnable type 0) on the sheet view's next animation frame.
 */
package settling;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.bottomsheet.DispatchRunnable;

public final class SettleTracker {
    public final Object behavior;
    public final View view;
    public final ViewDragHelper dragHelper;
    public int targetState;
    public boolean pending;
    private final DispatchRunnable step = new DispatchRunnable(this, 0);

    public SettleTracker(Object behavior, View view, ViewDragHelper dragHelper) {
        this.behavior = behavior;
        this.view = view;
        this.dragHelper = dragHelper;
    }

    public void settle(int state) {
        this.targetState = state;
        if (!this.pending && this.view != null) {
            ViewCompat.postOnAnimation(this.view, this.step);
            this.pending = true;
        }
    }
}
