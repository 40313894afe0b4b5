/*
 * Caches one photo cell's image, selection marker and count text, looked up by ID once per holder
 * so binding code reads them directly; an ID missing from the inflated layout leaves its field
 * null.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {

    public final ImageView photoImage;
    public final ImageView selectionImage;
    public final TextView countText;

    public PhotoViewHolder(View view) {
        super(view);
        this.photoImage = view.findViewById(R.id.photoImageView);
        this.selectionImage = view.findViewById(R.id.selectionImageView);
        this.countText = view.findViewById(R.id.countTextView);

    }

}
