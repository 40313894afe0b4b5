/*
 * Applies a choice from a table-edit dialog list to the table item being edited in
 * MediaEditAdapter. Mode 0 acts on columns and any other mode acts on rows, with which 0 inserting
 * before, 1 inserting after and 2 deleting. Each action changes both the on-screen TableLayout
 * children and the MediaItem's TableRowModel list, adjusts the adapter's counters and then passes
 * the model to fillTable. In this code tableRowCount counts the cells in each row and
 * tableColumnCount counts the TableRow children, and both must stay in step with the model.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TableRow;

import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.ModelCells;
import com.test.secretdairy.Model.TableRowModel;

import java.util.ArrayList;

public final class TableEditListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MediaEditAdapter owner;
    public final MediaItem item;

    public TableEditListener(MediaEditAdapter owner, MediaItem item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // Column actions: 0 insert before, 1 insert after, 2 delete
                MediaEditAdapter adapter = owner;
                MediaItem mediaItem = item;
                Activity activity = adapter.activity;
                // which 0 is handled in the final else branch, and which 1 and 2 are handled here.
                // Any other value changes nothing.
                if (which != 0) {
                    if (which == 1) {
                        int selected = adapter.tableSelectedColumn;
                        // Insert-after needs a selected column from 0 to cells−1. For example,
                        // with 3 cells and column 2 selected, the new cell goes to index 3, the
                        // end of each row.
                        if (selected >= 0 && selected < adapter.tableRowCount) {
                            int i1 = 0;
                            // The loop visits tableColumnCount rows, adding a fresh cell at the
                            // same index in each and focusing the one in the selected row.
                            while (i1 < adapter.tableColumnCount) {
                                TableRow row = (TableRow) adapter.tableLayout.getChildAt(i1);
                                View cell = adapter.createEditText();
                                row.addView(cell, selected + 1);
                                if (i1 == adapter.tableSelectedRow) {
                                    cell.requestFocus();
                                }
                                i1 = i1 + 1;
                            }
                            for (TableRowModel model : mediaItem.getTableLayout()) {
                                // Each row's model gets an empty cell at the same index so that
                                // the model's shape matches the views.
                                model.getCellData().add(selected + 1, new ModelCells(0, selected + 1, ""));
                            }
                            // The cell count grows before fillTable runs, so the table is redrawn
                            // with the new width.
                            adapter.tableRowCount = adapter.tableRowCount + 1;
                            adapter.fillTable(activity, adapter.tableLayout, mediaItem.getTableLayout());
                        }
                    } else if (which == 2) {
                        int selected = adapter.tableSelectedColumn;
                        int columns = adapter.tableRowCount;
                        /* Check if we can delete */
                        if (columns > 1 && selected >= 0 && selected < columns) {
                            int i1 = 0;
                            while (i1 < adapter.tableColumnCount) {
                                TableRow row = (TableRow) adapter.tableLayout.getChildAt(i1);
                                // Missing rows are skipped, so a row count larger than the number
                                // of children does not stop the deletion.
                                if (row != null) {
                                    row.removeViewAt(selected);
                                }
                                i1 = i1 + 1;
                            }
                            for (TableRowModel model : mediaItem.getTableLayout()) {
                                model.getCellData().remove(selected);
                            }
                            adapter.tableRowCount = adapter.tableRowCount - 1;
                            adapter.fillTable(activity, adapter.tableLayout, mediaItem.getTableLayout());
                            // Focus moves one column left of the deleted one, or to 0 if the first
                            // column went. For example, deleting column 2 selects column 1 in row
                            // 0.
                            int newSelectedColumn = (selected > 0) ? (selected - 1) : 0;
                            if (adapter.tableColumnCount > 0) {
                                TableRow row = (TableRow) adapter.tableLayout.getChildAt(0);
                                if (row != null) {
                                    AREditText editText = (AREditText) row.getChildAt(newSelectedColumn);
                                    if (editText != null) {
                                        editText.requestFocus();
                                        adapter.tableSelectedRow = 0;
                                        adapter.tableSelectedColumn = newSelectedColumn;
                                    }
                                }
                            }
                        } else if (columns <= 1) {
                            adapter.tableLayout.removeAllViews();
                            adapter.tableColumnCount = 0;
                            adapter.tableRowCount = 0;
                            adapter.tableSelectedRow = -1;
                            adapter.tableSelectedColumn = -1;
                        }
                    }
                } else {
                    int selected = adapter.tableSelectedColumn;
                    // Insert-before also accepts a selection equal to the cell count, which places
                    // the new column after the last one. For example, with 3 cells and column 0
                    // selected, the existing cells shift right and the new cell takes index 0.
                    if (selected >= 0 && selected <= adapter.tableRowCount) {
                        int i1 = 0;
                        while (i1 < adapter.tableColumnCount) {
                            TableRow row = (TableRow) adapter.tableLayout.getChildAt(i1);
                            View cell = adapter.createEditText();
                            row.addView(cell, selected);
                            if (i1 == adapter.tableSelectedRow) {
                                cell.requestFocus();
                            }
                            i1 = i1 + 1;
                        }
                        for (TableRowModel model : mediaItem.getTableLayout()) {
                            model.getCellData().add(selected, new ModelCells(0, selected, ""));
                        }
                        adapter.tableRowCount = adapter.tableRowCount + 1;
                        adapter.fillTable(activity, adapter.tableLayout, mediaItem.getTableLayout());
                    }
                }
                break;
            }
            default: {
                // Row actions: 0 insert above, 1 insert below, 2 delete
                MediaEditAdapter adapter = owner;
                MediaItem mediaItem = item;
                Activity activity = adapter.activity;
                if (which != 0) {
                    if (which == 1) {
                        int selected = adapter.tableSelectedRow;
                        // Insert-below needs a selected row from 0 to rows−1, and the new row goes
                        // to index selected+1.
                        if (selected >= 0 && selected < adapter.tableColumnCount) {
                            TableRow newRow = new TableRow(activity);
                            int i1 = 0;
                            while (i1 < adapter.tableRowCount) {
                                View cell = adapter.createEditText();
                                newRow.addView(cell);
                                i1 = i1 + 1;
                            }
                            adapter.tableLayout.addView(newRow, selected + 1);
                            TableRowModel rowModel = new TableRowModel();
                            int i2 = 0;
                            while (i2 < adapter.tableRowCount) {
                                // Each new cell model gets the new row's index and the loop index
                                // as its first two values, with empty text.
                                rowModel.getCellData().add(new ModelCells(selected + 1, i2, ""));
                                i2 = i2 + 1;
                            }
                            mediaItem.getTableLayout().add(selected + 1, rowModel);
                            ArrayList<TableRowModel> tableLayout = mediaItem.getTableLayout();
                            // This guard always passes after the add, so fillTable runs on every
                            // insert.
                            if (tableLayout != null && tableLayout.size() > 0) {
                                adapter.fillTable(activity, adapter.tableLayout, tableLayout);
                            }
                            // The row count is raised after fillTable, and focus then goes to the
                            // first cell of the new row.
                            adapter.tableColumnCount = adapter.tableColumnCount + 1;
                            AREditText childAt = (AREditText) newRow.getChildAt(0);
                            if (childAt != null) {
                                childAt.requestFocus();
                            }
                        }
                    } else if (which == 2) {
                        int selected = adapter.tableSelectedRow;
                        int columns = adapter.tableColumnCount;
                        /* Check if we can delete */
                        if (columns > 0 && selected >= 0 && selected < columns) {
                            adapter.tableLayout.removeViewAt(selected);
                            mediaItem.getTableLayout().remove(selected);
                            ArrayList<TableRowModel> tableLayout = mediaItem.getTableLayout();
                            if (tableLayout != null && tableLayout.size() > 0) {
                                adapter.fillTable(activity, adapter.tableLayout, tableLayout);
                            } else {
                                adapter.tableLayout.removeAllViews();
                            }
                            adapter.tableColumnCount = adapter.tableColumnCount - 1;
                            // Focus moves to the row above the deleted one, or to row 0. For
                            // example, deleting row 0 of 3 selects the new row 0. If no row is
                            // left, getChildAt returns null and the selection is not changed.
                            int newSelectedRow = (selected > 0) ? (selected - 1) : 0;
                            TableRow row = (TableRow) adapter.tableLayout.getChildAt(newSelectedRow);
                            if (row != null) {
                                AREditText editText = (AREditText) row.getChildAt(0);
                                if (editText != null) {
                                    editText.requestFocus();
                                    adapter.tableSelectedRow = newSelectedRow;
                                    adapter.tableSelectedColumn = 0;
                                }
                            }
                        }
                    }
                } else {
                    int selected = adapter.tableSelectedRow;
                    // Insert-above also accepts a selection equal to the row count, which adds the
                    // row at the end. For example, with 2 rows and row 0 selected, the new row
                    // takes index 0 and the others move down.
                    if (selected >= 0 && selected <= adapter.tableColumnCount) {
                        TableRow newRow = new TableRow(activity);
                        int i1 = 0;
                        while (i1 < adapter.tableRowCount) {
                            View cell = adapter.createEditText();
                            newRow.addView(cell);
                            i1 = i1 + 1;
                        }
                        adapter.tableLayout.addView(newRow, selected);
                        TableRowModel rowModel = new TableRowModel();
                        int i2 = 0;
                        while (i2 < adapter.tableRowCount) {
                            rowModel.getCellData().add(new ModelCells(selected, i2, ""));
                            i2 = i2 + 1;
                        }
                        mediaItem.getTableLayout().add(selected, rowModel);
                        ArrayList<TableRowModel> tableLayout = mediaItem.getTableLayout();
                        if (tableLayout != null && tableLayout.size() > 0) {
                            adapter.fillTable(activity, adapter.tableLayout, tableLayout);
                        }
                        adapter.tableColumnCount = adapter.tableColumnCount + 1;
                        AREditText childAt = (AREditText) newRow.getChildAt(0);
                        if (childAt != null) {
                            childAt.requestFocus();
                        }
                    }
                }
                break;
            }
        }
    }
}
