/*
 * Holds the views of one audio row in a RecyclerView, resolving the title, selection icon, size,
 * duration and count views by id once in the constructor, so binding code can set them directly
 * each time the row is reused.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleTextView;
    public final ImageView selectionImageView;
    public final TextView sizeTextView;
    public final TextView durationTextView;
    public final TextView countTextView;

    /**
     * Each lookup returns null if the row layout lacks that id, and a cast throws
     * ClassCastException if the view found has another type.
     */
    public AudioViewHolder(View view) {
        super(view);
        this.titleTextView = (TextView) view.findViewById(R.id.audio_title);
        this.selectionImageView = (ImageView) view.findViewById(R.id.selectionImageView);
        this.sizeTextView = (TextView) view.findViewById(R.id.audioSizeTextView);
        this.durationTextView = (TextView) view.findViewById(R.id.audioDurationTextView);
        this.countTextView = (TextView) view.findViewById(R.id.countTextView);
    }
}
