/*
 * Keeps the single TextView of an emoji cell, so TextItemAdapter can set its text and click
 * handler without another lookup.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public final TextView emojiText;

    public EmojiViewHolder(View itemView) {
        super(itemView);
        this.emojiText = (TextView) itemView.findViewById(R.id.textView);
    }
}
