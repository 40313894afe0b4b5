package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * Caches the views of one note row, looked up once when the holder is created.
 */
public final class NoteViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout overlayLayout;
    public final TextView noteDateTextView;
    public final TextView noteTitleTextView;
    public final TextView noteSubtitleTextView;
    public final ImageView pinImage;
    public final ImageView favoriteImage;
    public final ImageView reminderImage;
    public final RelativeLayout moreLayout;
    public final RecyclerView imageRecyclerView;
    public final ImageView moodStyleImageView;
    public final TextView myDateTextView;
    public final TextView myDateMonthTextView;
    public final TextView myDateYearTextView;
    public final TextView noteTimeTextView;
    public final LinearLayout dataDraftLayout;

    public NoteViewHolder(View view) {
        super(view);
        // Each cast runs here, once. A layout view whose type differs from its cast makes
        // construction throw ClassCastException, while a missing id leaves that field null.
        this.overlayLayout = (LinearLayout) view.findViewById(R.id.overlayLayout);
        this.noteDateTextView = (TextView) view.findViewById(R.id.noteDateTextView);
        this.noteTitleTextView = (TextView) view.findViewById(R.id.noteTitleTextView);
        this.noteSubtitleTextView = (TextView) view.findViewById(R.id.noteSubtitleTextView);
        this.pinImage = (ImageView) view.findViewById(R.id.pinImage);
        this.favoriteImage = (ImageView) view.findViewById(R.id.favoriteImage);
        this.reminderImage = (ImageView) view.findViewById(R.id.reminderImage);
        // The view with id moreLinearLayout must be a RelativeLayout, despite the id name, for
        // this cast to succeed.
        this.moreLayout = (RelativeLayout) view.findViewById(R.id.moreLinearLayout);
        this.imageRecyclerView = (RecyclerView) view.findViewById(R.id.imageRecyclerView);
        // This cast also runs at construction, so a view with this id must be a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.clickLinearLayout);
        this.moodStyleImageView = (ImageView) view.findViewById(R.id.moodStyleImageView);
        // The date is also split across separate day, month and year text views, apart from
        // noteDateTextView.
        this.myDateTextView = (TextView) view.findViewById(R.id.noteMyDateTextView);
        this.myDateMonthTextView = (TextView) view.findViewById(R.id.noteMyDateMonthTextView);
        this.myDateYearTextView = (TextView) view.findViewById(R.id.noteMyDateYearTextView);
        this.noteTimeTextView = (TextView) view.findViewById(R.id.noteTimeTextView);
        this.dataDraftLayout = (LinearLayout) view.findViewById(R.id.dataDraft);
    }
}
