/*
 * Holds the views of one image choice row so the adapter's binding code can set them without
 * searching the layout again. The constructor looks up all five views once, when the row is
 * created.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class DefaultImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView textViewDefault;
    public final ImageView imageViewDefault;
    public final ImageView selectedImageView;
    public final ImageView premiumBackground;

    /**
     * Each findViewById gives null if the inflated layout has no view with that id, so the row
     * layout must contain all five.
     */
    public DefaultImageViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.imageView);
        this.textViewDefault = view.findViewById(R.id.textViewDefault);
        this.imageViewDefault = view.findViewById(R.id.imageViewDefault);
        this.selectedImageView = view.findViewById(R.id.selectedImageView);
        this.premiumBackground = view.findViewById(R.id.premiumBackground);
    }
}
