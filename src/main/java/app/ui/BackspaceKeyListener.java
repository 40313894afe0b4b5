/*
 * One listener class serves six kinds of media row. The type given at construction decides three
 * things: the holder class the stored holder is cast to, the AREditText whose caret is checked,
 * and the code passed to showDeleteDialog. In each branch, AppUtils.onBackspaceKey is called
 * first. The holder's current adapter position is then looked up, and the owning adapter's
 * showDeleteDialog receives the item, that position and the field. Any other key, a key-up, or a
 * caret anywhere else returns false, so the field's normal editing goes on.
 */
package app.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.MediaItem;

public final class BackspaceKeyListener implements View.OnKeyListener {
    /**
     * Selects the branch in onKey. It must match the runtime class of holder, or the cast in that
     * branch throws ClassCastException.
     */
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final Activity activity;
    public final MediaItem item;

    public BackspaceKeyListener(RecyclerView.ViewHolder holder, Activity activity, MediaItem item, int type) {
        this.type = type;
        this.holder = holder;
        this.activity = activity;
        this.item = item;
    }

    // A backspace pressed with the cursor at the very start of an item's text is handed to the adapter, which asks whether to delete the item.
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int type = this.type;
        MediaItem item = this.item;
        Activity activity = this.activity;
        RecyclerView.ViewHolder holder = this.holder;
        // The cases differ only in holder class, text field and the last argument to
        // showDeleteDialog. The mapping is 0→1, 1→5, 2→3, 3→0, 4→4 and default→2.
        switch (type) {
            case 0: {
                AudioViewHolder2 audioHolder = (AudioViewHolder2) holder;
                // Keycode 67 is KeyEvent.KEYCODE_DEL and action 0 is ACTION_DOWN, so the key-up of
                // the same press does not trigger the dialog again.
                if (keyCode == 67 && event.getAction() == 0) {
                    AREditText editText = audioHolder.editText;
                    // Both selection ends at 0 means a bare caret at the very start. With text
                    // selected from 0, the key falls through and the field deletes the selection
                    // as usual.
                    if (editText.getSelectionStart() == editText.getSelectionEnd() && editText.getSelectionStart() == 0) {
                        AppUtils.onBackspaceKey(activity);
                        // The position is read at key time rather than stored, since rows can move
                        // after the listener was made; RecyclerView gives NO_POSITION (-1) for a
                        // row it cannot place.
                        int position = audioHolder.getAdapterPosition();
                        audioHolder.owner.showDeleteDialog(item, position, editText, 1);
                        // Returning true consumes the key, so this backspace does nothing else
                        // inside the field.
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                DividerHolder dividerHolder = (DividerHolder) holder;
                if (keyCode == 67 && event.getAction() == 0) {
                    AREditText divE = dividerHolder.dividerEditText;
                    if (divE.getSelectionStart() == divE.getSelectionEnd() && divE.getSelectionStart() == 0) {
                        AppUtils.onBackspaceKey(activity);
                        int position = dividerHolder.getAdapterPosition();
                        dividerHolder.adapter.showDeleteDialog(item, position, divE, 5);
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                DocumentHolder docHolder = (DocumentHolder) holder;
                if (keyCode == 67 && event.getAction() == 0) {
                    AREditText documentEdit = docHolder.editText;
                    if (documentEdit.getSelectionStart() == documentEdit.getSelectionEnd() && documentEdit.getSelectionStart() == 0) {
                        AppUtils.onBackspaceKey(activity);
                        int position = docHolder.getAdapterPosition();
                        docHolder.adapter.showDeleteDialog(item, position, documentEdit, 3);
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                ImageViewHolder imgHolderX = (ImageViewHolder) holder;
                if (keyCode == 67 && event.getAction() == 0) {
                    AREditText imgEditX = imgHolderX.editText;
                    if (imgEditX.getSelectionStart() == imgEditX.getSelectionEnd() && imgEditX.getSelectionStart() == 0) {
                        AppUtils.onBackspaceKey(activity);
                        imgHolderX.adapter.showDeleteDialog(item, imgHolderX.getAdapterPosition(), imgEditX, 0);
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                // Link rows reach their adapter through parent and their field through linkEdit,
                // unlike the other holders.
                LinkViewHolder linkHolder = (LinkViewHolder) holder;
                if (keyCode == 67 && event.getAction() == 0) {
                    AREditText linkEdit = linkHolder.linkEdit;
                    if (linkEdit.getSelectionStart() == linkEdit.getSelectionEnd() && linkEdit.getSelectionStart() == 0) {
                        AppUtils.onBackspaceKey(activity);
                        int pos = linkHolder.getAdapterPosition();
                        linkHolder.parent.showDeleteDialog(item, pos, linkEdit, 4);
                        return true;
                    }
                }
                return false;
            }
            // Type 5 and any value outside 0 to 4 land here and are cast to VideoViewHolder.
            default: {
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                if (keyCode == 67 && event.getAction() == 0) {
                    AREditText videoEdit = videoHolder.editText;
                    if (videoEdit.getSelectionStart() == videoEdit.getSelectionEnd() && videoEdit.getSelectionStart() == 0) {
                        AppUtils.onBackspaceKey(activity);
                        int k = videoHolder.getAdapterPosition();
                        videoHolder.adapter.showDeleteDialog(item, k, videoEdit, 2);
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
