package app.core;

import android.content.DialogInterface;

/**
 * The list part of an AlertDialogBuilder: the rows to show and the listener told which row was
 * picked. create() hands them to the dialog.
 */
public final class AlertParams {
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
    // A single-choice list keeps the dialog open after a row is picked (ItemClickListener kind 0).
    public boolean isSingleChoice;
}
