package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Model.MediaItem;

/**
 * Backspace in an empty checklist row. With other rows left, the row goes and the row above takes
 * the focus; when it is the only row, the whole checklist block is removed from the note
 * (ChecklistAdapter.removeCheckListItem). Other keys, and backspace in a row with text, are left to
 * the text field.
 */
public final class ChecklistKeyListener implements View.OnKeyListener {
    public final int position;
    public final DataFlow holder;
    public final ChecklistAdapter adapter;

    public ChecklistKeyListener(int position, DataFlow holder, ChecklistAdapter adapter) {
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (this.holder.editText.getText().length() != 0 || !this.adapter.editable) {
            return false;
        }
        ChecklistAdapter checklistAdapter = this.adapter;
        int row = this.holder.getAdapterPosition();
        if (row < 0) {
            return false;
        }
        if (checklistAdapter.items.size() > 1) {
            checklistAdapter.items.remove(row);
            checklistAdapter.focusedPosition = row > 0 ? row - 1 : 0;
            checklistAdapter.notifyDataSetChanged();
            if (checklistAdapter.listener != null) {
                ((MediaItem) checklistAdapter.listener.item).setCheckListAllData(checklistAdapter.items);
            }
            return true;
        }
        if (checklistAdapter.activity instanceof MyDiaryEditActivity) {
            checklistAdapter.removeCheckListItem(checklistAdapter.indexKey, checklistAdapter.editor, checklistAdapter.mediaItem);
            return true;
        }
        return false;
    }
}
