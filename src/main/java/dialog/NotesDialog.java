package dialog;

import androidx.viewpager.widget.ViewPager;

import com.test.secretdairy.Activity.ImagePreviewActivity;

import java.io.File;

/**
 * Page listener of the image preview pager (kind 1): keeps the preview's current position and its
 * "n/total" counter in step with the page shown.
 */
public final class NotesDialog implements ViewPager.OnPageChangeListener {
    public final ImagePreviewActivity activity;
    public final int kind;

    public NotesDialog(ImagePreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.countCurrentTextView.setText((position + 1) + File.separator + activity.mediaItems.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
