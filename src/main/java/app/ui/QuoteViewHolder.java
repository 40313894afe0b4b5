package app.ui;

import android.view.View;
import android.widget.TextView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * Holds the text view for one quote row.
 */
public final class QuoteViewHolder extends androidx.recyclerview.widget.m1_2 {
    public final TextView quoteText;

    public QuoteViewHolder(View itemView) {
        super(itemView);
        this.quoteText = (TextView) itemView.findViewById(R.id.quoteTextView);
    }
}
