/*
 * Holds the image view and count text of one photo cell, looked up once when the cell is created
 * so binding can set both directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

    public final class PhotoCountViewHolder extends RecyclerView.ViewHolder {
    public final ImageView photoImage;
    public final TextView countText;

    public PhotoCountViewHolder(View itemView) {
        super(itemView);
        this.photoImage = (ImageView) itemView.findViewById(R.id.photoImageView);
        this.countText = (TextView) itemView.findViewById(R.id.countTextView);
    }
}
