package app.ui;

import android.view.View;
import android.widget.TextView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * Holds the single text view that shows one emoji.
 */
public final class EmojiViewHolder extends androidx.recyclerview.widget.m1_2 {
    public final TextView emojiText;

    public EmojiViewHolder(View itemView) {
        super(itemView);
        this.emojiText = (TextView) itemView.findViewById(R.id.textView);
    }
}
