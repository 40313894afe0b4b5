/*
 * Holds the one text view of a font list row, found once in the constructor so binding code can
 * reach it without repeated lookups.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class FontHolder extends RecyclerView.ViewHolder {
    public final TextView fontTextView;

    public FontHolder(View itemView) {
        super(itemView);
        this.fontTextView = itemView.findViewById(R.id.fontTextView);
    }
}
