/*
 * Turns a boolean state callback from a drawing view into an icon change on DrawActivity. invoke
 * unboxes the value, and updateIcon picks the undo or redo image by mode and the enabled or
 * disabled drawable by the flag. The activity is reached through the UndoRedoSetup that created
 * this listener, so that setup's activity must be a DrawActivity.
 */
package app.listeners2;

import android.widget.ImageView;

import com.test.secretdairy.Activity.DrawActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import kotlin.jvm.functions.Function1;

/**
 * Switches the undo (mode 0) or redo icon of {@link DrawActivity} between its
 * enabled and disabled drawable.
 */
public final class UndoRedoIconListener implements Function1 {

    public final UndoRedoSetup owner;
    /**
     * 0 updates the undo icon and every other value updates the redo icon.
     */
    public final int mode;

    public UndoRedoIconListener(UndoRedoSetup owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * true shows ic_undo or ic_redo, and false shows the matching disable drawable. A null
     * argument throws on unboxing in the if test, so callers must pass true or false.
     */
    public final void updateIcon(Boolean enabled) {
        int mode = this.mode;
        UndoRedoSetup owner = this.owner;
        switch (mode) {
            case 0:
                ImageView iconView;
                int iconRes;
                if (enabled) {
                    iconView = ((DrawActivity) owner.activity).undoImage;
                    iconRes = R.drawable.ic_undo;
                } else {
                    iconView = ((DrawActivity) owner.activity).undoImage;
                    iconRes = R.drawable.ic_undo_disable;
                }

                iconView.setImageDrawable(((DrawActivity) owner.activity).getDrawable(iconRes));
                return;

            default:
                if (enabled) {
                    iconView = ((DrawActivity) owner.activity).redoImage;
                    iconRes = R.drawable.ic_redo;
                } else {
                    iconView = ((DrawActivity) owner.activity).redoImage;
                    iconRes = R.drawable.ic_redo_disable;
                }

                iconView.setImageDrawable(((DrawActivity) owner.activity).getDrawable(iconRes));
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        // Both branches do the same work. The result is always null because Function1 requires an
        // Object return.
        switch (this.mode) {
            case 0:
                this.updateIcon((Boolean) value);
                return null;
            default:
                this.updateIcon((Boolean) value);
                return null;
        }
    }
}
