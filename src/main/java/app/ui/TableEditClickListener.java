/*
 * Opens the column or row edit dialog for one table cell's MediaItem. Mode 0 offers three column
 * actions and any other mode offers three row actions. The choices go into the dialog builder's
 * AlertParams together with a TableEditListener created with the matching mode, 0 for columns and
 * 1 for rows, so the chosen entry is read against the right list.
 */
package app.ui;

import android.view.View;

import com.test.secretdairy.Model.MediaItem;

import app.core.AlertDialogBuilder;
import app.core.AlertParams;

public final class TableEditClickListener implements View.OnClickListener {
    public final int mode;
    public final TableViewHolder owner;
    public final MediaItem item;

    public TableEditClickListener(TableViewHolder tableViewHolder, MediaItem mediaItem, int i) {
        this.mode = i;
        this.owner = tableViewHolder;
        this.item = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The array order fixes each choice's index: 0 adds before, 1 adds after, 2
                // deletes the current column.
                String[] strArr = new String[]{"Add 1 Column in front ", "Add 1 Column at the  back ", "Delete Current Column"};
                // The dialog is hosted by the activity of the adapter that owns this
                // TableViewHolder.
                AlertDialogBuilder builder = new AlertDialogBuilder(this.owner.owner.activity);
                builder.setTitle("Edit Column");
                TableEditListener mediaItemHolderListener = new TableEditListener(this.owner.owner, this.item, 0);
                AlertParams alertParams = builder.params;
                alertParams.items = strArr;
                alertParams.onClickListener = mediaItemHolderListener;
                builder.create().show();
                return;
            }
            default: {
                // Same ordering as the column list: 0 adds above, 1 adds below, 2 deletes the
                // current row.
                String[] strArr2 = new String[]{"Add 1 Row Above", "Add 1 Row Below", "Delete Current Row"};
                AlertDialogBuilder builder2 = new AlertDialogBuilder(this.owner.owner.activity);
                builder2.setTitle("Edit Row");
                TableEditListener mediaItemHolderListener2 = new TableEditListener(this.owner.owner, this.item, 1);
                AlertParams alertParams3 = builder2.params;
                alertParams3.items = strArr2;
                alertParams3.onClickListener = mediaItemHolderListener2;
                builder2.create().show();
                return;
            }
        }
    }
}
