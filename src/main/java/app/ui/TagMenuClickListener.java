/*
 * Handles the rename and delete entries of a tag's popup menu in a MultiTypeListAdapter, chosen by
 * mode. Mode 0 builds a rename dialog prefilled with the tag at the stored position, with cancel
 * dismissing it and the add button handled by a TagEditClickListener; any other mode builds a
 * delete confirmation whose delete button goes to ActionClickListener with code 7. Each path shows
 * its dialog and then dismisses the popup.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.core.AlertDialogBuilder;
import app.core.DialogUtils;
import app.listeners2.ActionClickListener;

import com.test.secretdairy.EditTextModule.AREditText;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class TagMenuClickListener implements View.OnClickListener {

    /**
     * Supplies the items list read for the tag text and the activity used to inflate and build
     * both dialogs.
     */
    public final MultiTypeListAdapter holder;
    public final PopupWindow popup;
    public final int position;
    public final int mode;

    public TagMenuClickListener(MultiTypeListAdapter holder, int position, PopupWindow popup, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                onClick(holder, position, popup);
                break;

            default:
                onDefaultClick(holder, popup);
                break;
        }
    }

    // Shows the rename dialog for the selected tag
    private void onClick(MultiTypeListAdapter holder, int position, PopupWindow popup) {
        final int tagPosition = position;
        // The cast requires items to hold strings at this position; the tag is captured now, so
        // the edit listener gets its value as of the moment the menu was used.
        final String tag = (String) holder.items.get(tagPosition);

        Activity activity = holder.activity;
        // Inflated without a parent since it goes into a dialog window; layout params from the XML
        // root then wait until the view is attached.
        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_tag_rename, null);

        AlertDialog dialog = new AlertDialogBuilder(activity).create();

        AREditText editText = (AREditText) DialogUtils.attachAndFindView(0,
                dialog.getWindow(), dialog, dialogView, R.id.renameTagEditText);

        TextView cancelTextView = dialogView.findViewById(R.id.cancelTextView);
        TextView addTextView = dialogView.findViewById(R.id.addTextView);

        editText.setText(tag);

        // DialogDismissListener3 dismisses for any mode, so passing 1 here and 0 below makes no
        // visible difference.
        cancelTextView.setOnClickListener(
                new DialogDismissListener3(dialog, 1));

        addTextView.setOnClickListener(
                new TagEditClickListener(holder, editText, tagPosition, tag, dialog)
        );

        dialog.show();
        popup.dismiss();
    }

    // Shows the delete confirmation dialog for the selected tag
    private void onDefaultClick(MultiTypeListAdapter holder, PopupWindow popup) {
        Activity activity = holder.activity;
        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_delete, null);

        AlertDialog dialog = new AlertDialogBuilder(activity).create();

        TextView deleteTitleTextView =
                (TextView) DialogUtils.attachAndFindView(0, dialog.getWindow(), dialog, dialogView,
                        R.id.deleteTitleTextView);

        TextView deleteSubTitleTextView =
                dialogView.findViewById(R.id.deleteSubTitleTextView);

        TextView cancelTextView =
                dialogView.findViewById(R.id.cancelTextView);

        TextView deleteTextView =
                dialogView.findViewById(R.id.deleteTextView);

        deleteTitleTextView.setText(
                activity.getString(R.string.are_you_sure_you_want_to_delete_this_tag));

        deleteSubTitleTextView.setVisibility(View.GONE);

        cancelTextView.setOnClickListener(
                new DialogDismissListener3(dialog, 0)
        );

        // Only the adapter, position and dialog are handed on; the delete itself is carried out
        // inside ActionClickListener, not in this class.
        deleteTextView.setOnClickListener(
                new ActionClickListener(holder, position, dialog, 7)
        );

        dialog.show();
        popup.dismiss();
    }
}
