package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.List;

/**
 * The picture strip inside a note row: one thumbnail per image or video item (the note lists pass
 * at most one), videos marked with a play icon. Taps fall through to the row.
 */
public final class MediaPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List items;

    public MediaPreviewAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreviewHolder previewHolder = (PreviewHolder) holder;
        MediaItem item = (MediaItem) this.items.get(position);
        Glide.with(this.activity).load(item.getPath()).centerCrop().into(previewHolder.image);
        previewHolder.playIcon.setVisibility(item.getType() == MediaItem.Type.VIDEO ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreviewHolder(com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_note_media_preview, parent, false));
    }

    /** Redraws the strip after its items changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    public static final class PreviewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView playIcon;

        public PreviewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.previewImageView);
            this.playIcon = view.findViewById(R.id.previewPlayImageView);
        }
    }
}
