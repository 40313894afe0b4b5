/*
 * Feeds a ViewPager2 in the edit activity with one fragment page per list entry. The page count
 * follows the list's current size, and itemCache starts empty.
 */
package app.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.test.secretdairy.Activity.MyDiaryEditActivity;

import java.util.HashMap;
import java.util.List;

    public final class EditPageAdapter extends FragmentStateAdapter {
    public final List items;
    public final HashMap itemCache = new HashMap();

    public EditPageAdapter(MyDiaryEditActivity activity, List list) {
        super(activity);
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
