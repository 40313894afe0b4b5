/*
 * Caches the two rounded image views of a colour swatch cell, one showing the colour and one
 * marking the selection, looked up once when the cell is created.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class ColorViewHolder2 extends RecyclerView.ViewHolder {
    public final RoundedImageView colorImageView;
    public final RoundedImageView selectionView;

    public ColorViewHolder2(View itemView) {
        super(itemView);
        this.colorImageView = (RoundedImageView) itemView.findViewById(R.id.colorImageView);
        this.selectionView = (RoundedImageView)  itemView.findViewById(R.id.colorSelectionImageView);
    }
}
