/*
 * Click handler for a video row that dismisses the soft keyboard and then asks the row's adapter
 * to show its options for the clicked media item. The holder, host activity, item and mode are
 * fixed at construction, while the row position and edit text are read from the holder at click
 * time.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.test.secretdairy.Model.MediaItem;

import utils.AppUtils;

public final class MediaItemClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoViewHolder holder;
    public final Activity activity;
    public final MediaItem mediaItem;

    public MediaItemClickListener(VideoViewHolder videoViewHolder, Activity activity, MediaItem mediaItem, int mode) {
        this.mode = mode;
        this.holder = videoViewHolder;
        this.activity = activity;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MediaItem mediaItem = this.mediaItem;
        VideoViewHolder videoViewHolder = this.holder;
        Activity activity = this.activity;
        // Both branches run the same two steps, so the mode value does not change the outcome.
        switch (mode) {
            case 0:
                AppUtils.hideKeyboard(activity);
                // getAdapterPosition is read here rather than stored, so it reflects where the row
                // is when tapped; it can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or a layout is pending.
                videoViewHolder.adapter.showVideoOptions(view, mediaItem, videoViewHolder.getAdapterPosition(), videoViewHolder.editText);
                return;
            default:
                AppUtils.hideKeyboard(activity);
                videoViewHolder.adapter.showVideoOptions(view, mediaItem, videoViewHolder.getAdapterPosition(), videoViewHolder.editText);
                return;
        }
    }
}
