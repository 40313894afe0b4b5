/*
 * Row holder that looks up the content text view and the more-options image once, when the row
 * view is created, so binding a reused row skips the findViewById calls.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final TextView contentView;
    public final ImageView moreImage;

    public ContentViewHolder(View view) {
        super(view);
        contentView = (TextView) view.findViewById(R.id.contentTextView);
        moreImage = (ImageView) view.findViewById(R.id.moreImageView);
    }
}
