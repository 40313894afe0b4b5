/*
 * Holds one image row of the media editor. It has two card and image pairs, one for a full image
 * and one for a regular image, each with its own info icon, plus a caption text field, all looked
 * up once from the item view. It keeps its MediaEditAdapter so click listeners can call back into
 * that adapter.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.EditTextModule.AREditText;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * View type constant, set to 0 by the static initializer.
     */
    public static final int DEFAULT_VIEW_TYPE;
    public final MediaEditAdapter adapter;
    public final AREditText editText;
    public final CardView fullImageCard;
    public final ImageView fullImageView;
    public final ImageView fullInfoImageView;
    public final CardView imageCard;
    public final ImageView imageView;
    public final ImageView infoImageView;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    public ImageViewHolder(MediaEditAdapter mediaEditAdapter, View itemView) {
        super(itemView);
        this.adapter = mediaEditAdapter;
        this.fullImageCard = (CardView) itemView.findViewById(R.id.imageFullCardView);
        this.fullImageView = (ImageView) itemView.findViewById(R.id.imageFullImageView);
        this.fullInfoImageView = (ImageView) itemView.findViewById(R.id.infoImageFullImageView);
        this.imageCard = (CardView) itemView.findViewById(R.id.imageCardView);
        this.imageView = (ImageView) itemView.findViewById(R.id.imageImageView);
        this.infoImageView = (ImageView) itemView.findViewById(R.id.infoImageImageView);
        this.editText = (AREditText) itemView.findViewById(R.id.imageEditText);
    }
}
