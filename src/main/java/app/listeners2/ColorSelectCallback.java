/*
 * Receives color-change callbacks through method a and writes the reported color into slot 0 of an
 * int array supplied by the creator. The creator keeps the same array and reads the latest choice
 * from it. A color is recorded only when the fromUser flag is true, and the third flag is never
 * read.
 */
package app.listeners2;

import androidx.cardview.widget.CardView;

import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.EditImageActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;

import android.view.View;

// Stores the currently selected color in the wrapping int[] holder when the first flag is set

public final class ColorSelectCallback implements ke.b_2 {
    public final int actionId;
    /**
     * Held by reference and shared with the caller; it needs at least one element, or the write to
     * index 0 throws ArrayIndexOutOfBoundsException.
     */
    public final int[] resultHolder;

    public ColorSelectCallback(int actionId, int[] color) {
        this.actionId = actionId;
        resultHolder = color;
    }

    @Override
    public final void a(int color, boolean fromUser, boolean propagate) {
        int[] iArr;
        // Every branch, default included, applies the same rule, so any id gives the same result.
        switch (actionId) {
            case 0:
                iArr = resultHolder;
                CardView cardView = DrawActivity.drawCardView;
                // Changes not made by the user are dropped; for example a(5, false, true) leaves
                // resultHolder[0] as it was.
                if (fromUser) {
                    iArr[0] = color;
                }
                break;
            case 1:
                iArr = resultHolder;
                int i = EditImageActivity.DEFAULT_INDEX;
                if (fromUser) {
                    iArr[0] = color;
                }
                break;
            case 2:
                iArr = resultHolder;
                View textSizeView = MyDiaryEditActivity.textSizeView;
                if (fromUser) {
                    iArr[0] = color;
                }
                break;
            default:
                iArr = resultHolder;
                if (fromUser) {
                    iArr[0] = color;
                }
                break;
        }
    }
}
