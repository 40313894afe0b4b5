/*
 * Click handler for the entries of a media item's popup in MediaEditAdapter. Every entry calls
 * showDeleteDialog with the item, its position and its editor, then dismisses the popup; entries
 * differ only in the final mode argument.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.MediaItem;

public final class MediaActionListener2 implements View.OnClickListener {
    public final int actionType;
    public final MediaEditAdapter adapter;
    public final MediaItem mediaItem;
    public final int position;
    public final AREditText editText;
    public final PopupWindow popupWindow;

    public MediaActionListener2(MediaEditAdapter adapter, MediaItem mediaItem, int position, AREditText editText, PopupWindow popupWindow, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.mediaItem = mediaItem;
        this.position = position;
        this.editText = editText;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // actionType maps to the mode passed on as follows: 0 to 0, 1 to 1, 2 to 3, 3 to 2, and
        // any other value to 4. Types 2 and 3 are crossed, so changing either side of the mapping
        // means checking both.
        switch (this.actionType) {
            case 0:
                this.adapter.showDeleteDialog(this.mediaItem, this.position, this.editText, 0);
                this.popupWindow.dismiss();
                break;
            case 1:
                this.adapter.showDeleteDialog(this.mediaItem, this.position, this.editText, 1);
                this.popupWindow.dismiss();
                break;
            case 2:
                this.adapter.showDeleteDialog(this.mediaItem, this.position, this.editText, 3);
                this.popupWindow.dismiss();
                break;
            case 3:
                this.adapter.showDeleteDialog(this.mediaItem, this.position, this.editText, 2);
                this.popupWindow.dismiss();
                break;
            default:
                this.adapter.showDeleteDialog(this.mediaItem, this.position, this.editText, 4);
                this.popupWindow.dismiss();
                break;
        }
    }
}
