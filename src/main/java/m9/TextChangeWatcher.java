package m9;

import android.text.Editable;
import android.text.TextWatcher;

import com.test.secretdairy.Model.CheckListImage;
import com.test.secretdairy.Model.MediaItem;

import app.ui.ChecklistAdapter;
import app.ui.DataFlow;

/**
 * Keeps a checklist row's text in its CheckListImage (as HTML) while it is typed, and the row list
 * in the checklist block. The row is the holder's current one: a recycled row field carries the
 * watchers of earlier binds too, and they all follow the holder.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final int position;
    public final DataFlow holder;
    public final ChecklistAdapter adapter;

    public TextChangeWatcher(int position, DataFlow holder, ChecklistAdapter adapter) {
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int row = this.holder.getAdapterPosition();
        if (row < 0 || row >= this.adapter.items.size()) {
            return;
        }
        ((CheckListImage) this.adapter.items.get(row)).setCheckListData(this.holder.editText.getHtml());
        if (this.adapter.listener != null) {
            ((MediaItem) this.adapter.listener.item).setCheckListAllData(this.adapter.items);
        }
    }
}
