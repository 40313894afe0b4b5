/*
 * Looks up the photo image and the selection marker in an image row and keeps both for
 * MediaAdapter2's mode 0 binding.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class PhotoViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView photoImage;
    public final ImageView selectionImage;

    public PhotoViewHolder2(View view) {
        super(view);
        ImageView photoImage = (ImageView) view.findViewById(R.id.photoImageView);
        this.photoImage = photoImage;
        ImageView selectionImage = (ImageView) view.findViewById(R.id.selectionImageView);
        this.selectionImage = selectionImage;
        TextView countText = (TextView) view.findViewById(R.id.countTextView);
    }
}
