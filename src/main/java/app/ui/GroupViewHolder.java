/*
 * Holds the views of one group row in a RecyclerView. It looks up the tag text, total count, dot
 * and info icon once in the constructor, so binding code can set them without repeated
 * findViewById calls on every bind.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final TextView tagTextView;
    public final View dotView;
    public final ImageView infoImageView;
    public final TextView totalCountTextView;

    public GroupViewHolder(View itemView) {
        super(itemView);
        LinearLayout itemLayout = itemView.findViewById(R.id.itemMainLayout);
        tagTextView = itemView.findViewById(R.id.itemTextTag);
        totalCountTextView = itemView.findViewById(R.id.itemTextTotalCount);
        dotView = itemView.findViewById(R.id.dotView);
        ImageView sortImageView = itemView.findViewById(R.id.sortImage);
        infoImageView = itemView.findViewById(R.id.infoView);
    }
}
