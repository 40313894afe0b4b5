/*
 * Holds the views of one mood row: the name text, two images, a clickable layout and a nested
 * RecyclerView for that mood's styles. The views are looked up once when the row is created.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class MoodViewHolder extends RecyclerView.ViewHolder {
    public final TextView moodNameTextView;
    public final ImageView premiumMoodName;
    public final ImageView selectMoodImageView;
    public final RecyclerView moodStyleSubRecyclerView;
    public final RelativeLayout clickItem;

    /**
     * The nested moodStyleSubRecyclerView still needs its own adapter and layout manager, and
     * those are set by whoever binds this holder.
     */
    public MoodViewHolder(View view) {
        super(view);
        this.moodNameTextView = view.findViewById(R.id.moodNameTextView);
        this.premiumMoodName = view.findViewById(R.id.premiumMoodName);
        this.selectMoodImageView = view.findViewById(R.id.selectMoodImageView);
        this.moodStyleSubRecyclerView = view.findViewById(R.id.moodStyleSubRecyclerView);
        this.clickItem = view.findViewById(R.id.clickItem);
    }
}
