/*
 * Keeps the text view of one quote page, so QuoteListAdapter can set the quote on each bind
 * without another lookup.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class QuoteViewHolder extends RecyclerView.ViewHolder {
    public final TextView quoteText;

    public QuoteViewHolder(View itemView) {
        super(itemView);
        this.quoteText = (TextView) itemView.findViewById(R.id.quoteTextView);
    }
}
