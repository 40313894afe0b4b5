/*
 * Holds the row view for a mood style and looks up its moodStyleImageView once, so binding can set
 * the picture without searching again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class MoodStyleViewHolder extends RecyclerView.ViewHolder {
    public final ImageView moodStyleImage;

    public MoodStyleViewHolder(View itemView) {
        super(itemView);
        this.moodStyleImage = (ImageView) itemView.findViewById(R.id.moodStyleImageView);
    }
}
