/*
 * Holds one list item's thumbnail image, its selection overlay image and a count label, each found
 * once by id from the inflated item view when the holder is built.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnailView;
    public final ImageView selectionView;
    public final TextView countView;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
        thumbnailView = itemView.findViewById(R.id.thumbnailImageView);
        selectionView = itemView.findViewById(R.id.selectionImageView);
        countView = itemView.findViewById(R.id.countTextView);
    }
}
