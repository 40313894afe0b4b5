package app.listeners2;

import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.EditImageActivity;

import kotlin.jvm.functions.Function0;

/**
 * Registers the undo/redo state callbacks on the drawing view of
 * {@link DrawActivity} (mode 0) or {@link EditImageActivity}.
 */
public final class UndoRedoSetup implements Function0 {

    public final BaseActivity activity;
    public final int mode;

    public UndoRedoSetup(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The drawing view must exist before this runs. Mode 0 reads the static DrawActivity.drawView;
     * other modes read the instance field of the EditImageActivity.
     */
    public final void registerCallbacks() {
        // Pick the Activity that owns the DrawView for this mode
        switch (this.mode) {
            case 0:
                // The second argument is 0 for undo and 1 for redo. UndoRedoIconListener casts the
                // activity to DrawActivity.
                DrawActivity.drawView.setUndoStateCallback(new UndoRedoIconListener(this, 0));
                DrawActivity.drawView.setRedoStateCallback(new UndoRedoIconListener(this, 1));
                return;
            default:
                // Cast to EditImageActivity which holds EditImageActivity.drawView
                EditImageActivity editImageActivity = (EditImageActivity) this.activity;
                editImageActivity.drawView.setUndoStateCallback(new UndoRedoCallback(this, 0));
                editImageActivity.drawView.setRedoStateCallback(new UndoRedoCallback(this, 1));
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Both modes do the same work.
        switch (this.mode) {
            case 0:
                this.registerCallbacks();
                return null;
            default:
                this.registerCallbacks();
                return null;
        }
    }
}
