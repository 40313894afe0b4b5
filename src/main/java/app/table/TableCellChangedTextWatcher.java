package app.table;

import android.text.Editable;
import android.text.TextWatcher;

import com.test.secretdairy.Model.ModelCells;
import com.test.secretdairy.Model.TableRowModel;

import app.ui.MediaEditAdapter;

/**
 * Keeps one table cell's text in the table model (the ModelCells at column of its row) while it is
 * typed, so the note saves what the cell shows.
 */
public final class TableCellChangedTextWatcher implements TextWatcher {
    public final MediaEditAdapter adapter;
    public final TableRowModel row;
    public final int column;

    public TableCellChangedTextWatcher(MediaEditAdapter adapter, TableRowModel row, int column) {
        this.adapter = adapter;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ((ModelCells) this.row.getCellData().get(this.column)).setCellData(editable.toString());
    }
}
