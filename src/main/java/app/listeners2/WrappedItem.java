package app.listeners2;

import androidx.recyclerview.widget.x;

/**
 * Holds an item and its view type; the id is passed to the superclass constructor.
 */
public final class WrappedItem extends x {
    public final int viewType;
    public final Object item;

    public WrappedItem(Object item, int id, int type) {
        super(id);
        this.viewType = type;
        this.item = item;
    }
}
