/*
 * Feeds a ViewPager with one page per background category, each page a three-column grid of that
 * category's images shown through a MediaAdapter. instantiateItem inflates the page, builds its
 * item list and adapter, and adds the page view to the container. destroyItem removes that view
 * again, and isViewFromObject matches pages by identity because the page view itself is the key
 * object returned for each position. Page 0 alone gets two extra leading entries ahead of its
 * images.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.callbacks.SelectionCallback;

import com.test.secretdairy.Model.BackgroundCategory;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

public final class BackgroundPagerAdapter extends PagerAdapter {

    public final Activity activity;
    public final LayoutInflater inflater;
    /**
     * Copied in the constructor, so later changes to the caller's list do not change the page
     * count.
     */
    public ArrayList backgroundCategories = new ArrayList();
    /**
     * Keyed by page index; a page with no entry starts with -1 as its selected position.
     */
    public final SparseArray selectedPositions = new SparseArray(); // To track the selected position
    public final BottomSheetDialog selectionListener;

    public BackgroundPagerAdapter(
            Activity activity,
            ArrayList backgroundCategories,
            BottomSheetDialog selectionListener) {
        this.activity = activity;
        this.backgroundCategories = new ArrayList(backgroundCategories);
        this.inflater = LayoutInflater.from(activity);
        this.selectionListener = selectionListener;
    }

    @Override
    public int getCount() {
        return this.backgroundCategories.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
        View view = this.inflater.inflate(R.layout.item_image_background_note, container, false);
        ArrayList images = new ArrayList(((BackgroundCategory) this.backgroundCategories.get(i)).getImages());
        ArrayList mutableList = new ArrayList(images);
        // Example: page 0 with images [a, b] becomes [Default, Color, a, b], so its images sit two
        // places later than on any other page.
        if (i == 0) {
            // Add default value
            mutableList.add(0, "Default");
            // Add color picker
            mutableList.add(1, "Color");
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.backgroundRecyclerView);
        // Arguments are context, three spans, vertical orientation (1) and no reverse layout.
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3, 1, false));
        final MediaAdapter mediaAdapter = new MediaAdapter(
                this.activity,
                mutableList,
                i,
                ((Number) this.selectedPositions.get(i, -1)).intValue(),
                this.selectionListener
        );
        mediaAdapter.selectionListener = new SelectionCallback(i, 1, this);
        recyclerView.setAdapter(mediaAdapter);
        container.addView(view);
        return view;
    }
}
