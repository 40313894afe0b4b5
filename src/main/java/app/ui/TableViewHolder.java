/*
 * Holds the views of one table item in MediaEditAdapter: the TableLayout, its text field, the
 * column and row buttons and the horizontal scroller, all found by id once. The counters are set
 * at creation and never change after that.
 */
package app.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.EditTextModule.AREditText;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class TableViewHolder extends RecyclerView.ViewHolder {
    public final MediaEditAdapter owner;

    public final TableLayout tableLayout;
    public final AREditText tableEditText;
    public final ImageView columnImageView;
    public final ImageView rowImageView;
    public final HorizontalScrollView scrollView;
    /**
     * Fixed at 3 by the constructor. The live counts used by table edits are kept on the adapter.
     */
    public final int rowCount;
    public final int columnCount;
    /**
     * -1 is below every child index, and it is the same value the adapter uses for "no cell
     * selected" after a table is cleared.
     */
    public final int selectedRow;
    public final int selectedColumn;

    public TableViewHolder(MediaEditAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        rowCount = 3;
        columnCount = 3;
        selectedRow = -1;
        selectedColumn = -1;
        tableLayout = itemView.findViewById(R.id.table_layout);
        tableEditText = itemView.findViewById(R.id.tableEditText);
        columnImageView = itemView.findViewById(R.id.columnImageView);
        rowImageView = itemView.findViewById(R.id.rowImageView);
        scrollView = itemView.findViewById(R.id.horizontal_scroll_view);
    }
}
