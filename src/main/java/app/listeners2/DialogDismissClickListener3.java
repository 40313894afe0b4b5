/*
 * Handles taps on buttons inside an AlertDialog, chosen by an id given at construction. Ids 0 to 5
 * only dismiss the dialog. Id 6 hands the dialog and the tapped view to
 * ARE_Style_BackgroundColor.onColorDialogClick, and id 7 hands them to
 * ARE_Style_FontColor.onColorDialogClick. Every other id goes to
 * ARE_Style_FontColor.onColorDialogCloseClick.
 */
package app.listeners2;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.EditImageActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.EditTextModule.styles.toolitems.styles.ARE_Style_BackgroundColor;
import com.test.secretdairy.EditTextModule.styles.toolitems.styles.ARE_Style_FontColor;

public final class DialogDismissClickListener3 implements View.OnClickListener {
    public final int actionId;
    public final androidx.appcompat.app.AlertDialog dialog;

    /**
     * The int argument is stored unchanged as actionId and selects the branch taken in onClick.
     */
    public DialogDismissClickListener3(androidx.appcompat.app.AlertDialog alertDialog, int currentPos) {
        actionId = currentPos;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        androidx.appcompat.app.AlertDialog dialog;
        CardView cardView;
        switch (this.actionId) {
            case 0:
                dialog = this.dialog;
                cardView = DrawActivity.drawCardView;
                dialog.dismiss();
                break;
            case 1:
                dialog = this.dialog;
                cardView = DrawActivity.drawCardView;
                dialog.dismiss();
                break;
            case 2:
                dialog = this.dialog;
                int i = EditImageActivity.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            case 3:
                dialog = this.dialog;
                View textSizeView = MyDiaryEditActivity.textSizeView;
                dialog.dismiss();
                break;
            case 4:
                this.dialog.dismiss();
                break;
            case 5:
                this.dialog.dismiss();
                break;
            case 6:
                // Unlike ids 0 to 5, this listener does not dismiss the dialog here; the dialog
                // and the clicked view are passed to the style class, which decides what happens
                // next.
                ARE_Style_BackgroundColor.onColorDialogClick(this.dialog, v);
                break;
            case 7:
                ARE_Style_FontColor.onColorDialogClick(this.dialog, v);
                break;
            default:
                // Every id above 7, and any negative id, reaches this close handler.
                ARE_Style_FontColor.onColorDialogCloseClick(this.dialog, v);
                break;
        }
    }
}
