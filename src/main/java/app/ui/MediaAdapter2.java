/*
 * Shows a list of MediaItem images loaded with Glide, in one of two layouts fixed when the adapter
 * is built. Mode 0 is for ImageBackgroundActivity: it hides the selection marker and sends a row
 * tap to ActionClickListener2 with the item. Mode 1 is for ImageSortingActivity: it shows each
 * image with a one-based position number and has no click handling. onCreateViewHolder and
 * onBindViewHolder must use the same mode, because the bind path casts to the holder type that
 * create made.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.Activity.ImageBackgroundActivity;
import com.test.secretdairy.Activity.ImageSortingActivity;
import com.test.secretdairy.Model.MediaItem;

import app.listeners2.ActionClickListener2;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

public final class MediaAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public ArrayList items;
    /**
     * Set only by the constructor: 0 with an ImageBackgroundActivity and 1 with an
     * ImageSortingActivity.
     */
    public final int mode;

    public MediaAdapter2(ImageBackgroundActivity context, ArrayList dataList) {
        this.mode = 0;
        this.activity = context;
        this.items = dataList;
    }

    public MediaAdapter2(ImageSortingActivity context, ArrayList items) {
        this.mode = 1;
        this.activity = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both modes return the full list size.
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                PhotoViewHolder2 photoHolder = (PhotoViewHolder2) holder;
                MediaItem item = (MediaItem) items.get(position);
                View itemView = holder.itemView;
                com.bumptech.glide.Glide.with(itemView.getContext()).load(item.getPath()).into(photoHolder.photoImage);
                // 8 is View.GONE, so the selection marker takes no space in this mode.
                photoHolder.selectionImage.setVisibility(8);
                itemView.setOnClickListener(new ActionClickListener2(6, this, item));
                return;
            default:
                PhotoCountViewHolder countHolder = (PhotoCountViewHolder) holder;
                com.bumptech.glide.Glide.with(countHolder.itemView.getContext()).load(((MediaItem) items.get(position)).getPath()).into(countHolder.photoImage);
                // Gives a one-based label: position 0 shows "1".
                int displayPosition = position + 1;
                String countText = String.valueOf(displayPosition);
                countHolder.countText.setText(countText);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // Mode 0 builds a PhotoViewHolder2 from item_list_image, which matches the cast in
                // the bind path.
                View itemView = com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_list_image, parent, false);
                return new PhotoViewHolder2(itemView);
            }
            default: {
                // Every mode other than 0 builds a PhotoCountViewHolder from
                // item_short_list_image.
                View itemView = com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_short_list_image, parent, false);
                return new PhotoCountViewHolder(itemView);
            }
        }
    }
}
