/*
 * Stands in for ItemTouchHelper.SimpleCallback under its shrunk name x (recyclerview is served; this
 * is a thin subclass of the real class). The shrunk constructor keeps only the drag directions; no
 * caller passes swipe directions, so they are 0.
 */
package androidx.recyclerview.widget;

public abstract class x extends ItemTouchHelper.SimpleCallback {
    public x(int dragDirs) {
        super(dragDirs, 0);
    }
}
