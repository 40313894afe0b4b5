/*
 * Keeps the single tag TextView of a tag row, found once at construction, so binding only has to
 * set its text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TagViewHolder extends RecyclerView.ViewHolder {
    public final TextView tagTextView;

    public TagViewHolder(View itemView) {
        super(itemView);
        tagTextView = itemView.findViewById(R.id.tagTextView);
    }
}
