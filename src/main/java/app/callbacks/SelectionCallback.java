package app.callbacks;

import android.util.SparseArray;

import app.ui.BackgroundPagerAdapter;
import app.ui.BackgroundPagerAdapter2;

/**
 * Told when a grid on one page of a background pager picks a row. It remembers that row as the
 * pager's one selection (other pages forget theirs), so a page rebuilt later shows the mark again.
 * kind 1 is the drawing-canvas pager (BackgroundPagerAdapter), kind 2 the note-background pager
 * (BackgroundPagerAdapter2).
 */
public final class SelectionCallback implements PositionSelectedListener {
    public final int page;
    public final int kind;
    public final Object pager;

    public SelectionCallback(int page, int kind, Object pager) {
        this.page = page;
        this.kind = kind;
        this.pager = pager;
    }

    @Override
    public final void onPositionSelected(int position) {
        SparseArray selected;
        if (this.kind == 1) {
            selected = ((BackgroundPagerAdapter) this.pager).selectedPositions;
        } else {
            selected = ((BackgroundPagerAdapter2) this.pager).selectedIndexes;
        }
        selected.clear();
        selected.put(this.page, Integer.valueOf(position));
    }
}
