/*
 * Holds the views and per-row state of a checklist block in the media editor. This covers the
 * inner checklist RecyclerView, the caption AREditText and the sort bar, plus the bound MediaItem,
 * its ChecklistAdapter and a checked flag that starts true.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.WrappedItem;

import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class CheckListViewHolder extends RecyclerView.ViewHolder {
    public final MediaEditAdapter owner;
    public final RecyclerView checkListView;
    public final AREditText checkListEditText;
    public final LinearLayout sortLayout;
    public MediaItem item;
    public ChecklistAdapter sortAdapter;
    /**
     * Field initializers run after super() but before the constructor body, so this watcher is
     * built while owner and the view fields are still unset.
     */
    public final WrappedItem textWatcher = new WrappedItem(this, 3, 2);
    public boolean checked = true;

    public CheckListViewHolder(MediaEditAdapter owner, View itemView) {
        super(itemView);
        this.owner=owner; this.checkListView=(RecyclerView)itemView.findViewById(R.id.checkListRecyclerView);
        this.checkListEditText=(AREditText)itemView.findViewById(R.id.checkListEditText);
        this.sortLayout=(LinearLayout)itemView.findViewById(R.id.sortLinearLayout);
        ImageView sortImage=(ImageView)itemView.findViewById(R.id.sortImageView);
        TextView sortText=(TextView)itemView.findViewById(R.id.sortTextView);
    }
}
