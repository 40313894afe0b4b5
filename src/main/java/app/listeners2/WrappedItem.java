package app.listeners2;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.Activity.ImageSortingActivity;
import com.test.secretdairy.Activity.TagActivity;

import app.data.AppPreferences;
import app.ui.CheckListViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Holds an item and its view type; the id is passed to the superclass constructor.
 * As the drag callback it moves the dragged row within the list it shows: type 0 the images of
 * ImageSortingActivity, type 1 the tags of TagActivity (the new order is stored), type 2 the rows
 * of a checklist (item is its CheckListViewHolder).
 */
public final class WrappedItem extends ItemTouchHelper.SimpleCallback {
    public final int viewType;
    public final Object item;

    public WrappedItem(Object item, int id, int type) {
        super(id, 0);
        this.viewType = type;
        this.item = item;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        List list;
        switch (this.viewType) {
            case 0:
                list = ((ImageSortingActivity) this.item).mediaItems;
                break;
            case 1:
                list = ((TagActivity) this.item).tagList;
                break;
            default:
                list = ((CheckListViewHolder) this.item).item.getCheckListAllData();
                break;
        }
        Collections.swap(list, from, to);
        recyclerView.getAdapter().notifyItemMoved(from, to);
        if (this.viewType == 1) {
            AppPreferences.setTags((TagActivity) this.item, list);
        }
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
