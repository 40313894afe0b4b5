/*
 * Stands in for androidx.viewpager's PagerAdapter under its shrunk name n2.a_2 (viewpager is served;
 * this is a thin subclass of the real class). Shrunk names: a(ViewGroup,Object) destroyItem (the
 * unused position is dropped), b() getCount, e(ViewGroup,int) instantiateItem, f(View,Object)
 * isViewFromObject.
 */
package n2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class a_2 extends PagerAdapter {

    public abstract void a(ViewGroup container, Object object);

    public abstract int b();

    public abstract Object e(ViewGroup container, int position);

    public abstract boolean f(View view, Object object);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a(container, object);
    }

    @Override
    public final int getCount() {
        return b();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return e(container, position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return f(view, object);
    }
}
