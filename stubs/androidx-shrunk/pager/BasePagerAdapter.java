/*
 * Stands in for androidx.viewpager's PagerAdapter under the name pager.BasePagerAdapter (viewpager is
 * served; this is a thin subclass of the real class). The shrunk destroyItem has no position
 * argument, so the real three-argument callback forwards to it.
 */
package pager;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BasePagerAdapter extends PagerAdapter {

    /** destroyItem without the position. */
    public abstract void destroyItem(ViewGroup container, Object object);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem(container, object);
    }
}
