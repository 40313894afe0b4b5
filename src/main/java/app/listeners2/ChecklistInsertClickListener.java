/*
 * Inserts an empty checklist at the editing cursor of the diary edit screen. It builds one blank
 * checklist row and finds the cursor, either in the subtitle field or in the focused row of the
 * note list. It splits the entry's HTML at that cursor and keeps the part after it in the new
 * item. It then feeds the item to the activity's own onActivityResult, as if a picker had returned
 * it.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Model.CheckListImage;
import com.test.secretdairy.Model.CursorData;
import com.test.secretdairy.Model.HtmlSplitResult;
import com.test.secretdairy.Model.MediaItem;

import utils.AppUtils;

import java.util.ArrayList;

public final class ChecklistInsertClickListener implements View.OnClickListener {
    public final MyDiaryEditActivity activity;

    public ChecklistInsertClickListener(MyDiaryEditActivity myDiaryEditActivity) {
        this.activity = myDiaryEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int lineForOffset;
        ArrayList<CheckListImage> checkList = new ArrayList<>();
        // The single starting row is unchecked, with empty text and margin "0".
        CheckListImage checkListImage = new CheckListImage();
        checkListImage.setCheckList(false);
        checkListImage.setCheckListData("");
        checkListImage.setCheckListMargin("0");
        checkList.add(checkListImage);
        // While the subtitle is focused, the cursor comes from that field. Otherwise it comes from
        // whichever note row holds focus.
        if (AppUtils.isSubTitleFocused) {
            TextView textView = this.activity.subTitleEditText;
            // Stays -1 when the field is null or has no selection.
            int selectionStart = -1;
            if (textView != null) {
                selectionStart = textView.getSelectionStart();
                if (selectionStart != -1) {
                    Layout layout = this.activity.subTitleEditText.getLayout();
                    // getLayout is null before the view is laid out, so the line is then -1 as
                    // well.
                    lineForOffset = layout != null ? layout.getLineForOffset(selectionStart) : -1;
                } else {
                    lineForOffset = -1;
                }
            } else {
                lineForOffset = -1;
            }
            MyDiaryEditActivity editActivity = this.activity;
            editActivity.currentCursor = new CursorData(selectionStart, lineForOffset, 0, editActivity.subTitleEditText);
        } else {
            this.activity.currentCursor = this.activity.noteEditAdapter.getCursorData(this.activity.noteEditRecyclerView.getChildAdapterPosition(this.activity.noteEditRecyclerView.getFocusedChild()));
        }
        // Stays "" when there is no cursor or the split returns null, so the item then carries no
        // following HTML.
        String str = "";
        if (this.activity.currentCursor != null) {
            HtmlSplitResult result = AppUtils.splitHtmlAtCursor(this.activity.currentCursor, this.activity.mediaItems, this.activity.subTitleEditText);
            if (result != null) {
                str = result.fullHtmlAfter;
            }
        }
        ArrayList<MediaItem> checkListItems = new ArrayList<>();
        checkListItems.add(new MediaItem("", "", "", "", "", "", str, checkList, null, AppUtils.currentEntryId, "0", MediaItem.Type.CHECKLIST));
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selectedCheckList", checkListItems);
        // Calls onActivityResult directly with request code 11 and key "selectedCheckList". The
        // item goes through the same handling as a returned pick, with no other activity started.
        this.activity.onActivityResult(11, Activity.RESULT_OK, intent);
    }
}
