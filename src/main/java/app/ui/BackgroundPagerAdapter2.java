/*
 * Supplies ViewPager pages, one per category, each a three-column grid of image options.
 * instantiateItem picks the grid's strings by page. Page 0 shows the recent images read from
 * AppPreferences, page 1 puts three fixed entries ahead of the category's images, and later pages
 * show a copy of the category's images. The selected index remembered in selectedIndexes goes into
 * each new ImageOptionAdapter, and a SelectionCallback bound to the page becomes its listener. The
 * page view itself is the object returned to the pager, which destroyItem and isViewFromObject
 * rely on.
 */
package app.ui;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.callbacks.SelectionCallback;
import app.data.AppPreferences;

import com.test.secretdairy.Model.BackgroundCategory;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundPagerAdapter2 extends PagerAdapter {
    public final Activity activity;
    public final List categories;
    public final LayoutInflater inflater;
    public final com.google.android.material.bottomsheet.BottomSheetDialog onSelect;
    /**
     * Maps a page position to the selected index inside that page's grid; a position with no entry
     * reads as -1.
     */
    public final SparseArray selectedIndexes = new SparseArray();

    public BackgroundPagerAdapter2(Activity activity, List list, com.google.android.material.bottomsheet.BottomSheetDialog onSelect) {
        this.activity = activity;
        this.categories = list;
        this.inflater = LayoutInflater.from(activity);
        this.onSelect = onSelect;
    }

    /**
     * Removes the page view, which is the same object that instantiateItem returned.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.categories.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = this.inflater.inflate(R.layout.item_image_background_note, container, false);
        List<String> images = ((BackgroundCategory) this.categories.get(position)).getImages();
        ArrayList<String> safeImages = new ArrayList(images);

        ArrayList<String> finalImageList;

        // For a category with images [a, b], page 1 shows Default, Choose, Color, a, b, while page
        // 0 ignores the category list.
        if (position == 0) {
            finalImageList = AppPreferences.getRecentImages(this.activity);
        } else if (position == 1) {
            finalImageList = new ArrayList<>();
            finalImageList.add("Default");
            finalImageList.add("Choose");
            finalImageList.add("Color");
            finalImageList.addAll(images);
        } else {
            finalImageList = safeImages;
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.backgroundRecyclerView);
        // Orientation 1 is vertical, so cells fill rows of three and the grid scrolls down.
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3, 1, false));

        // Selected index remembered for this page, -1 when nothing is selected
        int selectedIndex = (Integer) this.selectedIndexes.get(position, Integer.valueOf(-1));

        ImageOptionAdapter adapter = new ImageOptionAdapter(this.activity, finalImageList, position, selectedIndex, this.onSelect);

        adapter.selectionListener = new SelectionCallback(position, 2, this);

        recyclerView.setAdapter(adapter);
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
