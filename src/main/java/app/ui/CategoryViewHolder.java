/*
 * Holds the title TextView for one category row in a RecyclerView.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryTitle;

    public CategoryViewHolder(View view) {
        super(view);
        this.categoryTitle = (TextView) view.findViewById(R.id.categoryTitle);
    }
}
