/*
 * Holds the views of one video row for MediaEditAdapter, looked up once by id when the holder is
 * built: a full-size card with its image and info icon, a smaller card with the same pair, and an
 * AREditText.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.EditTextModule.AREditText;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final CardView fullCardView;
    public final ImageView fullImageView, fullInfoImageView;
    public final CardView cardView;
    public final ImageView imageView, infoImageView;
    public final AREditText editText;
    public final MediaEditAdapter adapter;

    public static final int VIEW_TYPE_VIDEO = 0;

    /**
     * findViewById returns null for an id missing from the layout, so the view passed in must
     * define all seven ids.
     */
    public VideoViewHolder(MediaEditAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.fullCardView = view.findViewById(R.id.videoFullCardView);
        this.fullImageView = view.findViewById(R.id.videoFullImageView);
        this.fullInfoImageView = view.findViewById(R.id.infoVideoFullImageView);
        this.cardView = view.findViewById(R.id.videoCardView);
        this.imageView = view.findViewById(R.id.videoImageView);
        this.infoImageView = view.findViewById(R.id.infoVideoImageView);
        this.editText = view.findViewById(R.id.videoEditText);
    }
}
