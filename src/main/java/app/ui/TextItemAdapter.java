/*
 * Shows a list of CharSequence items, one per cell, and hooks each cell's text view to a click
 * listener built from this adapter and the row's position. The adapter keeps the passed list by
 * reference, so the item count follows later changes to it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

public final class TextItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemClickListener listener;
    public final ArrayList items;

    public TextItemAdapter(ItemClickListener listener, ArrayList<CharSequence> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiViewHolder emojiHolder = (EmojiViewHolder) holder;
        CharSequence emoji = (CharSequence) this.items.get(position);
        TextView emojiText = emojiHolder.emojiText;
        emojiText.setText(emoji);
        // The listener gets the position at bind time, so a row that moves without being rebound
        // keeps its old position.
        emojiText.setOnClickListener(new com.google.android.material.datepicker.w_2(this, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_emoji, parent, false);
        return new EmojiViewHolder(view);
    }
}
