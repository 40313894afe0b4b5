/*
 * On click, hides the soft keyboard and asks the holder's MediaEditAdapter to show image options
 * anchored to the clicked view. It passes the media item, the holder's current adapter position
 * and its text field. Both mode branches do the same work.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.test.secretdairy.Model.MediaItem;

import utils.AppUtils;

public final class ImageItemClickListener implements View.OnClickListener {
    public final Activity activity;
    public final MediaItem item;
    public final ImageViewHolder parentAdapter;
    public final int mode;

    public ImageItemClickListener(ImageViewHolder imageViewHolder, Activity activity, MediaItem mediaItem, int i) {
        this.mode = i;
        this.parentAdapter = imageViewHolder;
        this.activity = activity;
        this.item = mediaItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        MediaItem mediaItem = this.item;
        ImageViewHolder imageViewHolder = this.parentAdapter;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                AppUtils.hideKeyboard(activity);
                // The adapter position is read at click time rather than captured, so it stays
                // correct after rows are inserted or moved. It can be NO_POSITION (-1) while the
                // row is being removed.
                imageViewHolder.adapter.showImageOptions(view, mediaItem, imageViewHolder.getAdapterPosition(), imageViewHolder.editText);
                return;
            default:
                AppUtils.hideKeyboard(activity);
                imageViewHolder.adapter.showImageOptions(view, mediaItem, imageViewHolder.getAdapterPosition(), imageViewHolder.editText);
                return;
        }
    }
}
