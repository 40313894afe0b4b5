/*
 * Stands in for androidx.viewpager2's FragmentStateAdapter under its shrunk name p2.f_2 (viewpager2 is
 * served; this is a thin subclass of the real class). a() is getItemCount; createFragment keeps its
 * real name and stays for the subclass to supply.
 */
package p2;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class f_2 extends FragmentStateAdapter {

    public f_2(FragmentActivity activity) {
        super(activity);
    }

    /** getItemCount(). */
    public abstract int a();

    @Override
    public final int getItemCount() {
        return a();
    }
}
