/*
 * Copies the full text of a table cell into the TableRowModel at the bound row, through updateCell
 * with the bound column, on every onTextChanged call, so the model follows each keystroke.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Model.TableRowModel;

import java.util.ArrayList;

/**
 * Bound to one table cell; the table's rows, the row and the column are fixed when the watcher is
 * created.
 */
public final class CellTextWatcher implements TextWatcher {
    public final MyDiaryEditActivity activity;
    public final ArrayList<TableRowModel> tableRows;
    public final int row;
    public final int column;

    public CellTextWatcher(MyDiaryEditActivity a, ArrayList<TableRowModel> rows, int r, int c) {
        this.activity = a;
        this.tableRows = rows;
        this.row = r;
        this.column = c;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String value = s.toString();
        View selectedView = MyDiaryEditActivity.textSizeView;

        // row must still be a valid index in tableRows when the user types; if rows are removed,
        // get throws IndexOutOfBoundsException.
        tableRows.get(row).updateCell(column, value);
    }
}
