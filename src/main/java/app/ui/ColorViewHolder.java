/*
 * Keeps the swatch image and the selection-marker image of one colour list row, so each is found
 * by id only once, when the row's holder is created.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView colorImageView;
    public final RoundedImageView selectionView;

    public ColorViewHolder(View itemView) {
        super(itemView);
        colorImageView = itemView.findViewById(R.id.colorImageView);
        selectionView = itemView.findViewById(R.id.colorSelectionImageView);
    }
}
