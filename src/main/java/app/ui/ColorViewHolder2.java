package app.ui;

import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * Holds the colour swatch and a separate image for the selection mark.
 */
public final class ColorViewHolder2 extends androidx.recyclerview.widget.m1_2 {
    public final RoundedImageView colorImage;
    public final RoundedImageView colorSelectionImage;

    public ColorViewHolder2(View itemView) {
        super(itemView);
        this.colorImage = (RoundedImageView) itemView.findViewById(R.id.colorImageView);
        this.colorSelectionImage = (RoundedImageView)  itemView.findViewById(R.id.colorSelectionImageView);
    }
}
