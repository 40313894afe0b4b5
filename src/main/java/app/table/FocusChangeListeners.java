package app.table;

import android.view.View;
import android.view.ViewParent;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.EditTextModule.AREditText;

import app.ui.MediaEditAdapter;

/**
 * Focus on a table cell of a table block: the cell's row and column become the adapter's selected
 * cell, which the row and column menus act on, and the editor's text toolbar follows the cell. kind
 * names the table field type; cells built by MediaEditAdapter.createEditText use 2.
 */
public final class FocusChangeListeners implements View.OnFocusChangeListener {
    public final MediaEditAdapter adapter;
    public final int kind;

    public FocusChangeListeners(MediaEditAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        ViewParent rowParent = view.getParent();
        if (rowParent instanceof TableRow) {
            TableRow row = (TableRow) rowParent;
            this.adapter.tableSelectedColumn = row.indexOfChild(view);
            ViewParent tableParent = row.getParent();
            if (tableParent instanceof TableLayout) {
                this.adapter.tableSelectedRow = ((TableLayout) tableParent).indexOfChild(row);
            }
        }
        if (this.adapter.activity instanceof MyDiaryEditActivity && view instanceof AREditText) {
            MyDiaryEditActivity editActivity = (MyDiaryEditActivity) this.adapter.activity;
            editActivity.hideEmojiPanel();
            editActivity.showTextToolbar((AREditText) view);
        }
    }
}
