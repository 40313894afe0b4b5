/*
 * Handles taps on a checklist row in one of two modes, chosen by which constructor is used. Mode 0
 * flips the item's checked flag, swaps the checkbox icon, toggles strike-through on the text and,
 * when the adapter has a listener, writes the adapter's whole list back into that listener's
 * MediaItem. Mode 1 toggles the row's left indent between zero and 25dp and records the state on
 * the item as "0" or "1".
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.test.secretdairy.Model.CheckListImage;
import com.test.secretdairy.Model.MediaItem;

import app.api.ApiUrlBuilder;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class CheckListClickListener implements View.OnClickListener {

    public final ChecklistAdapter adapter;
    public final DataFlow holder;
    public final CheckListImage checkListImage;
    public final int mode;

    /**
     * Only argument order tells the constructors apart: holder then image gives mode 1, image then
     * holder gives mode 0.
     */
    public CheckListClickListener(ChecklistAdapter adapter, DataFlow holder, CheckListImage checkListImage) {
        this.mode = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.checkListImage = checkListImage;
    }

    public CheckListClickListener(ChecklistAdapter adapter, CheckListImage checkListImage, DataFlow holder) {
        this.mode = 0;
        this.adapter = adapter;
        this.checkListImage = checkListImage;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                onClick(holder, checkListImage, adapter);
                break;

            default:
                onDefaultClick(holder, checkListImage, adapter);
                break;
        }
    }

    // Toggles the checked state and the strike-through of the item text
    private void onClick(DataFlow holder, CheckListImage checkListImage, ChecklistAdapter adapter) {
        boolean isChecked = !checkListImage.getCheckList();
        checkListImage.setCheckList(isChecked);

        if (isChecked) {
            holder.checkBoxImageView.setImageResource(R.drawable.ic_checkbox_true);
            holder.checkListTextView.setPaintFlags(holder.checkListTextView.getPaintFlags() | 16);
        } else {
            holder.checkBoxImageView.setImageResource(R.drawable.ic_checkbox_false);
            // -17 is the bitwise complement of 16, so this clears only the strike-through bit and
            // keeps every other paint flag.
            holder.checkListTextView.setPaintFlags(holder.checkListTextView.getPaintFlags() & -17);
        }

        ApiUrlBuilder listener = adapter.listener;
        // Without a listener the toggle changes only the item and the row; nothing is copied into
        // a MediaItem.
        if (listener != null) {
            ((MediaItem) listener.item).setCheckListAllData(adapter.items);
        }
    }

    // Toggles the item's indent between 0 and 25dp
    private void onDefaultClick(DataFlow holder, CheckListImage checkListImage, ChecklistAdapter adapter) {
        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
        // Other layout params have no margins, so the tap then changes neither the view nor the
        // stored margin state.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams =
                    (ViewGroup.MarginLayoutParams) holder.itemLayout.getLayoutParams();

            // Any stored value other than "0" counts as indented and is reset to zero. On a screen
            // of density 2.0 the indent is 25 × 2.0 = 50 px.
            if (checkListImage.getCheckListMargin().equals("0")) {
                marginParams.leftMargin = (int)
                        (25.0F * adapter.activity.getResources().getDisplayMetrics().density);

                holder.itemLayout.setLayoutParams(marginParams);
                checkListImage.setCheckListMargin("1");
            } else {
                marginParams.leftMargin = 0;
                holder.itemLayout.setLayoutParams(marginParams);
                checkListImage.setCheckListMargin("0");
            }
        }
    }
}
