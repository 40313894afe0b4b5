/*
 * Handles list item clicks for two owners chosen by kind: alert dialog lists and a popup list.
 * Kind 0 forwards the clicked position to the dialog's click listener, then dismisses unless the
 * list is single-choice. Any other kind selects the row in the popup's list and, if that list has
 * its own item click listener, replays the click with the row's id. Both popup paths dismiss the
 * popup.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Cast in onItemClick to AlertParams for kind 0, otherwise to the popup type.
     */
    public final Object owner;
    /**
     * Used only by kind 0, where it must be the AlertController whose dialog is passed to the
     * listener.
     */
    public final Object data;


    public ItemClickListener(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }


    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                AlertParams params = (AlertParams) this.owner;
                // The listener is called without a null check, so a list using kind 0 needs
                // onClickListener set.
                DialogInterface.OnClickListener listener = params.onClickListener;
                listener.onClick(((AlertController) this.data).dialog, position);
                // The dialog is dismissed after the listener runs unless the list is single-choice.
                if (!params.isSingleChoice) {
                    ((AlertController) this.data).dialog.dismiss();
                }
                return;
            }
            default: {
                androidx.appcompat.widget.r0_2 popup = (androidx.appcompat.widget.r0_2) this.owner;
                // The row id passed to performItemClick comes from popup.Y at the same position,
                // and the popup is dismissed whether or not a listener is set.
                popup.b0.setSelection(position);

                AdapterView listView = popup.b0;
                if (listView.getOnItemClickListener() != null) {
                    listView.performItemClick(view, position, popup.Y.getItemId(position));
                    popup.dismiss();
                    return;
                } else {
                    popup.dismiss();
                    return;
                }
            }
        }
    }
}
