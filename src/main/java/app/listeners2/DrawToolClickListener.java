/*
 * Routes taps in the image editor's drawing toolbar to its draw view, with one listener per button
 * and the type fixed at construction picking the action. Types 0 to 3 each select a line type and
 * highlight the matching button. Types 4 and 5 step the draw view's undo and redo, and any other
 * value acts as the back button.
 */
package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.EditImageActivity;

import app.drawing.LineType;

public final class DrawToolClickListener implements View.OnClickListener {
    public final int type;
    public final EditImageActivity owner;

    public DrawToolClickListener(EditImageActivity editImageActivity, int i) {
        this.type = i;
        this.owner = editImageActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        EditImageActivity editImageActivity = this.owner;
        switch (i) {
            // The colour picker stays visible for the solid, dash and chisel lines and is hidden
            // only for the eraser (type 3).
            case 0:
                editImageActivity.drawView.setLineType(LineType.SOLID);
                editImageActivity.highlightBrush(editImageActivity.brush1Button);
                editImageActivity.colorRecyclerView.setVisibility(View.VISIBLE);
                return;
            case 1:
                editImageActivity.drawView.setLineType(LineType.DASH);
                editImageActivity.highlightBrush(editImageActivity.brush2Button);
                editImageActivity.colorRecyclerView.setVisibility(View.VISIBLE);
                return;
            case 2:
                editImageActivity.drawView.setLineType(LineType.CHISEL);
                editImageActivity.highlightBrush(editImageActivity.brush3Button);
                editImageActivity.colorRecyclerView.setVisibility(View.VISIBLE);
                return;
            case 3:
                editImageActivity.drawView.setLineType(LineType.ERASER);
                editImageActivity.highlightBrush(editImageActivity.eraserButton);
                editImageActivity.colorRecyclerView.setVisibility(View.GONE);
                return;
            // Undo and redo leave the selected brush and the picker's visibility as they are.
            case 4:
                editImageActivity.drawView.undo();
                return;
            case 5:
                editImageActivity.drawView.redo();
                return;
            // Any type outside 0 to 5 reaches onBackPressed, so an unexpected value closes the
            // screen instead of doing nothing.
            default:
                editImageActivity.onBackPressed();
                return;
        }
    }
}
