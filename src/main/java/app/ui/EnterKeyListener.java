/*
 * Handles the Done action or Enter key in a checklist row's text field. On any row but the last it
 * moves focus to the next row. On the last row it saves that row's HTML text, appends a new blank
 * checklist entry, pushes the whole list to the media item held by the adapter's listener, and
 * focuses the new row. It reads and updates the adapter's items list, recyclerView and
 * focusedPosition directly.
 */
package app.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Model.CheckListImage;
import com.test.secretdairy.Model.MediaItem;

import app.api.ApiUrlBuilder;

import java.util.ArrayList;

public final class EnterKeyListener implements TextView.OnEditorActionListener {
    public final ChecklistAdapter adapter;
    public final DataFlow holder;
    public final int position;

    public EnterKeyListener(int position, DataFlow dataFlowHolder, ChecklistAdapter checklistAdapter) {
        this.adapter = checklistAdapter;
        this.position = position;
        this.holder = dataFlowHolder;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        ArrayList list = this.adapter.items;
        try {
            // Work proceeds only when the IME reports Done or a hardware Enter key event arrives.
            // A null event with any other action returns false, so the editor's default handling
            // runs.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
            }
            int size = list.size();
            int position = this.position;
            DataFlow dataFlow = this.holder;
            Activity activity = this.adapter.activity;
            RecyclerView recyclerView = this.adapter.recyclerView;
            // With 3 items, positions 0 and 1 only focus the row at position+1, while position 2
            // takes the append branch. findViewHolderForAdapterPosition returns null for a row
            // that is not laid out, and then no focus moves.
            if (position < size - 1) {
                RecyclerView.ViewHolder nextHolder = recyclerView.findViewHolderForAdapterPosition(position + 1);
                if ((nextHolder instanceof DataFlow) && (activity instanceof MyDiaryEditActivity)) {
                    ((DataFlow) nextHolder).editText.requestFocus();
                }
            } else {
                // The current row's text is stored before the new entry is added, so the last edit
                // is kept in the list that is pushed to the media item.
                CheckListImage checkListImage = (CheckListImage) list.get(position);
                checkListImage.setCheckListData(dataFlow.editText.getHtml());
                list.add(new CheckListImage(false, "", "0"));
                // Records the index of the appended row; for example, 4 items become 5 and the
                // index is 4.
                this.adapter.focusedPosition = list.size() - 1;
                this.adapter.notifyItemInserted(list.size() - 1);
                ApiUrlBuilder listener = this.adapter.listener;
                if (listener != null) {
                    MediaItem mediaItem = (MediaItem) listener.item;
                    mediaItem.setCheckListAllData(list);
                }
                RecyclerView.ViewHolder newRowHolder = recyclerView.findViewHolderForAdapterPosition(list.size() - 1);
                if ((newRowHolder instanceof DataFlow) && (activity instanceof MyDiaryEditActivity)) {
                    ((DataFlow) newRowHolder).editText.requestFocus();
                }
            }
            // Focus is cleared from the row that received the key if it still holds it.
            if (dataFlow.editText.hasFocus()) {
                dataFlow.editText.clearFocus();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
