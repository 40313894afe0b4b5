/*
 * Binds each MediaItem to one grid cell. Glide loads the item's path as the thumbnail, and the
 * play sign shows only for VIDEO items. A tap builds an intent for MyDiaryShowActivity carrying
 * the item's note id under "NOTE_ID", and hands it to AdManager.showInterstitialAd instead of
 * starting it here.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.secretdairy.Activity.MyDiaryShowActivity;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.ads.AdManager;

import java.util.ArrayList;

/**
 * The grid of GalleryActivity: every image and video of every note, as thumbnails (videos marked
 * with a play sign). A tap opens the note the item belongs to (MediaItem.getNoteId()).
 */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {
    public final Activity activity;
    /**
     * The list is kept as passed in, not copied, so the owner's later changes appear once the
     * adapter is notified.
     */
    public final ArrayList<MediaItem> items;

    public GalleryAdapter(Activity activity, ArrayList<MediaItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_gallery_media, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final MediaItem item = items.get(position);
        // Glide replaces any earlier request on the same ImageView, so a recycled cell shows this
        // item's image and not the previous one.
        Glide.with(activity).load(item.getPath()).into(holder.image);
        // Visibility is set in both cases so that a cell recycled from a video does not keep its
        // play sign.
        holder.play.setVisibility(item.getType() == MediaItem.Type.VIDEO ? View.VISIBLE : View.GONE);
        // The listener captures this bind's item and is replaced on every rebind, so a tap always
        // opens the note of the item currently shown.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, MyDiaryShowActivity.class);
            intent.putExtra("NOTE_ID", item.getNoteId());
            AdManager.showInterstitialAd(activity, intent);
        });
    }

    /**
     * Looks up the thumbnail and play-sign views once per inflated cell.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView play;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.galleryImageView);
            play = itemView.findViewById(R.id.galleryPlayImageView);
        }
    }
}
