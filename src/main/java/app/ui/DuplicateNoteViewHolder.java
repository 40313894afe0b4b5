/*
 * Looks up and keeps the title, subtitle and three action buttons (update, duplicate, skip) for
 * one duplicate-note row, so DuplicateNotesAdapter can bind text and click listeners to it without
 * searching the view each time.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class DuplicateNoteViewHolder extends RecyclerView.ViewHolder {
    public final TextView noteTitle;
    public final TextView noteSubtitle;
    public final TextView updateButton;
    public final TextView duplicateButton;
    public final TextView skipButton;

    public DuplicateNoteViewHolder(View view) {
        super(view);
        this.noteTitle = (TextView) view.findViewById(R.id.noteTitle);
        this.noteSubtitle = (TextView) view.findViewById(R.id.note_sub_title);
        this.updateButton = (TextView) view.findViewById(R.id.update_button);
        this.duplicateButton = (TextView) view.findViewById(R.id.duplicate_button);
        this.skipButton = (TextView) view.findViewById(R.id.skip_button);
    }
}
