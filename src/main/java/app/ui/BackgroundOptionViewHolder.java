/*
 * Caches the views of one option cell: the image, a default label and image, a selection mark and
 * a premium badge, each looked up once when the cell is created so binding does not repeat
 * findViewById.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

    public final class BackgroundOptionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView textDefault;
    public final ImageView imageDefault;
    public final ImageView selectedImage;
    public final ImageView premiumBackground;

    /**
     * Each lookup returns null if the inflated layout lacks that id, so the layout must contain
     * all five.
     */
    public BackgroundOptionViewHolder(View itemView) {
        super(itemView);
        this.image = (ImageView) itemView.findViewById(R.id.imageView);
        this.textDefault = (TextView) itemView.findViewById(R.id.textViewDefault);
        this.imageDefault = (ImageView) itemView.findViewById(R.id.imageViewDefault);
        this.selectedImage = (ImageView) itemView.findViewById(R.id.selectedImageView);
        this.premiumBackground = (ImageView) itemView.findViewById(R.id.premiumBackground);
    }
}
