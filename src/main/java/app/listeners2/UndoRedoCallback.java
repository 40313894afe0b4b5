/*
 * A Kotlin Function1 callback that sets the editor's undo or redo icon to match whether that
 * action is available. Type 0 drives the undo button and any other type drives the redo button.
 * Each switches between an enabled and a disabled drawable according to the Boolean it receives.
 */
package app.listeners2;

import com.test.secretdairy.Activity.EditImageActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class UndoRedoCallback implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final UndoRedoSetup owner;

    public UndoRedoCallback(UndoRedoSetup undoRedoSetup, int i) {
        this.type = i;
        this.owner = undoRedoSetup;
    }

    /**
     * true shows the white icon and false the disabled one. A null Boolean throws on booleanValue.
     */
    public final void updateIcon(Boolean bool) {
        switch (this.type) {
            case 0:
                if (bool.booleanValue()) {
                    // owner.activity is cast to EditImageActivity, so the owning UndoRedoSetup
                    // must hold that activity.
                    EditImageActivity editImageActivity = (EditImageActivity) this.owner.activity;
                    editImageActivity.undoButton.setImageDrawable(editImageActivity.getDrawable(R.drawable.ic_undo_white));
                    return;
                }
                EditImageActivity editImageActivity2 = (EditImageActivity) this.owner.activity;
                editImageActivity2.undoButton.setImageDrawable(editImageActivity2.getDrawable(R.drawable.ic_undo_white_disable));
                return;
            default:
                if (bool.booleanValue()) {
                    EditImageActivity editImageActivity3 = (EditImageActivity) this.owner.activity;
                    editImageActivity3.redoButton.setImageDrawable(editImageActivity3.getDrawable(R.drawable.ic_redo_white));
                    return;
                }
                EditImageActivity editImageActivity4 = (EditImageActivity) this.owner.activity;
                editImageActivity4.redoButton.setImageDrawable(editImageActivity4.getDrawable(R.drawable.ic_redo_white_disable));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                updateIcon((Boolean) obj);
                return null;
            default:
                updateIcon((Boolean) obj);
                return null;
        }
    }
}
