/*
 * Pages through media items in a ViewPager, inflating one zoomable image page per item and loading
 * its path with Glide. The page view itself is the key object: instantiateItem adds and returns
 * the view, isViewFromObject matches by identity, and destroyItem removes that same view from the
 * container.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.ZoomImage.ScalingImageView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final ArrayList items;

    public ImagePagerAdapter(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Activity activity = this.activity;
        // attachToRoot is false because the page is added to the container explicitly below. The
        // pager expects instantiateItem to add the view itself.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_image_pager, viewGroup, false);
        Glide.with(activity).load(((MediaItem) this.items.get(i)).getPath()).into((ScalingImageView) inflate.findViewById(R.id.imageView));
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
